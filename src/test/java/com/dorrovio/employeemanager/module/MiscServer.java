/*
 * Provides a JUnit rule built on TemporaryFolder for the server-backed screen tests. Before each
 * test it starts a ServerStandIn over the rule's folder, points ApiClient at it, saves a login for
 * employee E1 and moves the main looper clock forward. Tests set answers by writing path.json
 * files into that folder and read back the bodies the server recorded. The static helpers wait on
 * asynchronous work and lay out lists so their rows exist.
 */
package com.dorrovio.employeemanager.module;

import static org.robolectric.Shadows.shadowOf;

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

import org.junit.rules.TemporaryFolder;

import standin.ServerStandIn;

/** The server stand-in for the visit, permit, door, praise, meter and delivery tests; employee E1 is logged in. */
public class MiscServer extends TemporaryFolder {

    /**
     * Created in before and stopped in after; all request bodies come from its record.
     */
    private ServerStandIn server;

    @Override
    protected void before() throws Throwable {
        // The parent creates the root folder, which must exist before the server is given it.
        super.before();
        server = new ServerStandIn(getRoot(), 0);
        // The host is set before ApiClient.onCreate, keeping the order in which the client learns
        // this server's URL.
        ApiClient.setHost(server.url());
        ApiClient.onCreate();
        LoginInfoManager.getInstance().saveLoginInfo(new Gson().fromJson(
                "{\"status\":1,\"result\":{\"empId\":\"E1\",\"empName\":\"张工\",\"phone\":\"13800000001\",\"tenantId\":\"T1\"}}", LoginInfoBean.class));
        // The phone has been up a while, so the first tap is not taken for a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Override
    protected void after() {
        // Stopped before super.after removes the folder it serves from.
        server.stop();
        super.after();
    }

    /** From now on the server answers path (e.g. "sdjemp/orderList") with json. */
    public void answer(String path, String json) throws Exception {
        // For example, "sdjemp/orderList" becomes sdjemp/orderList.json under the root, and mkdirs
        // creates sdjemp. Files.writeString truncates an existing file, so writing again replaces
        // the answer for later requests.
        File file = new File(getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), json);
    }

    /** Runs the main looper until condition holds (at most five seconds). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of a 50 ms sleep and an idle, about five seconds. It returns quietly
        // even if the condition never holds, so callers must check the result themselves.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs anything posted in the same round the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row i of a list, laid out as a phone would. */
    public static View row(RecyclerView list, int i) {
        // An exact 480 by 2000 measure and layout makes RecyclerView create holders for the rows
        // that fit. A row past that height or not yet in the adapter gives no holder and throws
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The body of the last request to path, once one has come. */
    public String body(String path) throws InterruptedException {
        // Reads again after waiting; this is still null if no such request came within the wait.
        waitFor(() -> find(path) != null);
        return find(path);
    }

    /** The body of the last request to path so far, or null. */
    public String find(String path) {
        // Keeps the last match across all recorded requests, so a repeated call to the same path
        // returns the newest body. Recorded paths start with a slash.
        String body = null;
        for (ServerStandIn.Request request : server.requests()) {
            if (request.path.equals("/" + path)) {
                body = request.body;
            }
        }
        return body;
    }
}
