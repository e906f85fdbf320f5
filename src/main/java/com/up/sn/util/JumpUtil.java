/*
 * Builds an explicit intent for the target screen, copies any extras into it, and starts the
 * screen either plainly or for a result.
 */
package com.up.sn.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens screens, with or without extras.
 */
public class JumpUtil {
    public static void overlay(Context context, Class<? extends Activity> target) {
        overlay(context, target, null);
    }

    public static void overlay(Context context, Class<? extends Activity> target, Bundle bundle) {
        Intent intent = new Intent(context, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A context that is not an activity, such as the application, has no task to start in, so
        // the new screen needs its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The result comes back to this activity's onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, Class<? extends Activity> target, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
