// Stand-in for the Umeng share SDK's UMImage: an image to share, from a drawable resource or a
// bitmap; it only holds what it was made from.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    /** The drawable resource id, or 0 when made from a bitmap. */
    public final int resId;
    /** The bitmap, or null when made from a resource. */
    public final Bitmap bitmap;

    public UMImage(Context context, int resId) {
        this.resId = resId;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.resId = 0;
        this.bitmap = bitmap;
    }
}
