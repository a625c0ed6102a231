/*
 * A JUnit rule that gives each repair-screen test its own temporary folder and a local server
 * serving from it. before() starts the server and points ApiClient and QiniuUploader at its url,
 * saves employee E1 as the logged-in user and grants the permissions the screens ask for. During a
 * test, answer() writes canned JSON into the folder, and body()/bodies() read back what the
 * screens sent. after() stops the server before the folder is deleted. The static helpers drive
 * Robolectric's main looper so that asynchronous responses, list rows and dialogs appear before a
 * test goes on.
 */
package com.dorrovio.employeemanager.newVersion.work;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.common.upload.QiniuUploader;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.ServerStandIn;

/** The server stand-in for the repair screens' tests, with a logged-in employee E1. */
public class RepairServer extends TemporaryFolder {

    /**
     * Created fresh in before() for each test, so it is null until the rule has run; answer(),
     * body() and bodies() all work through it or its root folder.
     */
    private ServerStandIn server;

    @Override
    protected void before() throws Throwable {
        // The temporary folder must exist first, because getRoot() on the next line hands it to
        // the server.
        super.before();
        server = new ServerStandIn(getRoot(), 0);
        ApiClient.setHost(server.url());
        ApiClient.onCreate();
        QiniuUploader.setUploadHost(server.url());
        // Gson parses a login response with status 1 and employee E1 and stores it through
        // LoginInfoManager, so screens that read the current user find E1.
        LoginInfoManager.getInstance().saveLoginInfo(new Gson().fromJson(
                "{\"status\":1,\"result\":{\"empId\":\"E1\",\"empName\":\"张工\",\"phone\":\"13800000001\"}}", LoginInfoBean.class));
        // Grants the location, storage, camera and audio permissions on the shadow application up
        // front, so runtime checks in the screens find them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Override
    protected void after() {
        // The server is stopped before super.after() deletes the folder it serves from.
        server.stop();
        super.after();
    }

    /** The server answers path (e.g. "workorderQueryService/queryType") with json from now on. */
    public void answer(String path, String json) throws Exception {
        // For example, "workorderQueryService/queryType" becomes
        // <root>/workorderQueryService/queryType.json; mkdirs creates the service directory, and
        // writing again replaces the previous answer because Files.writeString truncates by
        // default.
        File file = new File(getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), json);
    }

    /** Runs the main looper until condition holds (at most five seconds). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of a 50 ms sleep, about five seconds. Each round idles the main
        // looper, so work posted to it, such as delivered responses, gets to run. If the condition
        // never holds, the loop ends without an error and the caller's next step fails instead.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle after the loop runs whatever is queued once the condition turns true,
        // before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps view as a user does, after a pause: a tap right after another is taken as a double tap. */
    public static void tap(View view) {
        // Moves the main looper's clock forward 600 ms before clicking, so a click made right
        // after an earlier one is not seen as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    /** Row `position` of list, once the list shows it. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        // If the row never appears within the wait, the next line gets null and throws
        // NullPointerException.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Turns the option picker, once it opens, to option `index` and submits it. */
    public static void pickOption(int index) throws InterruptedException {
        // Waits until the latest dialog is showing and its sheet's second child is a ViewGroup
        // holding a NumberPicker first. The index is set as the picker value, so 0 chooses the
        // first option. The third child of the sheet's first child is then clicked as the submit
        // button; this depends on the picker's layout.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && sheet().getChildAt(1) instanceof ViewGroup && ((ViewGroup) sheet().getChildAt(1)).getChildAt(0) instanceof NumberPicker);
        ((NumberPicker) ((ViewGroup) sheet().getChildAt(1)).getChildAt(0)).setValue(index);
        ((ViewGroup) sheet().getChildAt(0)).getChildAt(2).performClick();
    }

    private static ViewGroup sheet() {
        // Uses the content view's first child when it is a ViewGroup, otherwise the content view
        // itself.
        ViewGroup content = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.content);
        return content.getChildAt(0) instanceof ViewGroup ? (ViewGroup) content.getChildAt(0) : content;
    }

    /** The body of the last request to path, once one has come. */
    public String body(String path) throws InterruptedException {
        // Waits up to about five seconds for a request; find() returns the latest body, so an
        // earlier request to the same path is not what is returned.
        waitFor(() -> find(path) != null);
        return find(path);
    }

    /** Every request to path so far, as the bodies joined by new lines. */
    public String bodies(String path) {
        // Does not wait. It returns an empty string when nothing has come, and ends each body with
        // a new line, so two requests give "a\nb\n".
        StringBuilder bodies = new StringBuilder();
        for (ServerStandIn.Request request : server.requests()) {
            if (request.path.equals("/" + path)) {
                bodies.append(request.body).append('\n');
            }
        }
        return bodies.toString();
    }

    /**
     * Scans the whole request list instead of stopping at the first match, so the last matching
     * request wins. Recorded paths carry a leading slash, hence the "/" + path comparison. The
     * result is null when nothing matched, which body() waits on.
     */
    private String find(String path) {
        String body = null;
        for (ServerStandIn.Request request : server.requests()) {
            if (request.path.equals("/" + path)) {
                body = request.body;
            }
        }
        return body;
    }
}
