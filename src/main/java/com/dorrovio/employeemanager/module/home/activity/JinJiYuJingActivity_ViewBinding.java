/*
 * Connects JinJiYuJingActivity's view fields to the views inside a given root View, and clears
 * them again on request. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * requires the view to exist with the declared class, and stores it in the matching field of the
 * target. unbind nulls those same fields and may run only once per binding object.
 */
package com.dorrovio.employeemanager.module.home.activity;

import android.view.View;
import android.widget.ImageView;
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

public class JinJiYuJingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards, which marks this binding as cleared.
   */
  private JinJiYuJingActivity target;

  @UiThread
  public JinJiYuJingActivity_ViewBinding(JinJiYuJingActivity target, View source) {
    this.target = target;

    // Each lookup carries a description naming the field, so a missing view or a view of the wrong
    // class is reported by that field name.
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    target.rvMyMessage = Utils.findRequiredViewAsType(source, R.id.rv_my_message, "field 'rvMyMessage'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.tvMyMessageAll = Utils.findRequiredViewAsType(source, R.id.tv_my_message_all, "field 'tvMyMessageAll'", TextView.class);
    target.tvMyMessageRead = Utils.findRequiredViewAsType(source, R.id.tv_my_message_read, "field 'tvMyMessageRead'", TextView.class);
    target.tvMyMessageDel = Utils.findRequiredViewAsType(source, R.id.tv_my_message_del, "field 'tvMyMessageDel'", TextView.class);
    target.llMyMessageBottom = Utils.findRequiredViewAsType(source, R.id.ll_my_message_bottom, "field 'llMyMessageBottom'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JinJiYuJingActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding stops holding the
    // activity.
    this.target = null;

    target.rlEmptyContent = null;
    target.rvMyMessage = null;
    target.refresh = null;
    target.tvMyMessageAll = null;
    target.tvMyMessageRead = null;
    target.tvMyMessageDel = null;
    target.llMyMessageBottom = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
  }
}
