/*
 * Connects an AddWareHouseExitActivity to its inflated layout. The constructor looks up each
 * required view in source, stores the ones the activity keeps as fields, and attaches debounced
 * click listeners that all forward to the activity's single onViewClicked handler. The binding
 * keeps its own reference to every clicked view so that unbind can later detach those listeners
 * and null both its references and the activity's fields. Construction runs on the UI thread once
 * the layout exists, and unbind may run only once.
 */
package com.dorrovio.employeemanager.module.warehouse.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class AddWareHouseExitActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private AddWareHouseExitActivity target;

    /**
     * Each clicked view is held here, even when the activity has no field for it, because unbind
     * needs it to remove the listener.
     */
    private View viewWareText;
    private View viewBtnReload;
    private View viewQrscanBtn;
    private View viewRecipientText;
    private View viewTvLeft;
    private View viewSearchShopBtn;
    private View viewDelBtn;
    private View viewConfirmBtn;

    @UiThread
    public AddWareHouseExitActivity_ViewBinding(AddWareHouseExitActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is absent
        // from the layout or the view has a different type. A layout that drops one of these ids
        // therefore breaks construction rather than leaving a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.dataErrorLayout = Utils.findRequiredViewAsType(source, R.id.data_error_layout, "field 'dataErrorLayout'", LinearLayout.class);
        View view;
        // ware_text is both a field and a click target. It is found once as a plain View, cast for
        // the field, and kept as that same View for the listener.
        view = Utils.findRequiredView(source, R.id.ware_text, "field 'wareText' and method 'onViewClicked'");
        target.wareText = Utils.castView(view, R.id.ware_text, "field 'wareText'", TextView.class);
        viewWareText = view;
        // The listener captures the constructor's target, so it keeps the activity reachable until
        // unbind removes it. DebouncingOnClickListener filters out rapid repeated clicks before
        // forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.recipient_text, "field 'recipientText' and method 'onViewClicked'");
        target.recipientText = Utils.castView(view, R.id.recipient_text, "field 'recipientText'", TextView.class);
        viewRecipientText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.numText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'numText'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
        // The remaining six views are click targets only. The activity has no fields for them, so
        // this binding holds the only references to them.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
        viewTvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reload, "method 'onViewClicked'");
        viewBtnReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_shop_btn, "method 'onViewClicked'");
        viewSearchShopBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qrscan_btn, "method 'onViewClicked'");
        viewQrscanBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_btn, "method 'onViewClicked'");
        viewDelBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
        viewConfirmBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and the field is nulled before anything is cleared, so a
        // second call throws IllegalStateException instead of touching the views twice.
        AddWareHouseExitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.dataErrorLayout = null;
        target.wareText = null;
        target.recipientText = null;
        target.rlEmptyContent = null;
        target.recyclerview = null;
        target.numText = null;
        target.dateText = null;

        // Removing each listener drops the captured activity reference from views that may outlive
        // it. The view is then released from this binding.
        viewWareText.setOnClickListener(null);
        viewWareText = null;
        viewRecipientText.setOnClickListener(null);
        viewRecipientText = null;
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewBtnReload.setOnClickListener(null);
        viewBtnReload = null;
        viewSearchShopBtn.setOnClickListener(null);
        viewSearchShopBtn = null;
        viewQrscanBtn.setOnClickListener(null);
        viewQrscanBtn = null;
        viewDelBtn.setOnClickListener(null);
        viewDelBtn = null;
        viewConfirmBtn.setOnClickListener(null);
        viewConfirmBtn = null;
    }
}
