/*
 * Drives the splash screen under Robolectric through its start paths: a first start that asks for
 * consent, a refusal, a relogin from a saved login, a refused relogin, a logout from the main
 * screen, and an update prompt. Each test starts the activity from a launcher intent. It then
 * either idles the main looper or polls with waitFor, while the StartServer rule answers the app's
 * HTTP calls and records what was sent. countDown is the shared gate: the countdown label appears
 * only after the earlier steps, and running it out lets next() read the screen the splash opens.
 */
package com.dorrovio.employeemanager.module.welcome;

import static com.dorrovio.employeemanager.common.app.StartServer.next;
import static com.dorrovio.employeemanager.common.app.StartServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.app.StartServer;
import com.dorrovio.employeemanager.jiguang.NotificationCollectorMonitorService;
import com.dorrovio.employeemanager.module.home.activity.MainActivity_new;
import com.dorrovio.employeemanager.module.sign.activity.LoginActivity_new;
import com.dorrovio.employeemanager.module.welcome.activity.SplashActivity_new;
import com.dorrovio.jiesoneframe.imagesource.UpdateDialog;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.utils.SPUtils;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app started from the launcher, as the phone starts it. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * JUnit builds a new test instance for every test, so each test gets its own server.
     * answer(path, json) sets the reply for a path, and body(path) returns what the app posted
     * there.
     */
    @Rule
    public StartServer server = new StartServer();

    private static SplashActivity_new launch() {
        // The intent carries ACTION_MAIN and CATEGORY_LAUNCHER, as a launcher start would. setup()
        // takes the activity through create, start, resume and visible before get() returns it.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), SplashActivity_new.class);
        return Robolectric.buildActivity(SplashActivity_new.class, intent).setup().get();
    }

    /** The countdown shown after the start page and the update check, run out. */
    private static void countDown(SplashActivity_new splash) throws InterruptedException {
        // waitFor polls because the label becomes visible only after the start-page and update
        // steps have finished, and those do not finish within setup().
        waitFor(() -> splash.findViewById(R.id.tv_daojishi).getVisibility() == View.VISIBLE);
        // The label may already have ticked once when it is read, so both 5s and 4s are accepted.
        assertTrue(((TextView) splash.findViewById(R.id.tv_daojishi)).getText().toString().matches("[45]s"));
        // Idling for five seconds runs every delayed tick, which is enough for a count starting at
        // 5s to end and open the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void firstStartAsksConsentThenInitsAndShowsTheLogin() throws Exception {
        SplashActivity_new splash = launch();
        // On a first start the privacy dialog is the latest dialog, and it shows the policy link
        // text.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) privacy.findViewById(R.id.tv_privacy_tips)).getText().toString().contains("《隐私政策》"));
        // Pressing enter with the box unchecked only shows the "read and agree" toast. The next
        // assertion shows that no service is started before consent.
        privacy.findViewById(R.id.btn_enter).performClick();
        assertEquals("请阅读并同意！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        ((CheckBox) privacy.findViewById(R.id.check_box)).setChecked(true);
        // With the box checked the same button closes the dialog, stores isCheckPrivacy as true
        // and starts the notification service.
        privacy.findViewById(R.id.btn_enter).performClick();
        assertFalse(privacy.isShowing());
        assertTrue((Boolean) SPUtils.get(splash, "isCheckPrivacy", false));
        assertEquals(NotificationCollectorMonitorService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // The start-page request was sent with an empty body.
        assertEquals("", server.body("baseService/getStartPage"));
        countDown(splash);
        // With no saved login the countdown ends on the login screen, and the splash finishes.
        assertTrue(next(LoginActivity_new.class) != null);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingConsentLeavesTheApp() {
        SplashActivity_new splash = launch();
        // Exit does not leave at once: it opens a confirming AlertDialog, and its negative button
        // is the one that leaves.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        notice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle() runs the work posted by the click before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // The default passed to SPUtils.get is true, so reading false shows that the refusal
        // stored false.
        assertFalse((Boolean) SPUtils.get(splash, "isCheckPrivacy", true));
    }

    @Test
    public void savedLoginLogsInAgainAndOpensTheMainScreen() throws Exception {
        StartServer.loggedIn();
        // The relogin reply is queued before launch because the splash sends the request on its
        // own during start-up.
        server.answer("userLoginService/userLoginMobile", StartServer.LOGIN);
        SplashActivity_new splash = launch();
        // No dialog of any kind appears, so this path skips the privacy prompt.
        assertNull(ShadowDialog.getLatestDialog());
        countDown(splash);
        // The relogin body is compared exactly, so the field names and their order must not
        // change.
        assertEquals("{\"phone\":\"13800000001\",\"empPassword\":\"e14fcd72fc01736928c70c08a0328de5\"}", server.body("userLoginService/userLoginMobile"));
        assertTrue(next(MainActivity_new.class) != null);
    }

    @Test
    public void refusedSavedLoginShowsTheLogin() throws Exception {
        StartServer.loggedIn();
        // A status of 0 is a refusal; its msg is only text.
        server.answer("userLoginService/userLoginMobile", "{\"status\":0,\"msg\":\"密码已修改\"}");
        countDown(launch());
        assertTrue(next(LoginActivity_new.class) != null);
        // A refused relogin both opens the login screen and clears the stored login.
        assertNull(LoginInfoManager.getInstance().getLoginInfo());
    }

    @Test
    public void logoutFromTheMineTabReturnsToTheLogin() throws Exception {
        StartServer.loggedIn();
        // The main screen is built with no intent; it relies only on the saved login.
        MainActivity_new main = Robolectric.buildActivity(MainActivity_new.class).setup().get();
        main.findViewById(R.id.tv_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's work is posted, so the looper is idled before the state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(LoginInfoManager.getInstance().getLoginInfo());
        assertTrue(main.isFinishing());
        assertTrue(next(LoginActivity_new.class) != null);
        // Logout posts the saved employee id "E1".
        assertEquals("{\"empId\":\"E1\"}", server.body("userLoginService/logOut"));
    }

    @Test
    public void newerVersionShowsTheUpdateBeforeTheCountdown() throws Exception {
        StartServer.loggedIn();
        // This reply carries versionNum "2" with versionCompel false, an update the user may skip.
        server.answer("baseService/appUpdate", "{\"status\":1,\"msg\":\"\",\"result\":{\"versionMes\":{\"versionNum\":\"2\",\"versionCompel\":false,\"versionDesc\":\"修复问题\"}}}");
        SplashActivity_new splash = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // While the update dialog shows, the countdown stays hidden.
        assertEquals(View.GONE, splash.findViewById(R.id.tv_daojishi).getVisibility());
        // Dismissing the dialog is what lets the countdown start, and countDown then checks that
        // it runs out.
        ShadowDialog.getLatestDialog().dismiss();
        countDown(splash);
    }
}
