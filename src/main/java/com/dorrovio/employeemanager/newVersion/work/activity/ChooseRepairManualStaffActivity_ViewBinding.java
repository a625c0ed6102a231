/*
 * Connects each view field of ChooseRepairManualStaffActivity to its view, found by id under a
 * source view, and later clears those fields. The constructor does all the lookups at once; unbind
 * sets them back to null and may be called only once.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class ChooseRepairManualStaffActivity_ViewBinding implements Unbinder {
  private ChooseRepairManualStaffActivity target;

  /**
   * Each lookup finds the view by id and casts it to the field's type; the quoted field name goes
   * into the error thrown when the view is missing or has another type.
   */
  @UiThread
  public ChooseRepairManualStaffActivity_ViewBinding(ChooseRepairManualStaffActivity target,
      View source) {
    this.target = target;

    target.rcManualStaff = Utils.findRequiredViewAsType(source, R.id.rc_manual_staff, "field 'rcManualStaff'", RecyclerView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.edKeyWord = Utils.findRequiredViewAsType(source, R.id.ed_KeyWord, "field 'edKeyWord'", EditText.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    target.rvChooseStaff = Utils.findRequiredViewAsType(source, R.id.rv_choose_staff, "field 'rvChooseStaff'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRepairManualStaffActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.rcManualStaff = null;
    target.btnCommit = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.ivSearch = null;
    target.edKeyWord = null;
    target.refresh = null;
    target.rlEmptyContent = null;
    target.rvChooseStaff = null;
  }
}
