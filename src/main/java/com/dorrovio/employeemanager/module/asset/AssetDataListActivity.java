/*
 * Hosts AssetDataListFragment under two tabs and swaps in a new fragment each time the checked tab
 * changes.
 */
package com.dorrovio.employeemanager.module.asset;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.ui.BaseActivity;

/**
 * 离线盘点数据: a plan's downloaded assets, in AssetDataListFragment, by their local status: 1 not
 * counted yet, 2 counted and waiting for upload.
 */
public class AssetDataListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_asset_data_list;
    }

    @Override
    protected void initData() {
        String resBillId = getIntent().getStringExtra("resBillId");
        ((TextView) findViewById(R.id.tv_title)).setText("离线盘点数据");
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        RadioGroup tabs = findViewById(R.id.asset_data_list_tabs);
        // The counted tab maps to status 2 and any other id to status 1; resBillId goes to every
        // fragment unchanged.
        tabs.setOnCheckedChangeListener((group, checkedId) -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.asset_data_list_content, AssetDataListFragment.newInstance(checkedId == R.id.asset_data_list_counted_tab ? 2 : 1, resBillId))
                .commit());
        // Set after the listener, so this check fires it and shows the first fragment; without it
        // the content stays empty.
        tabs.check(R.id.asset_data_list_waiting_tab);
    }
}
