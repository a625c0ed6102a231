/*
 * Fills the six view fields of a WorkManageActivity (title bar texts, right icon, tab strip and
 * pager) from a root view by id and type, and clears them again on unbind. The binding must be
 * built before the activity uses those fields, and it can be unbound only once.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.magicindicator.MagicIndicator;

public class WorkManageActivity_ViewBinding implements Unbinder {
  private WorkManageActivity target;

  @UiThread
  public WorkManageActivity_ViewBinding(WorkManageActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // another type, so a layout mismatch fails at bind time.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tabsType = Utils.findRequiredViewAsType(source, R.id.tabs_type, "field 'tabsType'", MagicIndicator.class);
    target.vpWorkManage = Utils.findRequiredViewAsType(source, R.id.vp_work_manage, "field 'vpWorkManage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkManageActivity target = this.target;
    // The target is cleared first, so calling unbind again throws instead of touching the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tabsType = null;
    target.vpWorkManage = null;
  }
}
