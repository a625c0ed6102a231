/*
 * Robolectric tests for how push events reach the app: binding the JPush registration id at login,
 * broadcasts handed to the app's JPush receiver, the keep-alive service re-enabling PushService,
 * and SchemeFilterActivity turning links into screens. StartServer is a rule that scripts server
 * replies, and its loggedIn and waitFor set up the session and poll for conditions. The jpush
 * helper sends a broadcast and drains the main looper, started pops the last started activity, and
 * main() brings the main screen up with two unread messages and waits for its loads to settle.
 * Routing tests first act without a session, where the app goes to the splash screen, and then
 * again after main().
 */
package com.dorrovio.employeemanager.push;

import static com.dorrovio.employeemanager.common.app.StartServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.activity.SchemeFilterActivity;
import com.dorrovio.employeemanager.common.app.StartServer;
import com.dorrovio.employeemanager.jiguang.NotificationCollectorMonitorService;
import com.dorrovio.employeemanager.module.home.activity.MainActivity_new;
import com.dorrovio.employeemanager.module.home.activity.MessageNoticeActivity;
import com.dorrovio.employeemanager.module.home.activity.NoticeListActivity;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.JingYingFenXiWebViewActivity;
import com.dorrovio.employeemanager.module.sign.activity.LoginActivity_new;
import com.dorrovio.employeemanager.module.welcome.activity.SplashActivity_new;
import com.dorrovio.employeemanager.push.jpush.PushService;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Push messages as JPush hands them to the app, the keep-alive service and the scheme router. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule
    public StartServer server = new StartServer();

    @Before
    public void noUploadPending() {
        // The push channel is one per process; an earlier test may have left an upload unanswered.
        MyPushUtils.instance().isUpload = false;
    }

    /** JPush hands the app a message: the broadcast its receiver is registered for. */
    private static void jpush(String action, String extra) {
        // The action is the JPush intent prefix plus the given name, and setPackage limits
        // delivery to this app's own receivers.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent." + action)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("cn.jpush.android.EXTRA", extra));
        // Idling runs the receiver and anything it posts before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app started last. */
    private static Intent started() {
        // getNextStartedActivity consumes the intent it returns, so every started screen is
        // checked only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** E1 on the main screen, with two messages waiting. */
    private MainActivity_new main() throws Exception {
        // allNotifySum 2 is what the unread badge must show before main() returns.
        server.answer("baseService/getEmpPushList", "{\"status\":1,\"msg\":\"\",\"result\":{\"allNotifySum\":2,\"notifyList\":[]}}");
        // Sets up the E1 session the main screen and the routing checks rely on.
        StartServer.loggedIn();
        MainActivity_new main = Robolectric.buildActivity(MainActivity_new.class).setup().get();
        // Both first loads (the list's refresh and the screen's resume) are in before anything else happens.
        waitFor(() -> server.count("baseService/getEmpPushList") == 2 && "2".equals(((TextView) main.findViewById(R.id.new_msg_number)).getText().toString()));
        // The second answer may still be on its way: let it land before a test changes the answer.
        for (int i = 0; i < 6; i++) {
            Thread.sleep(50);
            // Six rounds of a 50 ms sleep, about 300 ms in all, each followed by draining the
            // looper so a reply that arrived in between reaches the views.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main;
    }

    @Test
    public void loginBindsThePushId() throws Exception {
        // The app's start registers the push channel (the last step of its init after consent).
        MyPushUtils.instance().initPush();
        server.answer("userLoginService/userLoginMobile", StartServer.LOGIN);
        LoginActivity_new login = Robolectric.buildActivity(LoginActivity_new.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // initPush ran first, so JPush holds a non-empty id here.
        String regId = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        assertFalse(regId.isEmpty());
        // The bind pairs the login's E1 and T1 with that id, a fixed pushType and empty tags.
        assertEquals("{\"empId\":\"E1\",\"tenantId\":\"T1\",\"registrationId\":\"" + regId + "\",\"pushType\":\"Android\",\"tags\":\"\"}",
                server.body("userService/addJpushEmp"));
    }

    @Test
    public void loginElsewhereLogsOut() throws Exception {
        MainActivity_new main = main();
        // A pass-through message of type 1 clears the session, finishes the main screen and starts
        // login with a toast.
        jpush("MESSAGE_RECEIVED", "{\"passThroughType\":\"1\"}");
        assertEquals("您的账号在其他设备上登录!", ShadowToast.getTextOfLatestToast());
        assertNull(LoginInfoManager.getInstance().getLoginInfo());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity_new.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void incomingNotificationRefreshesTheMessages() throws Exception {
        MainActivity_new main = main();
        // Scripted before the broadcast so the refetch it triggers returns a total of 3.
        server.answer("baseService/getEmpPushList", "{\"status\":1,\"msg\":\"\",\"result\":{\"allNotifySum\":3,\"notifyList\":[]}}");
        jpush("NOTIFICATION_RECEIVED", "{\"notifyType\":\"2\",\"content\":\"您有新的工单\"}");
        waitFor(() -> "3".equals(((TextView) main.findViewById(R.id.new_msg_number)).getText().toString()));
        // Two loads from main() plus the one the notification caused make 3.
        assertEquals(3, server.count("baseService/getEmpPushList"));
        assertEquals("3", ((TextView) main.findViewById(R.id.new_msg_number)).getText().toString());
    }

    @Test
    public void tappedNotificationOpensItsScreen() throws Exception {
        // Without a session, a tapped notification sends the user to the splash screen.
        jpush("NOTIFICATION_OPENED", "{\"notifyType\":\"3\"}");
        assertEquals(SplashActivity_new.class.getName(), started().getComponent().getClassName());

        main();
        jpush("NOTIFICATION_OPENED", "{\"notifyType\":\"3\"}");
        Intent notices = started();
        assertEquals(NoticeListActivity.class.getName(), notices.getComponent().getClassName());
        // notifyType is passed on as noticeType.
        assertEquals("3", notices.getStringExtra("noticeType"));
        // With an h5Url the same notification opens the web view with that address as webUrl.
        jpush("NOTIFICATION_OPENED", "{\"notifyType\":\"3\",\"h5Url\":\"http://127.0.0.1/notice.html\"}");
        Intent page = started();
        assertEquals(JingYingFenXiWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/notice.html", page.getStringExtra("webUrl"));
    }

    @Test
    public void keepAliveServiceRevivesThePushService() {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName push = new ComponentName(RuntimeEnvironment.getApplication(), PushService.class);
        // Disabled first, so that only the service started next can turn it back on.
        packages.setComponentEnabledSetting(push, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        // Started by the app's init (SplashTest sees it start).
        Robolectric.buildService(NotificationCollectorMonitorService.class).create().startCommand(0, 1);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packages.getComponentEnabledSetting(push));
    }

    @Test
    public void schemeLinksOpenTheirScreens() throws Exception {
        // An extras-only link carrying notifyType 4.
        Intent xiaomi = new Intent(RuntimeEnvironment.getApplication(), SchemeFilterActivity.class).putExtra("notifyType", "4");
        Robolectric.buildActivity(SchemeFilterActivity.class, xiaomi).setup();
        assertEquals(SplashActivity_new.class.getName(), started().getComponent().getClassName());

        main();
        Robolectric.buildActivity(SchemeFilterActivity.class, xiaomi).setup();
        Intent notices = started();
        assertEquals(NoticeListActivity.class.getName(), notices.getComponent().getClassName());
        assertEquals("4", notices.getStringExtra("noticeType"));
        // A scheme link carrying its values as query parameters instead of extras.
        Intent huawei = new Intent(Intent.ACTION_VIEW, Uri.parse("employeemanager://push?hintType=1&notifyType=7"));
        Robolectric.buildActivity(SchemeFilterActivity.class, huawei).setup();
        assertEquals(MessageNoticeActivity.class.getName(), started().getComponent().getClassName());
        String link = "employeemanager://push?hintType=1&notifyType=7&h5Url=";
        // An h5Url on the API host, URL-encoded into the query, opens the web view.
        Robolectric.buildActivity(SchemeFilterActivity.class, huawei.setData(Uri.parse(link + Uri.encode(ApiClient.getHost() + "notice.html")))).setup();
        assertEquals(JingYingFenXiWebViewActivity.class.getName(), started().getComponent().getClassName());
        // An h5Url on any other host is not opened; the link falls back to the message screen.
        Robolectric.buildActivity(SchemeFilterActivity.class, huawei.setData(Uri.parse(link + Uri.encode("http://elsewhere.example/notice.html")))).setup();
        assertEquals(MessageNoticeActivity.class.getName(), started().getComponent().getClassName());
    }
}
