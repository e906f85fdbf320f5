/*
 * Application entry point that keeps a static reference to itself. Its onCreate starts log capture
 * and the crash handler, then configures push, analytics, social-sharing, IM and WeChat login
 * SDKs. Multidex is installed in attachBaseContext, which runs before onCreate.
 */
package com.up.sn.base;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.kongzue.wechatsdkhelper.WeChatHelper;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.up.sn.util.Log.CrashHandler2;
import com.up.sn.util.Log.LogcatHelper;

import io.rong.imkit.RongIM;

public class MyApplication extends MultiDexApplication {


    /**
     * This is only set in onCreate, so getInstance returns null if it is called before the
     * application is created.
     */
    private static MyApplication myApplication;

    public void onCreate() {
        super.onCreate();
        myApplication = this;
        // Logging and crash handling are set up first, before the SDK initialisation calls.
        LogcatHelper.getInstance(this).start();

        // 注册crashHandler
        CrashHandler2.getInstance().init(this);

        //初始化JPush
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        //umeng
        UMConfigure.setLogEnabled(true);
        // The Umeng init takes the app key, the channel name, the device type, and the push
        // secret, in that order.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "U聘", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        // 微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        // QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        // 初始化 IM SDK
        RongIM.init(this,"YOUR_RONG_APP_KEY");


        // These are static fields read by the WeChat helper, so they must be set before any WeChat
        // login is attempted.
        WeChatHelper.APP_ID = "YOUR_WECHAT_APP_ID";
        WeChatHelper.APP_SECRET = "YOUR_WECHAT_APP_SECRET";
        WeChatHelper.DEBUGMODE = true;
    }

    public static synchronized MyApplication getInstance() {
        return myApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Installing multidex here makes classes in the secondary dex files loadable before
        // onCreate runs.
        super.attachBaseContext(base);
        // 配置分包策略
        MultiDex.install(this);
    }

}
