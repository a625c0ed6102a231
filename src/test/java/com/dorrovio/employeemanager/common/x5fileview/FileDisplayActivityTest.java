/*
 * Opens FileDisplayActivity through actionStart, the way callers do. It waits for SuperFileView2
 * to add its web view, then reads the URL the underlying android.webkit.WebView last loaded. A
 * remote path must be downloaded from ServerStandIn into the app's files folder, and that saved
 * copy is what gets shown. A local path must be shown directly, with no request made.
 */
package com.dorrovio.employeemanager.common.x5fileview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class FileDisplayActivityTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private ServerStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    /** Started as the callers start it, from their own screen; answers the page the view shows. */
    private WebView display(String path, String fileName) throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FileDisplayActivity.actionStart(caller, path, fileName);
        // The intent is taken from the caller's shadow, so the extras are exactly those
        // actionStart put in.
        FileDisplayActivity activity = Robolectric.buildActivity(FileDisplayActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals(fileName, ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        SuperFileView2 view = activity.findViewById(R.id.mSuperFileView);
        // Polls for up to about five seconds until the view has added its child.
        for (int i = 0; i < 100 && view.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The child is the SDK's WebView wrapper. getView returns the android.webkit.WebView
        // inside it, which is what Robolectric's shadow can report the loaded URL for.
        return (WebView) ((com.tencent.smtt.sdk.WebView) view.getChildAt(0)).getView();
    }

    @Test
    public void showsADownloadedDocumentAndALocalOne() throws Exception {
        data.newFolder("files");
        // The server serves files from the folder root, so server.url() + "files/manual.txt" is
        // answered with this file, as the path check below confirms.
        Files.writeString(new File(data.getRoot(), "files/manual.txt").toPath(), "消防手册 第一章");
        server = new ServerStandIn(data.getRoot(), 0);
        ApiClient.setHost(server.url());
        ApiClient.onCreate();

        WebView page = display(server.url() + "files/manual.txt", "manual.txt");
        // The loaded URL points at the downloaded copy; its path gives the file to check for name,
        // location and content.
        File saved = new File(Uri.parse(shadowOf(page).getLastLoadedUrl()).getPath());
        assertEquals("manual.txt", saved.getName());
        assertTrue(saved.getPath().startsWith(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir().getPath()));
        assertEquals("消防手册 第一章", Files.readString(saved.toPath()));
        assertEquals("/files/manual.txt", server.requests().get(0).path);

        File local = data.newFile("notes.txt");
        page = display(local.getPath(), "notes.txt");
        assertEquals(Uri.fromFile(local).toString(), shadowOf(page).getLastLoadedUrl());
        // Still one request, so the local file was not fetched through the server.
        assertEquals(1, server.requests().size());
    }
}
