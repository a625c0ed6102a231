/*
 * Keeps the global activity stack in step with the lifecycle. Each activity pushes itself after
 * creation and removes itself on destroy, so the stack holds only the ones still alive.
 */
package com.dorrovio.employeemanager.common.activity;

import android.os.Bundle;

import com.dorrovio.jiesoneframe.stack.ActivityStack;
import com.dorrovio.jiesoneframe.ui.BaseActivity;

public abstract class MyBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().remove(this);
    }
}
