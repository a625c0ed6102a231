/*
 * Robolectric tests of the study web page screen, run against a local server whose root is a
 * temporary folder and whose url is handed to ApiClient before each test. Each test opens
 * StudyOnlineWebViewActivity with a "webUrl" extra, as the home page does. The first test drives
 * the WebView's client and the JavaScript bridge the screen injects: it checks the search handler
 * and how document links open. The second test runs the native search screen against a prepared
 * JSON answer and checks that the chosen hit is evaluated back into the page that is still open.
 */
package com.dorrovio.employeemanager.module.repository.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.jsbridge.BridgeWebView;
import com.dorrovio.employeemanager.common.x5fileview.FileDisplayActivity;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.ui.TestApplication;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class StudyOnlineWebViewActivityTest {

    /**
     * Each test gets a fresh folder, so answer files written by one test never reach another.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private ServerStandIn server;

    @Before
    public void start() throws Exception {
        // server.url() ends with a slash, as the urls built from it show, for example server.url()
        // + "exam/course.html?id=7".
        server = new ServerStandIn(data.getRoot(), 0);
        // The host is set before ApiClient.onCreate runs, so the requests the screens make go to
        // this server's url.
        ApiClient.setHost(server.url());
        ApiClient.onCreate();
        // Storage permissions are granted on the application up front, so permission checks during
        // screen setup pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() {
        // @After runs even when a test fails, so the server is always stopped before the next test
        // starts its own.
        server.stop();
    }

    /** Opened as the home page's study entry opens it. */
    private StudyOnlineWebViewActivity open(String url) {
        // The "webUrl" extra is the only input the screen gets, and the first test expects it back
        // as the WebView's last loaded url.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyOnlineWebViewActivity.class).putExtra("webUrl", url);
        return Robolectric.buildActivity(StudyOnlineWebViewActivity.class, intent).setup().get();
    }

    private static WebView page(StudyOnlineWebViewActivity activity) {
        // bw_study holds a BridgeWebView, and getView returns the platform WebView that the
        // Robolectric shadows work on.
        return (WebView) ((BridgeWebView) activity.findViewById(R.id.bw_study)).getView();
    }

    /** What the page's script does when it calls a handler of the app. */
    private static void pageSends(WebView page, String message) throws Exception {
        // The object is looked up by the JavaScript interface name the screen registered; send is
        // reached by reflection, and setAccessible lets it be invoked whatever the bridge class's
        // visibility.
        Object bridge = shadowOf(page).getJavascriptInterface("WebViewJavascriptBridgeNative");
        Method send = bridge.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        send.invoke(bridge, message);
        // Idling the main looper runs whatever the handler posted, such as starting the next
        // activity, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensTheGivenPageItsSearchAndItsDocuments() throws Exception {
        StudyOnlineWebViewActivity activity = open(server.url() + "exam/course.html?id=7");
        WebView page = page(activity);
        assertEquals(server.url() + "exam/course.html?id=7", shadowOf(page).getLastLoadedUrl());

        // No page really loads under Robolectric, so onPageFinished is called by hand; that is the
        // point where the bridge script is evaluated, as the next assertion checks.
        shadowOf(page).getWebViewClient().onPageFinished(page, server.url() + "exam/course.html?id=7");
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("window.WebViewJavascriptBridge = {"));
        // The message has the shape the page's script would send: handler name, empty data and
        // callback id. The searchExam handler answers by starting OnlineStudySearchActivity.
        pageSends(page, "{\"handlerName\":\"searchExam\",\"data\":\"\",\"callbackId\":\"cb_1\"}");
        assertEquals(OnlineStudySearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A true result means the screen handles the link itself. It opens FileDisplayActivity
        // with the raw url as "path" and the percent-decoded last segment as "fileName", so
        // "plan%20A.pdf" becomes "plan A.pdf".
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, server.url() + "files/plan%20A.pdf"));
        Intent document = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileDisplayActivity.class.getName(), document.getComponent().getClassName());
        assertEquals(server.url() + "files/plan%20A.pdf", document.getStringExtra("path"));
        assertEquals("plan A.pdf", document.getStringExtra("fileName"));
        // A name that cannot be decoded still opens its document, unnamed.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, server.url() + "files/100%.pdf"));
        // In "100%.pdf" the percent sign is not followed by two hex digits, so decoding fails and
        // fileName falls back to the empty string.
        assertEquals("", shadowOf(activity).getNextStartedActivity().getStringExtra("fileName"));
    }

    @Test
    public void aSearchHitIsHandedToThePage() throws Exception {
        // The server answers /examService/searchKnowledge from this file, whose folder and name
        // follow the request path with ".json" added.
        data.newFolder("examService");
        Files.writeString(new File(data.getRoot(), "examService/searchKnowledge.json").toPath(),
                "{\"status\":1,\"result\":{\"knowLedge\":[{\"name\":\"灭火器的使用\",\"urlAddress\":\"/knowledge/fire.html\"}],"
                        + "\"exam\":[{\"name\":\"消防考试\",\"h5Address\":\"/exam/start.html?examId=3\"}]}}");
        // A saved login with empId E9 is needed because the chosen exam url is sent to the page
        // with &empId=E9 appended.
        LoginInfoManager.getInstance().saveLoginInfo(new Gson().fromJson("{\"status\":1,\"result\":{\"empId\":\"E9\"}}", LoginInfoBean.class));
        // The study screen is opened first so that it is alive to receive the hit when the search
        // screen finishes.
        StudyOnlineWebViewActivity study = open(server.url() + "exam/index.html");

        OnlineStudySearchActivity search = Robolectric.buildActivity(OnlineStudySearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.internal_et_search);
        // The spaces around the word show that the search trims its input: the request body
        // carries the word without them.
        input.setText(" 消防 ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = search.findViewById(R.id.lv_list);
        // The answer arrives off the main thread, so the loop sleeps and idles the looper up to
        // 100 times, about five seconds, until the list has an adapter.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("/examService/searchKnowledge", server.requests().get(0).path);
        assertEquals("{\"search\":\"消防\"}", server.requests().get(0).body);
        // Two rows: one from the knowLedge array and one from the exam array of the answer.
        assertEquals(2, list.getAdapter().getCount());

        // Row 1 is the exam hit. Its h5Address, without the leading slash, is joined to
        // server.url() and becomes server.url() + "exam/start.html?examId=3&empId=E9".
        shadowOf(list).performItemClick(1);
        assertTrue(search.isFinishing());
        String script = shadowOf(page(study)).getLastEvaluatedJavascript();
        // The message is JSON embedded in a script string, so its quotes appear backslash-escaped
        // in the evaluated script.
        assertTrue(script, script.contains("\\\"handlerName\\\":\\\"closeAppSearchToDetail\\\""));
        assertTrue(script, script.contains(server.url() + "exam/start.html?examId=3&empId=E9"));
    }
}
