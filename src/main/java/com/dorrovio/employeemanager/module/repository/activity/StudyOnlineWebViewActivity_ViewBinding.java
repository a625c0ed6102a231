/*
 * Binds StudyOnlineWebViewActivity's web view, reload button and error layout to the views with
 * those ids under a given root, and nulls them again on unbind.
 */
package com.dorrovio.employeemanager.module.repository.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.jsbridge.BridgeWebView;

public class StudyOnlineWebViewActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind throws instead of clearing the fields twice.
     */
    private StudyOnlineWebViewActivity target;

    @UiThread
    public StudyOnlineWebViewActivity_ViewBinding(StudyOnlineWebViewActivity target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted field description if its id is missing or its
        // view has another type.
        target.bwStudy = Utils.findRequiredViewAsType(source, R.id.bw_study, "field 'bwStudy'", BridgeWebView.class);
        target.btnReload = Utils.findRequiredViewAsType(source, R.id.btn_reload, "field 'btnReload'", Button.class);
        target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyOnlineWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bwStudy = null;
        target.btnReload = null;
        target.llError = null;
    }
}
