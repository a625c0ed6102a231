/*
 * Sets the title from the "title" extra, turns on JavaScript and DOM storage in the X5 WebView and
 * loads the "webUrl" extra. Back presses walk the page history before they close the activity.
 */
package com.dorrovio.employeemanager.common.x5webview;

import android.view.View;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.activity.BaseMessageActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows the page "webUrl" under the title "title"; a notice's "jpushId" is marked read by
 * BaseMessageActivity.
 */
public class X5WebViewActivity extends BaseMessageActivity {

    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_x5_webview;
    }

    @Override
    protected void initData() {
        // The parent's setup runs before this activity's own views are configured.
        super.initData();
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity only once the WebView has no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the parent's teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
