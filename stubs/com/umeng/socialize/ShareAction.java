// Stand-in for the Umeng share SDK's ShareAction: share() opens no other app; it keeps what was
// shared in ShareAction.lastShared and reports success (onStart at once, onResult from the main
// looper).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    /** What one share() sent; image is the shared picture, or the link's thumbnail. */
    public static class Shared {
        public final SHARE_MEDIA platform;
        public final String title;
        public final String description;
        public final String url;
        public final UMImage image;

        Shared(SHARE_MEDIA platform, String title, String description, String url, UMImage image) {
            this.platform = platform;
            this.title = title;
            this.description = description;
            this.url = url;
            this.image = image;
        }
    }

    /** The last share of the process, or null before the first one. */
    public static volatile Shared lastShared;

    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        this.image = null;
        return this;
    }

    public ShareAction withMedias(UMImage... images) {
        this.image = images.length > 0 ? images[0] : null;
        this.web = null;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA platform = this.platform;
        final UMShareListener listener = this.listener;
        lastShared = web != null
                ? new Shared(platform, web.getTitle(), web.getDescription(), web.getUrl(), web.getThumb())
                : new Shared(platform, null, null, null, image);
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(platform);
            }
        });
    }
}
