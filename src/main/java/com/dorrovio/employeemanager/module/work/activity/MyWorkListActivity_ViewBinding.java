/*
 * Connects the views of MyWorkListActivity's layout to the activity's fields. The constructor
 * looks up each required view by id under source and stores it on the activity, cast to the
 * field's type. unbind later sets those fields back to null. Create the binder after the layout is
 * in place, and call unbind at most once.
 */
package com.dorrovio.employeemanager.module.work.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.magicindicator.MagicIndicator;

public class MyWorkListActivity_ViewBinding implements Unbinder {
    private MyWorkListActivity target;

    @UiThread
    public MyWorkListActivity_ViewBinding(MyWorkListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the id is missing or
        // the view has another type, so a layout mismatch shows up here rather than as a later
        // null.
        target.tabsRepair = Utils.findRequiredViewAsType(source, R.id.tabs_repair, "field 'tabsRepair'", MagicIndicator.class);
        target.vpRepair = Utils.findRequiredViewAsType(source, R.id.vp_repair, "field 'vpRepair'", ViewPager.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWorkListActivity target = this.target;
        // A second call finds target already null and throws. The binder drops its own reference
        // before it clears the activity's fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabsRepair = null;
        target.vpRepair = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
    }
}
