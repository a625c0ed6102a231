/*
 * A JUnit TemporaryFolder rule that also runs ServerStandIn on the folder it creates, for the
 * start's tests. before() clears app state, points ApiClient at the server and grants permissions;
 * after() stops the server and then deletes the folder. Tests write canned replies as JSON files
 * under the root with answer, and read what the app sent with body, find and count, which all scan
 * server.requests(). The static helpers waitFor and next pump the main looper, and loggedIn seeds
 * a saved login. answer, body, find and count rely on before() having run, because the server
 * field is set only there.
 */
package com.dorrovio.employeemanager.common.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.stack.ActivityStack;
import com.dorrovio.jiesoneframe.utils.SPUtils;
import com.dorrovio.jiesoneframe.ui.TestApplication;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.ServerStandIn;

/**
 * The server stand-in for the start's tests, which run the app's own EmployeeApplication: no screen
 * is open, nobody is logged in, and the user allows what the app asks for.
 */
public class StartServer extends TemporaryFolder {

    /**
     * A successful login reply, shaped as status, msg and result. loggedIn parses it into a
     * LoginInfoBean, and tests can also hand it to answer for the login path.
     */
    public static final String LOGIN = "{\"status\":1,\"msg\":\"登录成功\",\"result\":{\"empId\":\"E1\",\"empName\":\"张工\",\"phone\":\"13800000001\",\"tenantId\":\"T1\",\"empPassword\":\"e14fcd72fc01736928c70c08a0328de5\",\"imName\":\"zhanggong\",\"imPwd\":\"im123456\"}}";
    private ServerStandIn server;

    @Override
    protected void before() throws Throwable {
        // super.before() creates the folder, so it must run before getRoot() is used below.
        super.before();
        // Clears whatever an earlier test left in these singletons: the test application, the open
        // screens and the saved login.
        TestApplication.reset();
        ActivityStack.getInstance().finishAll();
        LoginInfoManager.getInstance().clearLoginInfo();
        server = new ServerStandIn(getRoot(), 0);
        ApiClient.setHost(server.url());
        // Called after setHost, the order every test in this document keeps.
        ApiClient.onCreate();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // The phone has been up a while, so the first tap is not taken for a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Override
    protected void after() {
        // Stops the server before super.after() deletes the folder it is serving from.
        server.stop();
        super.after();
    }

    /**
     * The user agreed to the privacy notice and logged in as E1 earlier. The SDKs' init is left out:
     * the X5 core's threads outlive a test and hang the next init (SplashTest runs it once).
     */
    public static void loggedIn() {
        // Seeds both things the class comment describes: the saved login for E1 and the
        // isCheckPrivacy preference.
        LoginInfoManager.getInstance().saveLoginInfo(new Gson().fromJson(LOGIN, LoginInfoBean.class));
        SPUtils.put(RuntimeEnvironment.getApplication(), "isCheckPrivacy", true);
    }

    /** From now on the server answers path (e.g. "userLoginService/userLoginMobile") with json. */
    public void answer(String path, String json) throws Exception {
        // The path "a/b" becomes root/a/b.json. mkdirs creates nested folders, and writeString
        // overwrites, so a later answer for the same path replaces the earlier one.
        File file = new File(getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), json);
    }

    /** The body of the last request to path, once one has come. */
    public String body(String path) throws InterruptedException {
        // If no request comes within the wait, this returns null instead of failing.
        waitFor(() -> find(path) != null);
        return find(path);
    }

    /** The body of the last request to path so far, or null. */
    public String find(String path) {
        // Keeps overwriting on every match, so the last request to the path wins. Stored paths
        // carry a leading slash, which callers leave off.
        String body = null;
        for (ServerStandIn.Request request : server.requests()) {
            if (request.path.equals("/" + path)) {
                body = request.body;
            }
        }
        return body;
    }

    /** How many requests to path have come so far. */
    public int count(String path) {
        return (int) server.requests().stream().filter(request -> request.path.equals("/" + path)).count();
    }

    /** Runs the main looper until condition holds (at most five seconds). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of a 50 ms sleep plus an idle, which is about five seconds. It never
        // fails on a timeout, so callers must check the outcome themselves. The final idle runs
        // even when the condition already held on entry.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app started last, once it has started one, opened as the phone opens it. */
    public static <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        // peek only looks at the started activity; getNextStartedActivity removes it, so a later
        // next call sees the activity started after this one. If none arrives within the wait,
        // intent is null and the following line throws.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
