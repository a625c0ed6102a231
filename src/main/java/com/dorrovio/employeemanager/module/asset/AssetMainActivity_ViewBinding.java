/*
 * Connects AssetMainActivity's three TextView fields and its six menu buttons to the inflated
 * layout. Every button forwards its own view to onViewClicked, which tells them apart by id.
 * unbind clears the fields and detaches all six listeners, and a second call throws.
 */
package com.dorrovio.employeemanager.module.asset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class AssetMainActivity_ViewBinding implements Unbinder {
    private AssetMainActivity target;

    /**
     * Each menu view is kept only so that unbind can detach its listener.
     */
    private View downMenuView;
    private View scanMenuView;
    private View lookMenuView;
    private View submitMenuView;
    private View onlineMenuView;
    private View onlineScanMenuView;

    @UiThread
    public AssetMainActivity_ViewBinding(final AssetMainActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type makes binding fail here.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.submitCount = Utils.findRequiredViewAsType(source, R.id.asset_main_submit_count, "field 'submitCount'", TextView.class);
        // The download menu leads to plan list mode 1.
        view = Utils.findRequiredView(source, R.id.asset_main_down_menu, "method 'onViewClicked'");
        downMenuView = view;
        // Debounced, so a burst of taps on one menu results in a single handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        // The scan menu leads to plan list mode 2.
        view = Utils.findRequiredView(source, R.id.asset_main_scan_menu, "method 'onViewClicked'");
        scanMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        // The view menu leads to plan list mode 3.
        view = Utils.findRequiredView(source, R.id.asset_main_look_menu, "method 'onViewClicked'");
        lookMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        // The submit menu starts the upload chain with fromKey true.
        view = Utils.findRequiredView(source, R.id.asset_main_submit_menu, "method 'onViewClicked'");
        submitMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        // The online menu leads to plan list mode 4.
        view = Utils.findRequiredView(source, R.id.asset_main_online_menu, "method 'onViewClicked'");
        onlineMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        // The online scan menu leads to plan list mode 5.
        view = Utils.findRequiredView(source, R.id.asset_main_online_scan_menu, "method 'onViewClicked'");
        onlineScanMenuView = view;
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
        AssetMainActivity target = this.target;
        // The guard makes a second unbind fail instead of silently clearing fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so the guard catches any later call.
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.submitCount = null;

        // Detaching each listener stops the buttons from keeping a reference to the activity.
        downMenuView.setOnClickListener(null);
        downMenuView = null;
        scanMenuView.setOnClickListener(null);
        scanMenuView = null;
        lookMenuView.setOnClickListener(null);
        lookMenuView = null;
        submitMenuView.setOnClickListener(null);
        submitMenuView = null;
        onlineMenuView.setOnClickListener(null);
        onlineMenuView = null;
        onlineScanMenuView.setOnClickListener(null);
        onlineScanMenuView = null;
    }
}
