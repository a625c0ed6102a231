/*
 * Connects CarportDetailEditActivity's view fields to the views of its inflated layout. It routes
 * five clickable views to the single onViewClicked, which must tell them apart by the view's id.
 * The constructor stops with an exception naming the field or method if a view is missing or of
 * the wrong class. unbind nulls the fields and takes the listeners off; it may run only once, and
 * a second call throws.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

/**
 * Binds the views of CarportDetailEditActivity and routes the four picker rows and the commit
 * button to its onViewClicked.
 */
public class CarportDetailEditActivity_ViewBinding implements Unbinder {
    private CarportDetailEditActivity target;
    /**
     * One slot per id in the constructor's ids array; the two lengths must match, or the loop runs
     * past the end or unbind meets an empty slot.
     */
    private final View[] clickViews = new View[5];

    @UiThread
    public CarportDetailEditActivity_ViewBinding(final CarportDetailEditActivity target, View source) {
        this.target = target;
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRoomcheweimingcheng = Utils.findRequiredViewAsType(source, R.id.tv_roomcheweimingcheng, "field 'tvRoomcheweimingcheng'", TextView.class);
        target.tvCheweibianhao = Utils.findRequiredViewAsType(source, R.id.tv_cheweibianhao, "field 'tvCheweibianhao'", TextView.class);
        target.tvCheweizhuantai = Utils.findRequiredViewAsType(source, R.id.tv_cheweizhuantai, "field 'tvCheweizhuantai'", TextView.class);
        target.tvTingcheweizhi = Utils.findRequiredViewAsType(source, R.id.tv_tingcheweizhi, "field 'tvTingcheweizhi'", TextView.class);
        target.tvCheweigongneng = Utils.findRequiredViewAsType(source, R.id.tv_cheweigongneng, "field 'tvCheweigongneng'", TextView.class);
        // The field tvChongdianzhuang is bound to the id tv_chongdianzhuanchewei; the two names
        // differ.
        target.tvChongdianzhuang = Utils.findRequiredViewAsType(source, R.id.tv_chongdianzhuanchewei, "field 'tvChongdianzhuang'", TextView.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // The four picker rows, then the commit button, in clickViews order.
        int[] ids = {R.id.rl_cheweizhuantai, R.id.rl_tingcheweizhi, R.id.rl_cheweigongneng, R.id.rl_chongdianzhuanchewei, R.id.btn_commit};
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            // The debounce flag is shared by all debouncing listeners, so a click on one view also
            // blocks a click on another in the same frame.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onViewClicked(clickedView);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        CarportDetailEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields, so the check above makes a later unbind throw.
        this.target = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.tvRoomcheweimingcheng = null;
        target.tvCheweibianhao = null;
        target.tvCheweizhuantai = null;
        target.tvTingcheweizhi = null;
        target.tvCheweigongneng = null;
        target.tvChongdianzhuang = null;
        target.etNote = null;
        target.tvCount = null;
        // Removes each listener's reference to target from its view, so the views no longer keep
        // the activity reachable.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
    }
}
