/*
 * Gives one shared instance whose upload does nothing.
 */
package com.dorrovio.employeemanager.push.mpush;

import com.dorrovio.employeemanager.push.PushBaseUtil;

/**
 * The Xiaomi push channel, which MyPushUtils picks on MIUI only. Xiaomi's push SDK cannot be had
 * here, so the channel gets no registration id and has none to upload.
 */
public class MPushUtil extends PushBaseUtil {

    public static MPushUtil instance() {
        return Helper.INSTANCE;
    }

    /**
     * The holder class loads on the first instance() call, so the JVM builds INSTANCE once, lazily
     * and thread-safely.
     */
    private static final class Helper {
        static final MPushUtil INSTANCE = new MPushUtil();
    }

    public void uploadUserInfo() {
    }
}
