/*
 * Each call opens the private "sn" file. Writes use apply, so they reach disk in the background,
 * while later reads in the process see them at once.
 */
package com.up.sn.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference file.
 */
public class SharedPreferenceUtil {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("sn", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key) {
        // A missing key reads as "", so only contains can tell a missing key from a stored empty
        // string.
        return prefs(context).getString(key, "");
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
