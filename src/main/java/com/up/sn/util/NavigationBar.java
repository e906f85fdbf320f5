/*
 * Returns the system's navigation_bar_height dimension in pixels, or 0 when the platform defines
 * no such resource.
 */
package com.up.sn.util;

import android.content.Context;
import android.content.res.Resources;

public class NavigationBar {
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
