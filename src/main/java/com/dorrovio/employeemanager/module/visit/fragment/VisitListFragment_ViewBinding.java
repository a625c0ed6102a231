/*
 * Connects the views of the visit list fragment's layout to its fields and routes taps on the
 * empty view and on the search button to onViewClicked. The constructor looks each view up by id,
 * casts it where a field needs a type, and keeps the two clickable views so unbind can remove
 * their listeners. unbind clears the target first and then every field and listener, so a second
 * call throws.
 */
package com.dorrovio.employeemanager.module.visit.fragment;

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

public class VisitListFragment_ViewBinding implements Unbinder {
    private View emptyContentView;
    private VisitListFragment target;
    private View searchBtnView;

    @UiThread
    public VisitListFragment_ViewBinding(VisitListFragment visitListFragment, View view) {
        this.target = visitListFragment;
        visitListFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        visitListFragment.refresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        // The empty view is both a field and a click source, so it is looked up once and then
        // cast. The description text names both uses in the error raised if the id is missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.rl_empty_content, "field 'rlEmptyContent' and method 'onViewClicked'");
        visitListFragment.rlEmptyContent = Utils.castView(findRequiredView, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
        this.emptyContentView = findRequiredView;
        // DebouncingOnClickListener drops clicks that follow too closely on the previous one, so a
        // rapid double tap does not start two refreshes.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                visitListFragment.onViewClicked(view2);
            }
        });
        visitListFragment.searchWord = Utils.findRequiredViewAsType(view, R.id.searchWord, "field 'searchWord'", EditText.class);
        // The search button has no field; only its listener is bound, and the view is kept solely
        // so unbind can detach that listener.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.searchBtn, "method 'onViewClicked'");
        this.searchBtnView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                visitListFragment.onViewClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitListFragment visitListFragment = this.target;
        if (visitListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        visitListFragment.recyclerView = null;
        visitListFragment.refresh = null;
        visitListFragment.rlEmptyContent = null;
        visitListFragment.searchWord = null;
        this.emptyContentView.setOnClickListener(null);
        this.emptyContentView = null;
        this.searchBtnView.setOnClickListener(null);
        this.searchBtnView = null;
    }
}
