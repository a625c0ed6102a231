/*
 * Connects QiangDanListActivity's bound view fields to views found under a root view and routes
 * clicks on the WeChat bind button to the activity's onViewClicked. unbind reverses this by
 * clearing those fields and the button's listener.
 */
package com.dorrovio.employeemanager.module.qiangdan.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class QiangDanListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private QiangDanListActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View bindWechatView;

  @UiThread
  public QiangDanListActivity_ViewBinding(final QiangDanListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    // One lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.bind_wechat_btn, "field 'bindWechatBtn' and method 'onViewClicked'");
    target.bindWechatBtn = Utils.castView(view, R.id.bind_wechat_btn, "field 'bindWechatBtn'", TextView.class);
    bindWechatView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QiangDanListActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.statusText = null;
    target.recycler = null;
    target.refresh = null;
    target.rlEmptyContent = null;
    target.bindWechatBtn = null;
    target.tvRight = null;

    // Detaching the listener stops the button from keeping the activity reachable through it.
    bindWechatView.setOnClickListener(null);
    bindWechatView = null;
  }
}
