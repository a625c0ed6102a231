/*
 * Attaches the five views of the visit list screen to fields of a VisitListActivity and later
 * detaches them. The constructor looks each view up by id in the given root view and casts it to
 * the field's type. unbind drops the stored target and then nulls every field it set, so the
 * activity no longer holds the views.
 */
package com.dorrovio.employeemanager.module.visit.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.magicindicator.MagicIndicator;

public class VisitListActivity_ViewBinding implements Unbinder {
    private VisitListActivity target;

    @UiThread
    public VisitListActivity_ViewBinding(VisitListActivity visitListActivity, View view) {
        this.target = visitListActivity;
        visitListActivity.tvLeft = Utils.findRequiredViewAsType(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        visitListActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        visitListActivity.magicindicator = Utils.findRequiredViewAsType(view, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
        visitListActivity.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        visitListActivity.tvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitListActivity visitListActivity = this.target;
        if (visitListActivity == null) {
            // A second unbind finds target already null and fails here, so each binding can be
            // released only once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        visitListActivity.tvLeft = null;
        visitListActivity.tvTitle = null;
        visitListActivity.magicindicator = null;
        visitListActivity.viewpager = null;
        visitListActivity.tvRight = null;
    }
}
