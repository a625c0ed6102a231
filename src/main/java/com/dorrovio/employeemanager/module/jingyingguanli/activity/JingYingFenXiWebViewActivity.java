/*
 * Loads a page into a web view and lets that page open this module's own screens through intent:
 * links, while other links load in place. Back first walks the page history and closes the screen
 * only at its start. When the page title arrives, it goes into the title bar.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URISyntaxException;

/**
 * Shows the page "webUrl". With "showTitle" or "onlyShowTitle" a title bar carries the page's
 * title; otherwise the page fills the screen. The page opens the app's own screens (a building's
 * rooms and places, a room's bills) through intent: links, such as
 * intent:#Intent;component=com.dorrovio.employeemanager/.module.jingyingguanli.activity.BuildingUnitListActivity;S.buildId=B1;end
 */
public class JingYingFenXiWebViewActivity extends BaseActivity {

    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jing_ying_fen_xi_web_view;
    }

    @Override
    protected void initData() {
        // Either extra shows the bar; with both absent the page fills the screen.
        boolean showTitle = getIntent().getBooleanExtra("showTitle", false) || getIntent().getBooleanExtra("onlyShowTitle", false);
        findViewById(R.id.ll_title).setVisibility(showTitle ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        final TextView tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load ordinary links itself.
                if (!url.startsWith("intent:")) {
                    return false;
                }
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // Cleared so the link's component decides what starts, not a selector the link
                    // carries.
                    intent.setSelector(null);
                    ComponentName component = intent.getComponent();
                    // The activity's package with its trailing dot, here
                    // com.dorrovio.employeemanager.module.jingyingguanli.activity.; classes in
                    // that package or below it pass.
                    String modulePrefix = JingYingFenXiWebViewActivity.class.getName().substring(0, JingYingFenXiWebViewActivity.class.getName().lastIndexOf('.') + 1);
                    // The example link in the class comment passes this check. Its component
                    // expands to this app's package and a class under the prefix, so
                    // BuildingUnitListActivity starts with extra buildId B1. Other components are
                    // dropped silently.
                    if (component != null && getPackageName().equals(component.getPackageName()) && component.getClassName().startsWith(modulePrefix)) {
                        startActivity(intent.setPackage(getPackageName()));
                    }
                } catch (URISyntaxException e) {
                    ToastUtils.showToast(e.getMessage());
                }
                // True for every intent: link, whether started or not, so the web view never loads
                // one as a page.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
