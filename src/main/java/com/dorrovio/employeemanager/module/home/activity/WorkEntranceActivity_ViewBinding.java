/*
 * Fills WorkEntranceActivity's seven bound view fields from its layout and nulls them on unbind.
 * Click handling is left to the activity itself.
 */
package com.dorrovio.employeemanager.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class WorkEntranceActivity_ViewBinding implements Unbinder {
    private WorkEntranceActivity activity;

    @UiThread
    public WorkEntranceActivity_ViewBinding(WorkEntranceActivity activity, View view) {
        this.activity = activity;
        activity.tvLeft = Utils.findRequiredViewAsType(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.ivRight = Utils.findRequiredViewAsType(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        activity.tvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        activity.llWdgz = Utils.findRequiredViewAsType(view, R.id.ll_wdgz, "field 'llWdgz'", LinearLayout.class);
        activity.llWzpdgz = Utils.findRequiredViewAsType(view, R.id.ll_wzpdgz, "field 'llWzpdgz'", LinearLayout.class);
        // This lookup is required even though the activity hides the view at first, so the layout
        // must still contain it.
        activity.llWgldgz = Utils.findRequiredViewAsType(view, R.id.ll_wgldgz, "field 'llWgldgz'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkEntranceActivity activity = this.activity;
        // A second unbind throws, because the first call clears the activity reference before the
        // seven fields are set to null.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.tvLeft = null;
        activity.tvTitle = null;
        activity.ivRight = null;
        activity.tvRight = null;
        activity.llWdgz = null;
        activity.llWzpdgz = null;
        activity.llWgldgz = null;
    }
}
