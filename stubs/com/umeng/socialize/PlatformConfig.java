package com.umeng.socialize;

/**
 * Stand-in for umeng share's platform keys (umeng share is not served here): there is no sign-in
 * service to give them to.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
