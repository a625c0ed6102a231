/*
 * Connects the six view fields of WorkInfoParentAndLocationViewHolder to views found under a
 * source view, and clears them again on unbind. The constructor looks up each id and assigns the
 * result to the target. unbind may run only once per binding.
 */
package com.dorrovio.employeemanager.module.work.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class WorkInfoParentAndLocationViewHolder_ViewBinding implements Unbinder {
    private WorkInfoParentAndLocationViewHolder target;

    @UiThread
    public WorkInfoParentAndLocationViewHolder_ViewBinding(WorkInfoParentAndLocationViewHolder target, View source) {
        this.target = target;

        // Utils.findRequiredView throws if the id is missing under source. The other lookups also
        // check the view's type, while this divider is kept as a plain View.
        target.parentWorkLine = Utils.findRequiredView(source, R.id.view_parentWork_line, "field 'parentWorkLine'");
        target.parentWorkLayout = Utils.findRequiredViewAsType(source, R.id.view_parentWorkLayout, "field 'parentWorkLayout'", LinearLayout.class);
        target.tvParentWorkDescribe = Utils.findRequiredViewAsType(source, R.id.tv_parentWorkDescribe, "field 'tvParentWorkDescribe'", TextView.class);
        target.locatingInfoLayout = Utils.findRequiredViewAsType(source, R.id.locatingInfoLayout, "field 'locatingInfoLayout'", RelativeLayout.class);
        target.tvLocatingInfo = Utils.findRequiredViewAsType(source, R.id.tv_locatingInfo, "field 'tvLocatingInfo'", TextView.class);
        target.thumbMapImg = Utils.findRequiredViewAsType(source, R.id.thumbMapImg, "field 'thumbMapImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkInfoParentAndLocationViewHolder target = this.target;
        // A second unbind finds target null and throws, so each binding is cleared at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is set to null before the fields are cleared, so this binding no longer holds the
        // view holder.
        this.target = null;

        target.parentWorkLine = null;
        target.parentWorkLayout = null;
        target.tvParentWorkDescribe = null;
        target.locatingInfoLayout = null;
        target.tvLocatingInfo = null;
        target.thumbMapImg = null;
    }
}
