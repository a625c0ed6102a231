/*
 * Base for the room and charge screen tests. Before each test it builds a ServerStandIn over a
 * temporary folder, points ApiClient at it and saves a login; after each test it stops the server.
 * Subclasses write answers as JSON files into that folder and drive screens with open, tap, row
 * and pick. They wait with until and read what was posted with sent and asked. The server field
 * and the folder are the state shared among these helpers.
 */
package com.dorrovio.employeemanager.module.jingyingguanli;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.ui.TestApplication;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.ServerStandIn;

/**
 * The room and charge screens against the server stand-in, signed in as employee E1 of tenant T1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public abstract class ChargeScreenTest {

    /**
     * The folder is both where answer writes files and the root the server is built on, so each
     * test starts with no answers.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    protected ServerStandIn server;

    @Before
    public void start() throws Exception {
        server = new ServerStandIn(data.getRoot(), 0);
        // setHost runs before onCreate, and the login is saved after both, so screens opened in a
        // test send E1 and T1 to this server.
        ApiClient.setHost(server.url());
        ApiClient.onCreate();
        LoginInfoManager.getInstance().saveLoginInfo(new Gson().fromJson(
                "{\"status\":1,\"result\":{\"empId\":\"E1\",\"phone\":\"13800000000\",\"tenantId\":\"T1\"}}", LoginInfoBean.class));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The server's answer to a path such as "managementService/getAllPayInfo". */
    protected void answer(String path, String json) throws Exception {
        File file = new File(data.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), json);
    }

    /** The body of the last request to the path. */
    protected String sent(String path) {
        String body = null;
        // Later matches overwrite body, so the last request to the path wins; recorded paths start
        // with a slash, hence the prefix.
        for (ServerStandIn.Request request : server.requests()) {
            if (request.path.equals("/" + path)) body = request.body;
        }
        // No request to the path fails the test, naming the path.
        assertNotNull(path + " was not asked", body);
        return body;
    }

    /** Whether a request to the path has carried the text. */
    protected boolean asked(String path, String part) {
        // Unlike sent, this looks at every request to the path, not only the last.
        return server.requests().stream().anyMatch(r -> r.path.equals("/" + path) && r.body.contains(part));
    }

    /** Runs the main thread until the answers have come and the condition holds. */
    protected static void until(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds. The condition is checked before the
        // first sleep, so one that already holds returns at once. Sleeping lets answers arrive off
        // the main thread, and idling runs the callbacks they posted.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    protected static <A extends Activity> A open(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Taps a view as a user does, not within half a second of the last tap, then lets its debounce pass. */
    protected static void tap(View view) {
        // Advancing 600 ms of looper time clears a 500 ms window with margin; idling after the
        // click runs what it posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The list's row at the position, after laying the list out. */
    protected static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // A 1080 by 5000 pixel layout lets the RecyclerView bind rows. A position outside that
        // layout has no holder, and the lookup then returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static View row(Activity activity, int listId, int position) {
        return row(activity.getWindow().getDecorView(), listId, position);
    }

    /** Turns the open picker's wheel to the value and confirms. */
    protected static void pick(int wheel, int value) {
        // Relies on the picker dialog's view tree: the content's first child holds a button bar as
        // child 0, with confirm at index 2, and the wheel row as child 1, indexed by wheel.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(wheel)).setValue(value);
        tap(((ViewGroup) root.getChildAt(0)).getChildAt(2));
    }
}
