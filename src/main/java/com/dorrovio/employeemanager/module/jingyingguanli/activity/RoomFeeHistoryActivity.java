/*
 * Hosts one RoomFeeHistoryFragment in the fl_content container. The activity only sets the title
 * and the back button and passes two intent extras through, so all listing and loading lives in
 * the fragment.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.jingyingguanli.fragment.RoomFeeHistoryFragment;
import com.dorrovio.jiesoneframe.ui.BaseActivity;

/**
 * 已缴账单: the paid bills of the asset in "sourceSn", of the type in "billType", or of every type
 * ("-2", as the asset's 已缴 tab asks) when none is given.
 */
public class RoomFeeHistoryActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_30_room_fee_history;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("已缴账单");
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        String billType = getIntent().getStringExtra("billType");
        // TextUtils.isEmpty treats a missing (null) extra and an empty string alike, so both
        // become "-2". For example, no billType extra gives newInstance("-2", sourceSn).
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                RoomFeeHistoryFragment.newInstance(TextUtils.isEmpty(billType) ? "-2" : billType, getIntent().getStringExtra("sourceSn"))).commit();
    }
}
