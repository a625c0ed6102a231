/*
 * Shows the about screen: it sets the title, shows the app version name, dials the
 * customer-service number shown in the layout when its row is tapped, and opens the user agreement
 * and privacy page in the in-app web view. Views are bound through ButterKnife both in onCreate
 * and in initData.
 */
package com.dorrovio.employeemanager.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.x5webview.X5WebViewActivity;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_kefu_phone)
    TextView tvKefuPhone;
    @BindView(R.id.ll_kefu_phone)
    LinearLayout llKefuPhone;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.lPrivacy)
    LinearLayout lPrivacy;

    @Override
    protected void initData() {
        // Every listener below dereferences bound views, so binding happens here before any of
        // them is used.
        ButterKnife.bind(this);
        tvTitle.setText("关于我们");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llKefuPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the label at tap time and trimmed, so the layout text
                // decides what is dialed.
                PhoneUtils.callPhone(AboutUsActivity.this,tvKefuPhone.getText().toString().trim());
            }
        });
        tvVersion.setText(PhoneUtils.getVersionName(this));
        lPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address and header text are passed as the webUrl and title extras.
                Intent intent = new Intent(AboutUsActivity.this, X5WebViewActivity.class);
                intent.putExtra("webUrl", "http://www.app-vendor.example/regAgreement.html");
                intent.putExtra("title", "用户协议和隐私政策");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the layout views once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }
}
