/*
 * Gives each work-screen test its own ServerStandIn rooted in a fresh temporary folder. ApiClient
 * is pointed at that server, a logged-in user is saved, and the permissions the screens check are
 * granted before every test. The server is stopped afterwards. answer() writes the JSON file the
 * server returns for a path. open() starts a screen fully, and waitFor() pumps the main looper so
 * network replies reach the UI. request() and row() then read what the screen sent and showed.
 */
package com.dorrovio.employeemanager.module.work;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.ServerStandIn;

/** The server stand-in, a logged-in user and the waits the work screens' tests share. */
public abstract class WorkTestBase {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    protected ServerStandIn server;

    @Before
    public void start() throws Exception {
        // The server's root is the rule's temporary folder, so answer() files written there are
        // what it serves, and they are gone after the test.
        server = new ServerStandIn(data.getRoot(), 0);
        // The server's URL is handed to ApiClient before onCreate runs. The tests then read every
        // screen request back from server.requests().
        ApiClient.setHost(server.url());
        ApiClient.onCreate();
        // A saved login with status 1 and an employee id, so screens that need the current user
        // find one.
        LoginInfoManager.getInstance().saveLoginInfo(new Gson().fromJson(
                "{\"status\":1,\"result\":{\"empId\":\"E1\",\"empName\":\"王主管\",\"empImage\":\"\"}}", LoginInfoBean.class));
        // Location, storage and camera are granted up front, so screens that check them carry on
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stop() {
        // Stops the server after every test, pass or fail, so no test sees another's requests.
        server.stop();
    }

    /** The server's answer for a path such as "jobNewService/getJobDetail". */
    protected void answer(String path, String json) throws Exception {
        // A path such as "jobNewService/jobOwnerList" becomes
        // root/jobNewService/jobOwnerList.json. mkdirs creates the folder named by the part before
        // the slash.
        File file = new File(data.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        // Files.writeString truncates an existing file, so a second answer for the same path
        // replaces the first.
        Files.writeString(file.toPath(), json);
    }

    protected static void waitFor(BooleanSupplier done) throws Exception {
        // Because || binds looser than &&, the first round always runs, even when done is already
        // true. After that it stops at done or after 200 rounds, about four seconds. It returns
        // without failing on timeout, so callers assert the condition again themselves.
        for (int i = 0; i == 0 || i < 200 && !done.getAsBoolean(); i++) {
            // The real sleep lets network threads finish. Idling the main looper by 20 ms then
            // runs the callbacks they posted to the UI.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Waits until the server has had n requests, and gives the last one's body. */
    protected String request(int n) throws Exception {
        waitFor(() -> server.requests().size() >= n);
        // n counts from 1 and picks the nth recorded request, not the newest. The result is its
        // path, a space and its body, for example "/jobNewService/getAllJobGenre {...}".
        return server.requests().get(n - 1).path + " " + server.requests().get(n - 1).body;
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The Intent's component is set to the screen, so callers may pass a bare Intent or one
        // taken from another screen. setup() runs the activity through create, start, resume and
        // visible before it is returned.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Lays a list out and gives its row at position. */
    protected static View row(RecyclerView list, int position) {
        // A RecyclerView binds rows only during layout. This gives it 1080 px of width and up to
        // 4000 px of height, the same as the layout call below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        // A position that is not laid out inside that height has no holder, and dereferencing it
        // throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
