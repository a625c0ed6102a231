/*
 * Checks that the knowledge detail page loads the URL passed in its repostUrl extra and keeps
 * other links from loading in its web view.
 */
package com.dorrovio.employeemanager.module.repository.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.jsbridge.BridgeWebView;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class RepositoryDetailActivityTest {

    @Test
    public void showsItsUrlAndKeepsLinksOnIt() {
        String url = "http://127.0.0.1:9/knowledge/detail.html?id=5";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepositoryDetailActivity.class).putExtra("repostUrl", url);
        RepositoryDetailActivity activity = Robolectric.buildActivity(RepositoryDetailActivity.class, intent).setup().get();
        // The bridge widget wraps a WebView, so the WebView is taken from it to reach the loaded
        // URL and the WebViewClient.
        WebView page = (WebView) ((BridgeWebView) activity.findViewById(R.id.webView)).getView();

        assertEquals("详情", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // A true return means the client handles the link itself, so it is not loaded in this
        // view.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://127.0.0.1:9/other.html"));
        // The last loaded URL is still the original, which confirms the other link never replaced
        // it.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }
}
