/*
 * Sets MyInfoActivity's annotated view fields from the root view and clears them on unbind. Each
 * lookup uses findRequiredViewAsType, so a missing id or wrong view class fails at bind time with
 * a message naming the field. unbind nulls the target reference first, so only the first call
 * clears the ten fields and any later call throws IllegalStateException.
 */
package com.dorrovio.employeemanager.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
    private MyInfoActivity target;

    @UiThread
    public MyInfoActivity_ViewBinding(MyInfoActivity target, View source) {
        this.target = target;

        // Each lookup is independent, so their order has no effect. The description string appears
        // only in the failure message.
        target.rightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'rightArrow'", ImageView.class);
        target.myPersonalIcon = Utils.findRequiredViewAsType(source, R.id.myPersonalIcon, "field 'myPersonalIcon'", ImageView.class);
        target.rlMyPhoto = Utils.findRequiredViewAsType(source, R.id.rl_my_photo, "field 'rlMyPhoto'", RelativeLayout.class);
        target.myPersonalName = Utils.findRequiredViewAsType(source, R.id.myPersonalName, "field 'myPersonalName'", TextView.class);
        target.myPersonalSex = Utils.findRequiredViewAsType(source, R.id.myPersonalSex, "field 'myPersonalSex'", TextView.class);
        target.myPersonalPhoneNumber = Utils.findRequiredViewAsType(source, R.id.myPersonalPhoneNumber, "field 'myPersonalPhoneNumber'", TextView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbinding, any use of these fields sees null rather than a view from the old
        // layout.
        target.rightArrow = null;
        target.myPersonalIcon = null;
        target.rlMyPhoto = null;
        target.myPersonalName = null;
        target.myPersonalSex = null;
        target.myPersonalPhoneNumber = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
    }
}
