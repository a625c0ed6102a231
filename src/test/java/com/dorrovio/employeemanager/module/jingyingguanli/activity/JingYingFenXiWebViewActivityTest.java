/*
 * Checks that the web-view screen loads its webUrl extra and, once the page reports a title, shows
 * the title bar with that text, for two intents with different title extras.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class JingYingFenXiWebViewActivityTest {

    private void showsUnderItsTitle(Intent intent, String title) {
        JingYingFenXiWebViewActivity activity = Robolectric.buildActivity(JingYingFenXiWebViewActivity.class, intent).setup().get();
        // The R.id.webView view wraps a platform WebView, reached through getView, on which
        // Robolectric's shadow records loads and the chrome client.
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.webView)).getView();
        assertEquals(intent.getStringExtra("webUrl"), shadowOf(page).getLastLoadedUrl());

        // The title is handed to the chrome client by hand, as a loaded page would report it.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, title);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_title).getVisibility());
        assertEquals(title, ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void showsTheGivenPageUnderItsTitle() {
        // As the home page opens an SFSK entry, and as a push opens its h5Url.
        showsUnderItsTitle(new Intent(RuntimeEnvironment.getApplication(), JingYingFenXiWebViewActivity.class)
                .putExtra("webUrl", "http://127.0.0.1:9/charge/index.html").putExtra("showTitle", true).putExtra("onlyShowTitle", false), "收费收款");
        // This intent leaves showTitle unset and carries FLAG_ACTIVITY_NEW_TASK, yet the title bar
        // must still show.
        showsUnderItsTitle(new Intent(RuntimeEnvironment.getApplication(), JingYingFenXiWebViewActivity.class)
                .putExtra("webUrl", "http://127.0.0.1:9/notice/8.html").putExtra("onlyShowTitle", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), "停水通知");
    }
}
