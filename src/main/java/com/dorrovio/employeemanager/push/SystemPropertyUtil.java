/*
 * Both checks read a ROM-specific system property by reflection and count any non-empty value as
 * that ROM being present.
 */
package com.dorrovio.employeemanager.push;

import android.text.TextUtils;

/**
 * Which vendor's push the phone offers, read from its system properties.
 */
public class SystemPropertyUtil {

    public static boolean isMIUI() {
        return !TextUtils.isEmpty(get("ro.miui.ui.version.name"));
    }

    public static boolean canHuaWeiPush() {
        return !TextUtils.isEmpty(get("ro.build.version.emui"));
    }

    /** The property's value, "" where the phone has none (SystemProperties is not in the SDK). */
    private static String get(String key) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }
}
