/*
 * Connects PlaceDetailActivity's fields to views inside a given root view and sends clicks on
 * three views to its onViewClicked, then undoes all of this in unbind. The constructor looks up
 * each view by id through Utils, which requires the view to exist and to have the stated type, and
 * assigns it to the matching field on the target. The three clickable views are also kept in
 * fields of this object so that unbind can detach their listeners. unbind may run only once; a
 * second call throws.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class PlaceDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private PlaceDetailActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners: view2131297587 holds
     * tv_left, view2131298087 holds tv_right, and view2131298186 holds rl_room_zhangdanxinxi.
     */
    private View view2131297587;
    private View view2131298087;
    private View view2131298186;

    @UiThread
    public PlaceDetailActivity_ViewBinding(final PlaceDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_right is both a field and a click source, so it is found once as a plain View, then
        // cast for the field and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131298087 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks and calls doClick, which
        // passes the clicked view on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
        target.tvPlaceStatus = Utils.findRequiredViewAsType(source, R.id.tv_place_status, "field 'tvPlaceStatus'", TextView.class);
        target.tvPlacePartname = Utils.findRequiredViewAsType(source, R.id.tv_place_partname, "field 'tvPlacePartname'", TextView.class);
        target.tvPlaceNumber = Utils.findRequiredViewAsType(source, R.id.tv_place_number, "field 'tvPlaceNumber'", TextView.class);
        target.tvPlaceJianzhumianji = Utils.findRequiredViewAsType(source, R.id.tv_place_jianzhumianji, "field 'tvPlaceJianzhumianji'", TextView.class);
        target.tvPlaceJifeimianji = Utils.findRequiredViewAsType(source, R.id.tv_place_jifeimianji, "field 'tvPlaceJifeimianji'", TextView.class);
        target.tvQyms = Utils.findRequiredViewAsType(source, R.id.tv_qyms, "field 'tvQyms'", TextView.class);
        target.tvYzUsername = Utils.findRequiredViewAsType(source, R.id.tv_yz_username, "field 'tvYzUsername'", TextView.class);
        target.tvYzPhone = Utils.findRequiredViewAsType(source, R.id.tv_yz_phone, "field 'tvYzPhone'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvRoomZhangdanxinxi = Utils.findRequiredViewAsType(source, R.id.tv_room_zhangdanxinxi, "field 'tvRoomZhangdanxinxi'", TextView.class);
        // tv_left and rl_room_zhangdanxinxi have no fields in the activity, so they are looked up
        // only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
        view2131297587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_room_zhangdanxinxi, "method 'onViewClicked'");
        view2131298186 = view;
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
        PlaceDetailActivity target = this.target;
        // Fails at once on a second call instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.tvPlaceName = null;
        target.tvPlaceStatus = null;
        target.tvPlacePartname = null;
        target.tvPlaceNumber = null;
        target.tvPlaceJianzhumianji = null;
        target.tvPlaceJifeimianji = null;
        target.tvQyms = null;
        target.tvYzUsername = null;
        target.tvYzPhone = null;
        target.tvRemark = null;
        target.tvRoomZhangdanxinxi = null;

        // The listeners hold the activity, so removing them leaves the views with no reference
        // back to it.
        view2131298087.setOnClickListener(null);
        view2131298087 = null;
        view2131297587.setOnClickListener(null);
        view2131297587 = null;
        view2131298186.setOnClickListener(null);
        view2131298186 = null;
    }
}
