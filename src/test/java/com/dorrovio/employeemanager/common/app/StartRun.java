/*
 * Walks through the whole app start rather than asserting anything: ServerStandIn answers from a
 * data folder, and the visible texts of each screen are printed. Both ApiClient and QiniuUploader
 * are pointed at the server before any screen opens. The splash is launched with a launcher
 * intent, the privacy dialog is ticked and accepted, and looper time is advanced until the login
 * screen is started. The phone and password are typed and login is tapped, and the main screen is
 * opened and printed. No @Config application is given, so Robolectric uses the application
 * declared in the manifest. next and waitFor come from StartServer.
 */
package com.dorrovio.employeemanager.common.app;

import static com.dorrovio.employeemanager.common.app.StartServer.next;
import static com.dorrovio.employeemanager.common.app.StartServer.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.upload.QiniuUploader;
import com.dorrovio.employeemanager.module.home.activity.MainActivity_new;
import com.dorrovio.employeemanager.module.sign.activity.LoginActivity_new;
import com.dorrovio.employeemanager.module.welcome.activity.SplashActivity_new;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.ServerStandIn;

/**
 * The start (README, "Start"): the server stand-in on a data folder (-Dstart.data, by default
 * src/test/resources/start), for the app's requests and its Qiniu uploads, then the app as a
 * phone starts it from its launcher, through the privacy consent and the login (-Dphone,
 * -Dpassword) to the main screen, printing what each screen shows. Run only when named:
 * mvn -q test -Dtest=StartRun.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void start() throws Exception {
        // The host for every later request is read back from server.url(), never written out here.
        ServerStandIn server = new ServerStandIn(new File(System.getProperty("start.data", "src/test/resources/start")), 0);
        ApiClient.setHost(server.url());
        QiniuUploader.setUploadHost(server.url());
        // Granting these up front keeps permission requests from stopping the flow at any screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Advances one second of looper time first, as StartServer.before does for the same
        // reason.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), SplashActivity_new.class);
        SplashActivity_new splash = Robolectric.buildActivity(SplashActivity_new.class, launcher).setup().get();
        // Assumes the splash showed its privacy dialog during setup(); if none was shown this is
        // null and the next line throws.
        Dialog privacy = ShadowDialog.getLatestDialog();
        show("隐私须知 (privacy notice): ticks the box, taps 同意", privacy.getWindow().getDecorView());
        ((CheckBox) privacy.findViewById(R.id.check_box)).setChecked(true);
        privacy.findViewById(R.id.btn_enter).performClick();
        // The countdown text becoming visible is taken as the sign that the consent was accepted.
        waitFor(() -> splash.findViewById(R.id.tv_daojishi).getVisibility() == View.VISIBLE);
        show("SplashActivity_new", splash.getWindow().getDecorView());
        // Five seconds of looper time lets the splash's delayed work run, after which the login
        // screen is expected to have been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // next fails unless the activity the splash started is LoginActivity_new.
        LoginActivity_new login = next(LoginActivity_new.class);
        show("LoginActivity_new", login.getWindow().getDecorView());
        ((EditText) login.findViewById(R.id.et_phone)).setText(System.getProperty("phone", "13800000001"));
        ((EditText) login.findViewById(R.id.et_password)).setText(System.getProperty("password", "123456"));
        System.out.println("types phone and password, taps 登录");
        login.findViewById(R.id.btn_login).performClick();

        Activity main = next(MainActivity_new.class);
        // The condition never holds, so this always runs the full 100 rounds: about five seconds
        // of real time, idling the looper each round, for the main screen's requests to be
        // answered before it is printed.
        waitFor(() -> false);
        show("MainActivity_new", main.getWindow().getDecorView());
        server.stop();
    }

    /** Each text the screen shows, top to bottom. */
    private static void show(String screen, View root) {
        System.out.println("== " + screen);
        print(root);
    }

    /**
     * Returning before recursing skips a hidden or fully clipped view together with its whole
     * subtree. Children are visited depth-first in child order, which is how the screen's texts
     * come out top to bottom.
     */
    private static void print(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // The text wins when it is non-empty; otherwise the hint is shown in parentheses, so
            // an empty field with hint "x" prints "(x)". An empty TextView without a hint prints
            // nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                System.out.println("  " + shown.replace("\n", " "));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
