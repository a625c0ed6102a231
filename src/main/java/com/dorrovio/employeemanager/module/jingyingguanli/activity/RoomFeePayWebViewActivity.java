/*
 * Loads a server page in a BridgeWebView and waits for that page to call the "paySuccess" bridge
 * handler. The whole starting intent is forwarded, so the success screen reads the same extras
 * this screen was given.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.content.Intent;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.jsbridge.BridgeWebView;
import com.dorrovio.employeemanager.common.jsbridge.BridgeWebViewClient;
import com.dorrovio.jiesoneframe.ui.BaseActivity;

/**
 * Shows the server's pay page of a created order ("webUrl"). When the page reports the payment
 * done through the bridge handler "paySuccess", the pay success screen opens with this screen's
 * extras (paymoney, payway, feeType, roomId, roomCode, sourceType) and this screen closes.
 */
public class RoomFeePayWebViewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_fee_pay_web_view;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("收款");
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        BridgeWebView webView = findViewById(R.id.webView);
        // DOM storage is switched on so the pay page's scripts can use web storage.
        webView.getSettings().setDomStorageEnabled(true);
        // The bridge client is built on this same webView, which also holds the handler registered
        // below.
        webView.setWebViewClient(new BridgeWebViewClient(webView));
        webView.registerHandler("paySuccess", (data, function) -> {
            // putExtras(getIntent()) copies every extra; the page's data and function are not
            // used. finish() drops the pay page, so going back from the success screen does not
            // return to it.
            startActivity(new Intent(this, RoomFeePaySuccessActivity.class).putExtras(getIntent()));
            finish();
        });
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
    }
}
