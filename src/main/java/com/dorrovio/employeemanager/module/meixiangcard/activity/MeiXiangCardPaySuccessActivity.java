/*
 * Shows the card-consumption success screen and sends the user to the pay list on leaving. Both
 * the back text and the system back key go through onBackPressed.
 */
package com.dorrovio.employeemanager.module.meixiangcard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;

/**
 * 美享卡支付成功文案
 */
public class MeiXiangCardPaySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mei_xiang_card_pay_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        tvTitle.setText("美享卡消费");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The inherited back handling runs first. The list is then opened and this screen is
        // finished, so pressing back from here leads to the pay list.
        super.onBackPressed();

        Intent intent = new Intent(this, MeiXiangCardPayListActivity.class);
        startActivity(intent);
        finish();
    }
}
