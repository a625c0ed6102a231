/*
 * Connects ReleasePermitListFragment's annotated fields to views in the given layout and forwards
 * clicks on the empty view and the search button to its onViewClicked. The constructor does the
 * wiring; unbind undoes it by nulling the fragment's view fields and detaching both listeners, and
 * it may run only once.
 */
package com.dorrovio.employeemanager.module.releasepermit.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ReleasePermitListFragment_ViewBinding implements Unbinder {
    private ReleasePermitListFragment target;

    /**
     * These two views are kept only so unbind can detach their click listeners.
     */
    private View rlEmptyContentView;
    private View searchBtnView;

    @UiThread
    public ReleasePermitListFragment_ViewBinding(final ReleasePermitListFragment target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field or method in the error thrown when a required
        // view is missing from the layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_empty_content, "field 'rlEmptyContent' and method 'onViewClicked'");
        target.rlEmptyContent = Utils.castView(view, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
        rlEmptyContentView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks, so a double tap starts a
        // single refresh.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.searchWord = Utils.findRequiredViewAsType(source, R.id.searchWord, "field 'searchWord'", EditText.class);
        // The search button gets no field, only the click handler.
        view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onViewClicked'");
        searchBtnView = view;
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
        ReleasePermitListFragment target = this.target;
        // A second unbind fails fast instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling refresh is what lets the fragment's null checks drop replies that arrive after
        // unbinding.
        target.recyclerView = null;
        target.refresh = null;
        target.rlEmptyContent = null;
        target.searchWord = null;

        rlEmptyContentView.setOnClickListener(null);
        rlEmptyContentView = null;
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
    }
}
