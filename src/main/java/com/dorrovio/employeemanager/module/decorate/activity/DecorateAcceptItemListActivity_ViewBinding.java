/*
 * Binds the views of DecorateAcceptItemListActivity's layout into its fields and sends clicks on
 * the empty-content area, the right button and the left title view to the activity's
 * onViewClicked. The constructor does all lookups and listener setup at once. unbind reverses it
 * by clearing the fields and detaching the listeners, and it may run only once.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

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

public class DecorateAcceptItemListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null target marks bindings as already cleared.
     */
    private DecorateAcceptItemListActivity target;

    /**
     * Kept only so unbind can detach the click listener later; for tv_left this is the only
     * reference, since the activity has no field for it.
     */
    private View rlEmptyContentView;
    private View rightBtnView;
    private View tvLeftView;

    /**
     * Each required lookup fails with the quoted description if the layout lacks that id, so the
     * layout must contain all six bound ids plus tv_left.
     */
    @UiThread
    public DecorateAcceptItemListActivity_ViewBinding(final DecorateAcceptItemListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        // The description names both the field and the method, so a missing view reports both
        // uses.
        view = Utils.findRequiredView(source, R.id.rl_empty_content, "field 'rlEmptyContent' and method 'onViewClicked'");
        target.rlEmptyContent = Utils.castView(view, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
        rlEmptyContentView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.summaryEd = Utils.findRequiredViewAsType(source, R.id.summary_edit, "field 'summaryEd'", EditText.class);
        // Only the click is bound here; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A second call throws IllegalStateException, because the first call nulls target before
     * anything else.
     */
    @Override
    @CallSuper
    public void unbind() {
        DecorateAcceptItemListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.refresh = null;
        target.rlEmptyContent = null;
        target.rightBtn = null;
        target.summaryEd = null;

        // The anonymous listeners capture target, so removing them drops the views' reference to
        // the activity.
        rlEmptyContentView.setOnClickListener(null);
        rlEmptyContentView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
