/*
 * Builds one fixed absolute path, record.wav under the app's external files directory named voice,
 * so every call names the same file.
 */
package com.dorrovio.employeemanager.newVersion.Utils;

import com.dorrovio.jiesoneframe.app.FraApplication;

import java.io.File;

/**
 * Where the voice recorder writes. There is one recording file; each recording replaces it.
 */
public class VoiceFilePaths {

    public static String getWavFilePath() {
        return new File(FraApplication.getAppContext().getExternalFilesDir("voice"), "record.wav").getAbsolutePath();
    }
}
