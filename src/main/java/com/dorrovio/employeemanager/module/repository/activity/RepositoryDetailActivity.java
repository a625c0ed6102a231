/*
 * Shows one web page in a BridgeWebView with JavaScript on. The page URL comes from the intent
 * extra "repostUrl", and the title bar reads "详情". The activity registers on the default EventBus
 * while it is alive and unregisters on destroy. The back key first steps back in the page history
 * before closing the screen.
 */
package com.dorrovio.employeemanager.module.repository.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.jsbridge.BridgeWebView;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;

public class RepositoryDetailActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.webView)
    BridgeWebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_repository_detail;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        //注册event
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        final String repostUrl = getIntent().getStringExtra("repostUrl");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The first load starts before the client below is installed.
        webView.loadUrl(repostUrl);


        webView.setWebViewClient(new WebViewClient() {
            //页面内跳转时始终重新加载初始地址
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // The requested address s is ignored. Returning true stops the WebView from
                // loading s itself, so only repostUrl is ever loaded again.
                webView.loadUrl(repostUrl);
                return true;
            }
        });

        tvTitle.setText("详情");

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RepositoryDetailActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is used by the page history first; the activity's own back handling runs only when
        // there is no history left.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This mirrors the guarded registration in initData, so an activity that was never
        // registered is left alone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
