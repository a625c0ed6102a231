/*
 * Connects MyFragment_new's annotated view fields to the inflated layout. The constructor, run
 * when the fragment calls ButterKnife.bind, looks each view up by id in the source view and
 * assigns it, and unbind sets every one of those fields back to null. The two calls must come in
 * that order, and unbind may run only once.
 */
package com.dorrovio.employeemanager.module.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class MyFragment_new_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks bindings already cleared.
   */
  private MyFragment_new target;

  @UiThread
  public MyFragment_new_ViewBinding(MyFragment_new target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name is used in that error message.
    target.ivMyIcon = Utils.findRequiredViewAsType(source, R.id.iv_myIcon, "field 'ivMyIcon'", ImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_myName, "field 'tvMyName'", TextView.class);
    target.tvMyDuty = Utils.findRequiredViewAsType(source, R.id.tv_myDuty, "field 'tvMyDuty'", TextView.class);
    target.rlMyInfo = Utils.findRequiredViewAsType(source, R.id.rl_myInfo, "field 'rlMyInfo'", RelativeLayout.class);
    target.tvRepairNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_number, "field 'tvRepairNumber'", TextView.class);
    target.tvWorkNumber = Utils.findRequiredViewAsType(source, R.id.tv_work_number, "field 'tvWorkNumber'", TextView.class);
    target.tvMyPoints = Utils.findRequiredViewAsType(source, R.id.tv_my_points, "field 'tvMyPoints'", TextView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    target.llMySuggest = Utils.findRequiredViewAsType(source, R.id.ll_my_suggest, "field 'llMySuggest'", LinearLayout.class);
    target.llMyShare = Utils.findRequiredViewAsType(source, R.id.ll_my_share, "field 'llMyShare'", LinearLayout.class);
    target.llMyAboutus = Utils.findRequiredViewAsType(source, R.id.ll_my_aboutus, "field 'llMyAboutus'", LinearLayout.class);
    target.llMySetting = Utils.findRequiredViewAsType(source, R.id.ll_my_setting, "field 'llMySetting'", LinearLayout.class);
    target.llMyScores = Utils.findRequiredViewAsType(source, R.id.ll_my_scores, "field 'llMyScores'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment_new target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind call hit the exception above.
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without holding on to the old views.
    target.ivMyIcon = null;
    target.tvMyName = null;
    target.tvMyDuty = null;
    target.rlMyInfo = null;
    target.tvRepairNumber = null;
    target.tvWorkNumber = null;
    target.tvMyPoints = null;
    target.tvLogout = null;
    target.llMySuggest = null;
    target.llMyShare = null;
    target.llMyAboutus = null;
    target.llMySetting = null;
    target.llMyScores = null;
  }
}
