/*
 * Connects the fragment's view fields to the inflated layout by looking up each id and casting it
 * to the field's type, then clears them again on unbind. ButterKnife.bind in the fragment produces
 * this object, and unbind may be called only once.
 */
package com.dorrovio.employeemanager.module.charge.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class RoomUnpaidFeeHistoryFragment_ViewBinding implements Unbinder {
  private RoomUnpaidFeeHistoryFragment target;

  @UiThread
  public RoomUnpaidFeeHistoryFragment_ViewBinding(RoomUnpaidFeeHistoryFragment target, View source) {
    this.target = target;

    // Throws when an id is missing or has the wrong type; the quoted field name goes into the
    // error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.ivEmptyStatus = Utils.findRequiredViewAsType(source, R.id.iv_empty_status, "field 'ivEmptyStatus'", ImageView.class);
    target.tvEmptyTips = Utils.findRequiredViewAsType(source, R.id.tv_empty_tips, "field 'tvEmptyTips'", TextView.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomUnpaidFeeHistoryFragment target = this.target;
    // A second unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before the fields are nulled, so a repeat call fails at
    // the check above.
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.ivEmptyStatus = null;
    target.tvEmptyTips = null;
    target.rlEmptyContent = null;
    target.confirmBtn = null;
    target.cbCheck = null;
    target.tvHeji = null;
  }
}
