/*
 * Reports whether the WeChat package is present by asking PackageManager for its info:
 * NameNotFoundException means it is absent, any returned info means it is installed.
 */
package com.dorrovio.employeemanager.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether another app is installed on the phone.
 */
public class AppInstallUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static boolean isWeChatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
