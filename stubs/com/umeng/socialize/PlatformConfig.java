// Stand-in for the Umeng share SDK's PlatformConfig: it accepts the WeChat and QQ keys and does
// nothing with them; sign-in and sharing are answered by UMShareAPI and ShareAction.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
