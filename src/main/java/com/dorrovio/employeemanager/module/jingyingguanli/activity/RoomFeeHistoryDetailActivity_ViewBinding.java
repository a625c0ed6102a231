/*
 * Connects RoomFeeHistoryDetailActivity's annotated fields to views in its layout and releases
 * them later. ButterKnife.bind(activity) builds this object with the activity's content view as
 * the source. The constructor looks up each id, casts the view to the field's type and stores it
 * in the activity. unbind clears the same fields. The target reference is the only state, and it
 * records whether the bindings are still live.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class RoomFeeHistoryDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which checks it to reject a second call.
     */
    private RoomFeeHistoryDetailActivity target;

    @UiThread
    public RoomFeeHistoryDetailActivity_ViewBinding(RoomFeeHistoryDetailActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type makes binding fail with
        // the quoted field name in the message, instead of leaving the field null.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRoomJiaofeixiangmu = Utils.findRequiredViewAsType(source, R.id.tv_room_jiaofeixiangmu, "field 'tvRoomJiaofeixiangmu'", TextView.class);
        target.tvRoomJiaofeizhouqi = Utils.findRequiredViewAsType(source, R.id.tv_room_jiaofeizhouqi, "field 'tvRoomJiaofeizhouqi'", TextView.class);
        target.tvRoomYingshoujine = Utils.findRequiredViewAsType(source, R.id.tv_room_yingshoujine, "field 'tvRoomYingshoujine'", TextView.class);
        target.tvRoomJianmianjine = Utils.findRequiredViewAsType(source, R.id.tv_room_jianmianjine, "field 'tvRoomJianmianjine'", TextView.class);
        target.tvRoomShishoujine = Utils.findRequiredViewAsType(source, R.id.tv_room_shishoujine, "field 'tvRoomShishoujine'", TextView.class);
        target.tvRoomJiaokuanren = Utils.findRequiredViewAsType(source, R.id.tv_room_jiaokuanren, "field 'tvRoomJiaokuanren'", TextView.class);
        target.tvRoomShoukuanren = Utils.findRequiredViewAsType(source, R.id.tv_room_shoukuanren, "field 'tvRoomShoukuanren'", TextView.class);
        target.tvRoomShoukuanshijian = Utils.findRequiredViewAsType(source, R.id.tv_room_shoukuanshijian, "field 'tvRoomShoukuanshijian'", TextView.class);
        target.tvRoomShangcidushu = Utils.findRequiredViewAsType(source, R.id.tv_room_shangcidushu, "field 'tvRoomShangcidushu'", TextView.class);
        target.tvRoomBencidushu = Utils.findRequiredViewAsType(source, R.id.tv_room_bencidushu, "field 'tvRoomBencidushu'", TextView.class);
        // The row containers are bound as LinearLayout so the activity can switch their
        // visibility.
        target.llRoomShangcidushu = Utils.findRequiredViewAsType(source, R.id.ll_room_shangcidushu, "field 'llRoomShangcidushu'", LinearLayout.class);
        target.llRoomBencidushu = Utils.findRequiredViewAsType(source, R.id.ll_room_bencidushu, "field 'llRoomBencidushu'", LinearLayout.class);
        target.tvRoomYongliang = Utils.findRequiredViewAsType(source, R.id.tv_room_yongliang, "field 'tvRoomYongliang'", TextView.class);
        target.llRoomYongliang = Utils.findRequiredViewAsType(source, R.id.ll_room_yongliang, "field 'llRoomYongliang'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be cleared before the views are released, so this object
        // counts as unbound from here on.
        RoomFeeHistoryDetailActivity target = this.target;
        // Calling unbind a second time is a usage error and is reported, not silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field keeps the activity from holding on to views after unbinding; this
        // list must match the constructor's so that no field is left set.
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRoomJiaofeixiangmu = null;
        target.tvRoomJiaofeizhouqi = null;
        target.tvRoomYingshoujine = null;
        target.tvRoomJianmianjine = null;
        target.tvRoomShishoujine = null;
        target.tvRoomJiaokuanren = null;
        target.tvRoomShoukuanren = null;
        target.tvRoomShoukuanshijian = null;
        target.tvRoomShangcidushu = null;
        target.tvRoomBencidushu = null;
        target.llRoomShangcidushu = null;
        target.llRoomBencidushu = null;
        target.tvRoomYongliang = null;
        target.llRoomYongliang = null;
    }
}
