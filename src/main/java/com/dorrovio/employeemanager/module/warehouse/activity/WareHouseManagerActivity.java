/*
 * Menu screen for the warehouse module. It sets its title, and its three clickable views either
 * close the screen or open the entry-ticket list or the exit-ticket list.
 */
package com.dorrovio.employeemanager.module.warehouse.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;

public class WareHouseManagerActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("仓库管理");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ware_house_manager;
    }

    /**
     * The view id picks the action. An id outside this switch does nothing, and only these three
     * ids are wired to this method.
     */
    @OnClick({R.id.tv_left, R.id.ware_house_enter_ware, R.id.ware_house_exit_ware})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.ware_house_enter_ware:
                startActivity(new Intent(this, WareHouseEntryListActivity.class));
                break;
            case R.id.ware_house_exit_ware:
                startActivity(new Intent(this, WareHouseExitListActivity.class));
                break;
        }
    }
}
