/*
 * Connects the activity's annotated view fields to views found by id in the source view, and
 * routes taps on tv_left and picImg to onViewClicked. unbind reverses every step: it nulls the
 * fields, removes both click listeners, and drops the activity reference so a second call fails.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class DecorateOvermanDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind. unbind treats null as "already cleared".
     */
    private DecorateOvermanDetailActivity activity;
    /**
     * Kept so unbind can remove the listener that was set on this view.
     */
    private View tvLeftView;
    private View picImgView;

    @UiThread
    public DecorateOvermanDetailActivity_ViewBinding(final DecorateOvermanDetailActivity target, View source) {
        this.activity = target;

        View view;
        // findRequiredView throws when the id is absent from the layout. Its message names the
        // field and the method that needed the view.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // A debouncing listener collapses rapid repeated taps into one call to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views take no clicks, so they are found and cast in a single call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.companyTitleText = Utils.findRequiredViewAsType(source, R.id.company_title_text, "field 'companyTitleText'", TextView.class);
        target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
        target.userPhoneText = Utils.findRequiredViewAsType(source, R.id.user_phone_text, "field 'userPhoneText'", TextView.class);
        target.startTimeText = Utils.findRequiredViewAsType(source, R.id.start_time_text, "field 'startTimeText'", TextView.class);
        target.endTimeText = Utils.findRequiredViewAsType(source, R.id.end_time_text, "field 'endTimeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.picImg, "field 'picImg' and method 'onViewClicked'");
        target.picImg = Utils.castView(view, R.id.picImg, "field 'picImg'", ImageView.class);
        picImgView = view;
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
        DecorateOvermanDetailActivity target = this.activity;
        // A second unbind throws here instead of clearing fields on an activity that is already
        // detached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.companyTitleText = null;
        target.userNameText = null;
        target.userPhoneText = null;
        target.startTimeText = null;
        target.endTimeText = null;
        target.picImg = null;

        // Removing the listeners drops the views' references to the anonymous classes, which hold
        // the target activity.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        picImgView.setOnClickListener(null);
        picImgView = null;

    }
}
