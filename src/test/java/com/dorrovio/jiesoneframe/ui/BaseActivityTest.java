/*
 * Checks how BaseActivity reacts to an answer of status 119: it leads to an appUpdate request, and
 * the update dialog appears only for a newer offered version. ServerStandIn serves JSON files from
 * a temporary folder, so baseService/getStartPage.json answers /baseService/getStartPage. The
 * helper writes both answers, makes one request, waits until the second request has been served
 * and returns the latest dialog.
 */
package com.dorrovio.jiesoneframe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;

import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.imagesource.UpdateDialog;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframee.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class BaseActivityTest {

    /**
     * A minimal BaseActivity with a plain layout and no data loading, so only the base class's
     * behaviour runs.
     */
    public static class Screen extends BaseActivity {
        @Override
        public int getLayoutId() {
            return R.layout.dialog_wait_common_layout;
        }

        @Override
        protected void initData() {
        }
    }

    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private ServerStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    /** Any answer of status 119 makes the open screen check for a newer version. */
    private Dialog dialogAfterOutdatedAnswer(String offeredVersion) throws Exception {
        data.newFolder("baseService");
        Files.writeString(new File(data.getRoot(), "baseService/getStartPage.json").toPath(), "{\"status\":119,\"msg\":\"版本过低\"}");
        // versionCompel is true; the first test checks this through the hidden "later" button.
        Files.writeString(new File(data.getRoot(), "baseService/appUpdate.json").toPath(),
                "{\"status\":1,\"result\":{\"versionMes\":{\"versionNum\":\"" + offeredVersion + "\",\"versionCompel\":true,\"versionDesc\":\"修复问题\",\"versionUrl\":\"http://127.0.0.1/app.apk\"}}}");
        server = new ServerStandIn(data.getRoot(), 0);
        ApiClient.setHost(server.url());
        ApiClient.onCreate();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

        // Any request would do here. The subscriber ignores the outcome because the reaction under
        // test sits in the open screen.
        ApiClient.createService(ApiService.class).getStartPage().compose(RxSchedulers.applySchedulers()).subscribe(new ResponseSubscriber() {
            @Override
            public void customOnError(Throwable e) {
            }

            @Override
            public void customonNext(Object o) {
            }

            @Override
            public void customOnCompleted() {
            }
        });
        // Up to 100 rounds of 50 ms, about five seconds, until both requests are in.
        for (int i = 0; i < 100 && server.requests().size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further 200 ms lets the dialog show after the update answer.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/baseService/appUpdate", server.requests().get(1).path);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        Dialog dialog = dialogAfterOutdatedAnswer("2");
        assertTrue(dialog instanceof UpdateDialog);
        assertTrue(dialog.isShowing());
        // The forced update hides the "later" button.
        assertFalse(dialog.findViewById(R.id.tv_update_later).isShown());
    }

    @Test
    public void sameVersionShowsNoDialog() throws Exception {
        // Offering version 1 gives no UpdateDialog; the latest dialog may be another one or none
        // at all.
        assertFalse(dialogAfterOutdatedAnswer("1") instanceof UpdateDialog);
    }
}
