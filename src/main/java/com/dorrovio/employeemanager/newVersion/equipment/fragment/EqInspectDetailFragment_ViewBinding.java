/*
 * Binds the fragment's seven view fields from the inflated layout by id and clears them again on
 * unbind. It is the Unbinder that ButterKnife.bind returns in the fragment's onCreateView, so the
 * fragment's unbind call in onDestroyView lands here.
 */
package com.dorrovio.employeemanager.newVersion.equipment.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class EqInspectDetailFragment_ViewBinding implements Unbinder {
  private EqInspectDetailFragment target;

  /**
   * findRequiredViewAsType throws if an id is absent or its view is not the stated type; the
   * quoted field name goes into that error message.
   */
  @UiThread
  public EqInspectDetailFragment_ViewBinding(EqInspectDetailFragment target, View source) {
    this.target = target;

    target.rvEqList = Utils.findRequiredViewAsType(source, R.id.rv_eq_list, "field 'rvEqList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
  }

  /**
   * Clears target before nulling the fields, so a second unbind finds null and throws
   * IllegalStateException instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    EqInspectDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEqList = null;
    target.refresh = null;
    target.rlEmptyContent = null;
    target.cbCheck = null;
    target.tvCancle = null;
    target.tvOk = null;
    target.llCheck = null;
  }
}
