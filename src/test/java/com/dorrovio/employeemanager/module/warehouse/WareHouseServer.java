/*
 * JUnit rule that, before each test, creates a temporary folder, starts ServerStandIn on it,
 * points ApiClient at its url and stores a login. After each test it stops the server and deletes
 * the folder. Answers are JSON files named after request paths under that folder, and
 * server.requests() records what the app sent. The static helpers work on Robolectric's paused
 * main looper: each UI action is followed by idle so that posted work runs, and until polls for
 * work that finishes on network threads.
 */
package com.dorrovio.employeemanager.module.warehouse;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.ServerStandIn;

/** The server stand-in on a fresh folder, with a signed-in employee E1 of tenant T1. */
public class WareHouseServer extends ExternalResource {

    private final TemporaryFolder data = new TemporaryFolder();
    public ServerStandIn server;

    @Override
    protected void before() throws Throwable {
        data.create();
        server = new ServerStandIn(data.getRoot(), 0);
        ApiClient.setHost(server.url());
        ApiClient.onCreate();
        LoginInfoManager.getInstance().saveLoginInfo(new Gson().fromJson("{\"status\":1,\"result\":{\"tenantId\":\"T1\",\"empId\":\"E1\"}}", LoginInfoBean.class));
        // Camera and storage permissions are granted up front, so the scan buttons can start the
        // scanner without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void after() {
        // Stops the server before the folder holding its answers is deleted.
        server.stop();
        data.delete();
    }

    /** The JSON the server answers on the path. */
    public void answer(String path, String json) throws Exception {
        // For example, "outstock/getGoodsOutById" becomes outstock/getGoodsOutById.json under the
        // root. mkdirs creates the folder, and writeString replaces an earlier answer, so a test
        // can change an answer mid-way.
        File file = new File(data.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), json);
    }

    /** The body of the last request on the path. */
    public String body(String path) {
        // Scans every recorded request and keeps the last match, so it returns null for a path
        // never requested. The leading slash is added because recorded paths start with one.
        String body = null;
        for (ServerStandIn.Request request : server.requests()) {
            if (request.path.equals("/" + path)) {
                body = request.body;
            }
        }
        return body;
    }

    /** Runs the main thread until the condition holds (the answers come on other threads). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 20 ms, about four seconds. On timeout it returns without failing,
        // so the caller's next assertion reports the problem.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Row position of the list, laid out as on a screen. */
    public static View row(RecyclerView list, int position) {
        // The list is measured and laid out at 480x800 so the RecyclerView binds view holders;
        // otherwise findViewHolderForAdapterPosition has no rows to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Answers the picker the screen started for a result as the picker does. */
    public static void picked(Activity screen, Intent result) {
        // Consumes the next activity started for a result, so it must follow the tap that started
        // the picker. It always reports RESULT_OK with the given data.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        idle();
    }

    public static String started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    public static void answerAlert(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }
}
