/*
 * Opens X5WebViewActivity with the same extras its callers pass. Each time it checks that the page
 * loads exactly the webUrl extra and that the title bar shows the title extra. Two pages are
 * opened: an agreement with only webUrl and title, and a notice that also carries isMine and
 * jpushId. The server must then have received exactly one request, to baseService/jpushIsRead,
 * carrying that jpushId.
 */
package com.dorrovio.employeemanager.common.x5webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import org.junit.After;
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
public class X5WebViewActivityTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private ServerStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The platform WebView is reached through the SDK wrapper's getView, since only it has a
     * Robolectric shadow that records the loaded URL.
     */
    private X5WebViewActivity open(Intent intent) {
        X5WebViewActivity activity = Robolectric.buildActivity(X5WebViewActivity.class, intent).setup().get();
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.webView)).getView();
        assertEquals(intent.getStringExtra("webUrl"), shadowOf(page).getLastLoadedUrl());
        assertEquals(intent.getStringExtra("title"), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        return activity;
    }

    @Test
    public void showsTheAgreementAndANoticeMarkedRead() throws Exception {
        server = new ServerStandIn(data.getRoot(), 0);
        ApiClient.setHost(server.url());
        ApiClient.onCreate();
        // As About us opens the agreement, then as the notice list opens an unread notice.
        open(new Intent(RuntimeEnvironment.getApplication(), X5WebViewActivity.class)
                .putExtra("webUrl", server.url() + "regAgreement.html").putExtra("title", "用户协议和隐私政策"));
        open(new Intent(RuntimeEnvironment.getApplication(), X5WebViewActivity.class)
                .putExtra("webUrl", server.url() + "notice/31.html").putExtra("title", "停电通知").putExtra("isMine", "1").putExtra("jpushId", "J31"));

        // Polls for up to about five seconds until the first request arrives.
        for (int i = 0; i < 100 && server.requests().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one request means the agreement page sent nothing and only the notice reported
        // itself read.
        assertEquals(1, server.requests().size());
        assertEquals("/baseService/jpushIsRead", server.requests().get(0).path);
        // The jpushId extra is sent in a JSON body.
        assertTrue(server.requests().get(0).body.contains("\"jpushId\":\"J31\""));
    }
}
