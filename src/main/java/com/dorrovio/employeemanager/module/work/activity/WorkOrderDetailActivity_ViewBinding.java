/*
 * Wires WorkOrderDetailActivity's views and routes taps on back, receive, cancel and submit to its
 * clickView, which gets the tapped view. unbind drops the fields and removes the four listeners. A
 * second unbind throws.
 */
package com.dorrovio.employeemanager.module.work.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.MyGridView;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * Binds the work order screen; back, receive, cancel and submit share clickView.
 */
public class WorkOrderDetailActivity_ViewBinding implements Unbinder {
    private WorkOrderDetailActivity target;
    /**
     * These four views are kept only so that unbind can clear their click listeners.
     */
    private View tvLeftView;
    private View btnReceiveOrderView;
    private View btnCancelOrderView;
    private View btnSubmitView;

    @UiThread
    public WorkOrderDetailActivity_ViewBinding(final WorkOrderDetailActivity target, View source) {
        this.target = target;

        // A lookup throws, naming the quoted field, when the id is absent under source or its view
        // has a different class.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvMaintainNum = Utils.findRequiredViewAsType(source, R.id.tv_maintain_num, "field 'tvMaintainNum'", TextView.class);
        target.tvHandleState = Utils.findRequiredViewAsType(source, R.id.tv_handle_state, "field 'tvHandleState'", TextView.class);
        target.tvMaintainContent = Utils.findRequiredViewAsType(source, R.id.tv_maintain_content, "field 'tvMaintainContent'", TextView.class);
        // gridView and llDetailBottom are bound as MyGridView and PercentLinearLayout, so the
        // layout must use those exact classes or subclasses of them.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
        target.tvMaintainInfo = Utils.findRequiredViewAsType(source, R.id.tv_maintain_info, "field 'tvMaintainInfo'", TextView.class);
        target.tvMaintainContacts = Utils.findRequiredViewAsType(source, R.id.tv_maintain_contacts, "field 'tvMaintainContacts'", TextView.class);
        target.btnReceiveOrder = Utils.findRequiredViewAsType(source, R.id.btn_receive_order, "field 'btnReceiveOrder'", Button.class);
        target.btnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btn_cancel_order, "field 'btnCancelOrder'", Button.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.llDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_detail_bottom, "field 'llDetailBottom'", PercentLinearLayout.class);
        // tv_left, btn_receive_order, btn_cancel_order and btn_submit are looked up a second time,
        // as plain views, to attach their click listeners.
        tvLeftView = Utils.findRequiredView(source, R.id.tv_left, "method 'clickView'");
        // A debouncing listener lets one tap through and ignores further taps until the main
        // thread has run its reset. A double tap therefore calls clickView once.
        tvLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the final parameter, not the field, so this call reaches the
                // activity until unbind removes the listener.
                target.clickView(v);
            }
        });
        btnReceiveOrderView = Utils.findRequiredView(source, R.id.btn_receive_order, "method 'clickView'");
        btnReceiveOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        btnCancelOrderView = Utils.findRequiredView(source, R.id.btn_cancel_order, "method 'clickView'");
        btnCancelOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        btnSubmitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickView'");
        btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkOrderDetailActivity target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.tvMaintainNum = null;
        target.tvHandleState = null;
        target.tvMaintainContent = null;
        target.gridView = null;
        target.tvMaintainInfo = null;
        target.tvMaintainContacts = null;
        target.btnReceiveOrder = null;
        target.btnCancelOrder = null;
        target.etContent = null;
        target.etTime = null;
        target.btnSubmit = null;
        target.llDetailBottom = null;

        // Each listener holds the activity, so removing them releases it even if the views outlive
        // the binding.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        btnReceiveOrderView.setOnClickListener(null);
        btnReceiveOrderView = null;
        btnCancelOrderView.setOnClickListener(null);
        btnCancelOrderView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
