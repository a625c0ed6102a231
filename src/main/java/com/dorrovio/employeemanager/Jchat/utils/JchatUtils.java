/*
 * Reports whether shared external storage is mounted read-write; a read-only mount reports
 * MEDIA_MOUNTED_READ_ONLY and so gives false.
 */
package com.dorrovio.employeemanager.Jchat.utils;

import android.os.Environment;

/**
 * Checks the chat screens make before writing voice and picture files.
 */
public class JchatUtils {

    public static boolean isSdCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
