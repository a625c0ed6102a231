package com.filepickerlibrary;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the file picker library (not served here): starts FilePickerActivity, which lets
 * the user pick documents of the given types with the phone's own document picker; the caller's
 * onActivityResult gets them under the request code as EssFile items in "ResultPickFILE".
 */
public class FilePickerLauncher {
    private final Activity activity;
    private int maxCount = 1;
    private String[] fileTypes = {};
    private int requestCode;

    private FilePickerLauncher(Activity activity) {
        this.activity = activity;
    }

    public static FilePickerLauncher from(Activity activity) {
        return new FilePickerLauncher(activity);
    }

    /** Picks documents, the only kind this picker offers. */
    public FilePickerLauncher chooseFile() {
        return this;
    }

    public FilePickerLauncher setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Extensions such as "pdf"; none means any file. */
    public FilePickerLauncher setFileTypes(String... fileTypes) {
        this.fileTypes = fileTypes;
        return this;
    }

    public FilePickerLauncher setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void start() {
        activity.startActivityForResult(new Intent(activity, FilePickerActivity.class)
                .putExtra(FilePickerActivity.MAX_COUNT, maxCount)
                .putExtra(FilePickerActivity.FILE_TYPES, fileTypes), requestCode);
    }
}
