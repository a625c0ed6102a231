/*
 * Static helpers for facts about the device and the app: version code and name, OS release, model
 * and IMEI. They also give a picture folder path, open the dialer and show or hide the soft
 * keyboard. Methods without a Context argument use the application context from FraApplication.
 */
package com.dorrovio.jiesoneframe.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;

import com.dorrovio.jiesoneframe.app.FraApplication;

import java.io.File;

/**
 * Facts about this phone and this app's install.
 */
public class PhoneUtils {

    public static int getVersionCode() {
        Context context = FraApplication.getAppContext();
        try {
            // Asks the package manager about this app's own package. 0 is returned if the lookup
            // throws NameNotFoundException.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * Empty where the phone does not give its IMEI to apps.
     */
    public static String getImei(Context context) {
        try {
            // Without the needed phone permission, getImei throws SecurityException, a
            // RuntimeException, which is caught here.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getImageSaveDir() {
        // Only builds the path under the shared Pictures directory. The folder is not created
        // here.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "employeemanager").getPath();
    }

    public static Context getContext() {
        return FraApplication.getAppContext();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a context that is not an activity, such as the application context, start
        // the dialer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Without a focused view there is no window token, so nothing is hidden.
        if (activity.getCurrentFocus() != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showSoftKeyboard(Activity activity) {
        // Like hiding, this needs a focused view, so call it after the view has taken focus.
        // SHOW_IMPLICIT is a request that the system may decline.
        if (activity.getCurrentFocus() != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
