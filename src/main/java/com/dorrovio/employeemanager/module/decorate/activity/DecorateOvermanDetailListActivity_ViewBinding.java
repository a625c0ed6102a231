/*
 * Connects the list activity's five view fields to views found by id. Only rl_empty_content gets a
 * click listener here, which forwards to onViewClicked. unbind nulls the fields and removes that
 * one listener, and a second unbind call throws.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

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
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class DecorateOvermanDetailListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind. unbind treats null as "already cleared".
     */
    private DecorateOvermanDetailListActivity activity;
    private View rlEmptyContentView;

    @UiThread
    public DecorateOvermanDetailListActivity_ViewBinding(final DecorateOvermanDetailListActivity target, View source) {
        this.activity = target;

        // tv_left gets no listener here, because its click handler is set in initData.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        // findRequiredView throws when the id is missing. Its message names the field and the
        // method that needed it.
        View view = Utils.findRequiredView(source, R.id.rl_empty_content, "field 'rlEmptyContent' and method 'onViewClicked'");
        target.rlEmptyContent = Utils.castView(view, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
        rlEmptyContentView = view;
        // A debouncing listener collapses rapid repeated taps into one retry.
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
        DecorateOvermanDetailListActivity target = this.activity;
        // A repeated unbind throws instead of clearing an activity that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.refresh = null;
        target.rlEmptyContent = null;

        // Removing the listener drops the view's reference to the handler, which holds the target
        // activity.
        rlEmptyContentView.setOnClickListener(null);
        rlEmptyContentView = null;

    }
}
