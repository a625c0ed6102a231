/*
 * Connects RoomFeePaySuccessActivity's annotated view fields and its @OnClick handler to views in
 * the layout, and undoes both on unbind. The constructor assigns each required view. For the two
 * buttons it also installs a debouncing listener that forwards to target.onClick, and keeps each
 * button view so unbind can detach its listener. unbind clears the target first, so a second call
 * throws.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class RoomFeePaySuccessActivity_ViewBinding implements Unbinder {
    private RoomFeePaySuccessActivity target;

    /**
     * Held apart from the target's fields because unbind nulls those fields but still needs these
     * views to remove their listeners.
     */
    private View viewGoToFangwu;
    private View viewGoToYiJiaozhangdan;

    @UiThread
    public RoomFeePaySuccessActivity_ViewBinding(final RoomFeePaySuccessActivity target, View source) {
        this.target = target;

        // A temporary that is reused for both buttons: the raw view is kept for the listener
        // before being cast into the field.
        View view;
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvShoukuanjine = Utils.findRequiredViewAsType(source, R.id.tv_shoukuanjine, "field 'tvShoukuanjine'", TextView.class);
        target.tvShoukuanfangshi = Utils.findRequiredViewAsType(source, R.id.tv_shoukuanfangshi, "field 'tvShoukuanfangshi'", TextView.class);
        // The description names both the field and the method, so a missing button is reported
        // against both uses.
        view = Utils.findRequiredView(source, R.id.btn_goToFangwu, "field 'btnGoToFangwu' and method 'onClick'");
        target.btnGoToFangwu = Utils.castView(view, R.id.btn_goToFangwu, "field 'btnGoToFangwu'", Button.class);
        viewGoToFangwu = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a
        // double tap cannot post PaySuccess or start the history screen twice. Both buttons call
        // the same onClick, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_goToYiJiaozhangdan, "field 'btnGoToYiJiaozhangdan' and method 'onClick'");
        target.btnGoToYiJiaozhangdan = Utils.castView(view, R.id.btn_goToYiJiaozhangdan, "field 'btnGoToYiJiaozhangdan'", Button.class);
        viewGoToYiJiaozhangdan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomFeePaySuccessActivity target = this.target;
        // A second unbind is rejected, because the views and listeners below have already been
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.tvShoukuanjine = null;
        target.tvShoukuanfangshi = null;
        target.btnGoToFangwu = null;
        target.btnGoToYiJiaozhangdan = null;

        // Removing the listeners breaks the link from the button views back to the activity
        // through the anonymous listener classes.
        viewGoToFangwu.setOnClickListener(null);
        viewGoToFangwu = null;
        viewGoToYiJiaozhangdan.setOnClickListener(null);
        viewGoToYiJiaozhangdan = null;
    }
}
