// Stand-in for the Umeng share SDK's UMShareAPI: getPlatformInfo answers with the profile of the
// account named by the setting "sn.signin" (the user's WeChat/QQ account on the phone), given as
// "openid,nickname,avatarUrl,gender". Without that setting it answers onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static final int ACTION_GET_PROFILE = 2;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Calls onStart at once, then onComplete (or onError) from the main looper. The profile map has
     * the keys uid and openid (both the openid), name, iconurl and gender. The action is always
     * ACTION_GET_PROFILE, whatever the platform.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final int action = ACTION_GET_PROFILE;
        listener.onStart(platform);
        final String signin = System.getProperty("sn.signin");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String[] parts = signin == null ? null : signin.split(",", -1);
                if (parts == null || parts.length != 4) {
                    listener.onError(platform, action, new IllegalStateException("没有可用的" + platform + "账号"));
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("uid", parts[0]);
                data.put("openid", parts[0]);
                data.put("name", parts[1]);
                data.put("iconurl", parts[2]);
                data.put("gender", parts[3]);
                listener.onComplete(platform, action, data);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
