/*
 * Binds nine views of DecorateAssignStaffActivity's layout into its `@BindView` fields, each one
 * required and type-checked by id. `unbind()` nulls them all once and throws on any later call. No
 * click listeners are attached here, because the activity installs its own, so unbinding has no
 * listeners to remove.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class DecorateAssignStaffActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until the first `unbind()`, and checked there as the guard against a repeated call.
     */
    private DecorateAssignStaffActivity target;

    @UiThread
    public DecorateAssignStaffActivity_ViewBinding(DecorateAssignStaffActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class raises an error naming the quoted field, so
        // layout and field types must stay in step.
        target.rcStaff = Utils.findRequiredViewAsType(source, R.id.rc_staff, "field 'rcStaff'", RecyclerView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking a local copy and clearing `this.target` first makes any later `unbind()` fail at
        // the guard.
        DecorateAssignStaffActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so its listeners or callbacks must not
        // use them once unbound.
        target.rcStaff = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.refresh = null;
        target.rlEmptyContent = null;
        target.etSearch = null;
        target.searchBtn = null;
    }
}
