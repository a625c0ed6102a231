/*
 * Binds the plan-list screen's views into the fields of an EqPlanActivity_252 instance and wires
 * three of those views to its single onClick handler. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the target. For the three clickable views
 * it also keeps its own reference, so that unbind can later detach their listeners. unbind clears
 * every target field and listener and may run only once per binding.
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

import android.view.View;
import android.widget.ImageView;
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
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class EqPlanActivity_252_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null, and that is how a second
     * unbind call is detected.
     */
    private EqPlanActivity_252 target;

    /**
     * Only the three clickable views are kept here, because unbind must still reach them to remove
     * listeners after the target's fields have been nulled.
     */
    private View tvProjectView;
    private View tvTypeView;
    private View llChooseView;

    @UiThread
    public EqPlanActivity_252_ViewBinding(final EqPlanActivity_252 target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the description string names the field and
        // the method so the error message points at both. The view is fetched untyped first so the
        // same instance serves the cast field, the saved reference and the listener.
        view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onClick'");
        target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
        tvProjectView = view;
        // Forwards the click to the activity's shared onClick with the clicked view, so onClick
        // must tell tvProject, tvType and llChoose apart by view; the debouncing base ignores
        // rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        tvTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handler are bound in one step, failing if the id is missing or the
        // view is not of the given class.
        target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", LinearLayout.class);
        target.rvEqList = Utils.findRequiredViewAsType(source, R.id.rv_eq_list, "field 'rvEqList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
        target.rvChooseProject = Utils.findRequiredViewAsType(source, R.id.rv_choose_project, "field 'rvChooseProject'", RecyclerView.class);
        target.rvChooseType = Utils.findRequiredViewAsType(source, R.id.rv_choose_type, "field 'rvChooseType'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onClick'");
        target.llChoose = Utils.castView(view, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
        llChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EqPlanActivity_252 target = this.target;
        // Reading the field into a local and nulling it before the work makes a repeated unbind
        // fail fast here instead of touching already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProject = null;
        target.tvType = null;
        target.rlFilter = null;
        target.rvEqList = null;
        target.refresh = null;
        target.rlEmptyContent = null;
        target.rvChooseProject = null;
        target.rvChooseType = null;
        target.llChoose = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;

        // Removing the listeners drops the views' hold on the anonymous listeners, which each
        // capture the target activity.
        tvProjectView.setOnClickListener(null);
        tvProjectView = null;
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        llChooseView.setOnClickListener(null);
        llChooseView = null;
    }
}
