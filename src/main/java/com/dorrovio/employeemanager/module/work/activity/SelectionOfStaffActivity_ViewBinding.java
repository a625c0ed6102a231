/*
 * Connects SelectionOfStaffActivity's layout views to its fields. The constructor looks up each
 * required view by id under source and casts it to the field's type. unbind sets the fields back
 * to null. No click listeners are installed here, because the activity wires its own clicks after
 * binding.
 */
package com.dorrovio.employeemanager.module.work.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SelectionOfStaffActivity_ViewBinding implements Unbinder {
    private SelectionOfStaffActivity target;

    @UiThread
    public SelectionOfStaffActivity_ViewBinding(SelectionOfStaffActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is missing from the layout
        // or the view is of another type.
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.rvChooseStaff = Utils.findRequiredViewAsType(source, R.id.rv_choose_staff, "field 'rvChooseStaff'", RecyclerView.class);
        target.rvStaff = Utils.findRequiredViewAsType(source, R.id.rv_staff, "field 'rvStaff'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectionOfStaffActivity target = this.target;
        // A second call throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSearch = null;
        target.rvChooseStaff = null;
        target.rvStaff = null;
        target.refresh = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.tvTitle = null;
    }
}
