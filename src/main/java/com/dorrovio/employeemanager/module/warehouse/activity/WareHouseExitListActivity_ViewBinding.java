/*
 * Connects WareHouseExitListActivity to its layout. The constructor finds each view by id in
 * source and stores it in the activity's fields. It gives five of these views click listeners that
 * all forward to onViewClicked, which switches on the view id. unbind later clears the fields and
 * listeners, and it may run only once per binding.
 */
package com.dorrovio.employeemanager.module.warehouse.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class WareHouseExitListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which treats a null value as a sign that the bindings are already
     * gone.
     */
    private WareHouseExitListActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners. The activity has no
     * fields for tv_left and search_btn, so these are the binding's only references to them.
     */
    private View viewWareText;
    private View viewRecipientText;
    private View viewTvRight;
    private View viewTvLeft;
    private View viewSearchBtn;

    @UiThread
    public WareHouseExitListActivity_ViewBinding(final WareHouseExitListActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup raises an error naming the field from the description string when the
        // id is absent or the view has a different type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.numEdit = Utils.findRequiredViewAsType(source, R.id.num_edit, "field 'numEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ware_text, "field 'wareText' and method 'onViewClicked'");
        target.wareText = Utils.castView(view, R.id.ware_text, "field 'wareText'", TextView.class);
        viewWareText = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap opens the picker only once.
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
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
        viewTvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
        viewSearchBtn = view;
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
        WareHouseExitListActivity target = this.target;
        // A second call throws here, before it reaches the view fields, which are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.numEdit = null;
        target.wareText = null;
        target.recipientText = null;
        target.rlEmptyContent = null;
        target.recyclerview = null;
        target.refresh = null;
        target.tvRight = null;

        // Removing each listener drops its reference to the activity, and then the stored view is
        // cleared.
        viewWareText.setOnClickListener(null);
        viewWareText = null;
        viewRecipientText.setOnClickListener(null);
        viewRecipientText = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewSearchBtn.setOnClickListener(null);
        viewSearchBtn = null;
    }
}
