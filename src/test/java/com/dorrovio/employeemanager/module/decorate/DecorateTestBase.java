/*
 * Shared setup for the renovation tests. Before each test it starts a ServerStandIn over a
 * temporary folder, points ApiClient at its url and saves a staff login (empId E1, tenantId T1).
 * Tests write answers as JSON files under that folder, open screens through Robolectric
 * controllers kept for teardown, wait with until while idling the main looper, and read back the
 * bodies the app sent. After each test, every opened screen is destroyed and the server stopped.
 */
package com.dorrovio.employeemanager.module.decorate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.ui.TestApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.ServerStandIn;

/** A logged-in staff member against the server stand-in, whose yzRenovate/<path> answers a test writes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public abstract class DecorateTestBase {

    /**
     * A fresh folder for each test, so the answers written by one test never reach another.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    protected ServerStandIn server;
    /**
     * Every controller that open has built, so stop can destroy them all.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // The server is given the folder that answer writes into.
        server = new ServerStandIn(data.getRoot(), 0);
        ApiClient.setHost(server.url());
        ApiClient.onCreate();
        // The saved login supplies the empId and tenantId the screens send, such as E1 in
        // getRenovateCount.
        LoginInfoManager.getInstance().saveLoginInfo(new Gson().fromJson(
                "{\"status\":1,\"result\":{\"empId\":\"E1\",\"phone\":\"13800000000\",\"tenantId\":\"T1\"}}", LoginInfoBean.class));
    }

    @After
    public void stop() {
        // ButterKnife takes clicks again once the main looper has run; the screens are closed, so
        // that none of this test hears the next test's events
        shadowOf(Looper.getMainLooper()).idle();
        // Each screen is taken through pause, stop and destroy, in the order it was opened.
        screens.forEach(screen -> screen.pause().stop().destroy());
        server.stop();
    }

    protected void answer(String name, String json) throws Exception {
        // Writes the answer to the folder's path(name).json and makes the parent folders for
        // nested paths. Writing the same name again replaces the earlier answer.
        File file = new File(data.getRoot(), path(name) + ".json");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), json);
    }

    private static String path(String name) {
        // A name without a slash is a yzRenovate endpoint, so operate becomes yzRenovate/operate,
        // while workorderQueryService/queryEmpInfo is kept as is.
        return name.contains("/") ? name : "yzRenovate/" + name;
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass points the intent at the screen class, so an intent captured from another
        // screen can be reopened here.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen));
        screens.add(controller);
        // setup takes the screen through create, start and resume before it is returned.
        return controller.setup().get();
    }

    /** Idles the main looper until the condition holds; the answers arrive on another thread. */
    protected static void until(BooleanSupplier condition) throws Exception {
        // At most 250 passes of 20 ms, about five seconds of waiting. A condition that is already
        // true returns without sleeping.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A timeout fails the test here. The condition is read once more in case the last idle
        // made it true.
        assertTrue(condition.getAsBoolean());
    }

    /** The bodies the app sent to yzRenovate/name, oldest first. */
    protected List<JsonObject> sent(String name) {
        // Matches each request path exactly against a slash plus path(name) and parses every body
        // anew, so requests sent later show up on the next call.
        return server.requests().stream().filter(r -> r.path.equals("/" + path(name)))
                .map(r -> new Gson().fromJson(r.body, JsonObject.class)).collect(java.util.stream.Collectors.toList());
    }

    protected JsonObject sentOnce(String name) throws Exception {
        // Waits for exactly one matching request, so a second one makes the wait fail.
        until(() -> sent(name).size() == 1);
        return sent(name).get(0);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Row i of a list once it has n rows, laid out as the screen shows it. */
    protected static View row(View parent, int listId, int n, int i) throws Exception {
        RecyclerView list = parent.findViewById(listId);
        // The count must equal n exactly, so the wait also fails if more rows arrive.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        // A 1080 by 4000 layout lets the list bind its rows; without a layout,
        // findViewHolderForAdapterPosition has no holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static Intent next(Activity activity) {
        // Takes the next intent the screen started, or null if there is none.
        return shadowOf(activity).getNextStartedActivity();
    }
}
