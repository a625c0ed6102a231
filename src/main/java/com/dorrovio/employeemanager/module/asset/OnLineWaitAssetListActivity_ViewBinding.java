/*
 * Attaches OnLineWaitAssetListActivity's text fields, empty-state layout and RecyclerView to views
 * in the source hierarchy, and routes clicks on the organization-name row to onViewClicked. The
 * row is kept so unbind can remove its listener. unbind must be called only once after
 * construction: it nulls the fields and clears target, and a repeated call throws.
 */
package com.dorrovio.employeemanager.module.asset;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class OnLineWaitAssetListActivity_ViewBinding implements Unbinder {
    private OnLineWaitAssetListActivity target;

    /**
     * Keeps the organization-name row only so unbind can detach its click listener; the name is
     * used as it stands.
     */
    private View view2131296657;

    @UiThread
    public OnLineWaitAssetListActivity_ViewBinding(final OnLineWaitAssetListActivity target, View source) {
        this.target = target;

        View view;
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.down_asset_name_text, "field 'nameText'", TextView.class);
        target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
        // Required lookups fail at once if the layout lacks these ids or the views have other
        // types, rather than leaving null fields for later code.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_asset_data_list_recyclerview, "field 'recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.down_asset_name_layout, "method 'onViewClicked'");
        view2131296657 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so onViewClicked can check its id before opening the
                // dialog.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnLineWaitAssetListActivity target = this.target;
        // Detects a repeated unbind, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.nameText = null;
        target.rlEmptyContent = null;
        target.recyclerview = null;

        // Clearing the listener removes its reference to target, so the row no longer keeps the
        // activity reachable.
        view2131296657.setOnClickListener(null);
        view2131296657 = null;
    }
}
