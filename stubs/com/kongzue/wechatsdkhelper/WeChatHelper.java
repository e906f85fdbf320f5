// Stand-in for the Kongzue WeChatSDKHelper library's WeChatHelper: only the settings the app
// fills in at start-up; nothing reads them.
package com.kongzue.wechatsdkhelper;

public class WeChatHelper {

    public static String APP_ID;
    public static String APP_SECRET;
    public static boolean DEBUGMODE;
}
