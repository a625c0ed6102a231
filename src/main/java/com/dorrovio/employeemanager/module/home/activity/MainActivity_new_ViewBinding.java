/*
 * Connects the views in MainActivity_new's layout to the activity's fields, and later disconnects
 * them. The constructor keeps the target and looks up each view by id inside source with
 * Utils.findRequiredViewAsType. That call fails if the view is missing or has another type;
 * otherwise the view is stored in the matching field. unbind drops the target and sets the same
 * fields back to null.
 */
package com.dorrovio.employeemanager.module.home.activity;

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
import com.dorrovio.jiesoneframe.widget.ScrollbleViewPager;

public class MainActivity_new_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. Once it is null the bindings count as cleared, so a second unbind call
   * throws.
   */
  private MainActivity_new target;

  @UiThread
  public MainActivity_new_ViewBinding(MainActivity_new target, View source) {
    this.target = target;

    // The "field '...'" string names the field in the error raised when source has no view with
    // this id, or the view is of another class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ScrollbleViewPager.class);
    target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'ivTab1'", ImageView.class);
    target.newMsgNumber = Utils.findRequiredViewAsType(source, R.id.new_msg_number, "field 'newMsgNumber'", TextView.class);
    target.rlTab1 = Utils.findRequiredViewAsType(source, R.id.rl_tab1, "field 'rlTab1'", RelativeLayout.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.llTab1 = Utils.findRequiredViewAsType(source, R.id.ll_tab1, "field 'llTab1'", LinearLayout.class);
    target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'ivTab2'", ImageView.class);
    target.rlTab2 = Utils.findRequiredViewAsType(source, R.id.rl_tab2, "field 'rlTab2'", RelativeLayout.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.llTab2 = Utils.findRequiredViewAsType(source, R.id.ll_tab2, "field 'llTab2'", LinearLayout.class);
    target.ivTab3 = Utils.findRequiredViewAsType(source, R.id.iv_tab3, "field 'ivTab3'", ImageView.class);
    target.rlTab3 = Utils.findRequiredViewAsType(source, R.id.rl_tab3, "field 'rlTab3'", RelativeLayout.class);
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    target.llTab3 = Utils.findRequiredViewAsType(source, R.id.ll_tab3, "field 'llTab3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled, so the views can still be
    // cleared on it below.
    MainActivity_new target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to the constructor must
    // also be cleared in this list.
    target.viewPager = null;
    target.ivTab1 = null;
    target.newMsgNumber = null;
    target.rlTab1 = null;
    target.tvTab1 = null;
    target.llTab1 = null;
    target.ivTab2 = null;
    target.rlTab2 = null;
    target.tvTab2 = null;
    target.llTab2 = null;
    target.ivTab3 = null;
    target.rlTab3 = null;
    target.tvTab3 = null;
    target.llTab3 = null;
  }
}
