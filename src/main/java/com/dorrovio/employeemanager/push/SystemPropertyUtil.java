package com.dorrovio.employeemanager.push;

import android.os.SystemProperties;
import android.text.TextUtils;

/**
 * Which vendor's push the phone offers, read from its system properties.
 */
public class SystemPropertyUtil {

    public static boolean isMIUI() {
        return !TextUtils.isEmpty(SystemProperties.get("ro.miui.ui.version.name"));
    }

    public static boolean canHuaWeiPush() {
        return !TextUtils.isEmpty(SystemProperties.get("ro.build.version.emui"));
    }
}
