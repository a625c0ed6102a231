/*
 * Binds WareHouseManagerActivity to its layout. The constructor finds the title view and three
 * clickable views by id, and each click passes through a debouncing listener to onViewClicked.
 * unbind clears the title field and the listeners, and it can run only once.
 */
package com.dorrovio.employeemanager.module.warehouse.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class WareHouseManagerActivity_ViewBinding implements Unbinder {
    private WareHouseManagerActivity target;

    /**
     * Kept only so unbind can detach the listeners, since the activity has no fields for these
     * views.
     */
    private View viewTvLeft;
    private View viewEnterWare;
    private View viewExitWare;

    @UiThread
    public WareHouseManagerActivity_ViewBinding(final WareHouseManagerActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup raises an error naming the field or method from the description string
        // when the id is missing from the layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
        viewTvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ware_house_enter_ware, "method 'onViewClicked'");
        viewEnterWare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ware_house_exit_ware, "method 'onViewClicked'");
        viewExitWare = view;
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
        WareHouseManagerActivity target = this.target;
        // A null target marks a binding that is already cleared, so a second call throws rather
        // than touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewEnterWare.setOnClickListener(null);
        viewEnterWare = null;
        viewExitWare.setOnClickListener(null);
        viewExitWare = null;
    }
}
