/*
 * Links the five annotated fields of ExpandableView to views under a source view, each looked up
 * by id and checked for type. unbind sets every field back to null.
 */
package com.dorrovio.employeemanager.module.work.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ExpandableView_ViewBinding implements Unbinder {
    private ExpandableView target;

    @UiThread
    public ExpandableView_ViewBinding(ExpandableView target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view is of another type, so a layout
        // missing any of these views fails here.
        target.tvHandleState = Utils.findRequiredViewAsType(source, R.id.tv_handle_state, "field 'tvHandleState'", TextView.class);
        target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.llDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_detail_bottom, "field 'llDetailBottom'", PercentLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpandableView target = this.target;
        // Calling unbind twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference before clearing the fields.
        this.target = null;

        target.tvHandleState = null;
        target.etTime = null;
        target.etContent = null;
        target.btnSubmit = null;
        target.llDetailBottom = null;
    }
}
