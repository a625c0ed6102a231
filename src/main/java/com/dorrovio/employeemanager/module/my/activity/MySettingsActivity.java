/*
 * Wires only the title and the back button; no other view of activity_my_settings gets a listener
 * in this class.
 */
package com.dorrovio.employeemanager.module.my.activity;

import android.view.View;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.ui.BaseActivity;

/**
 * 设置: the settings screen of the mine tab.
 */
public class MySettingsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_settings;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        // Back just finishes; nothing is saved or returned to the caller.
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
