/*
 * Connects TotalClassBillListActivity's annotated fields and its single click handler to the views
 * of its layout. The constructor finds each required view, assigns the typed fields, and gives
 * four views a debouncing listener that forwards to onViewClicked(). Each clickable view is also
 * kept in its own field so unbind() can remove its listener. unbind() must follow the constructor
 * and works once only.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class TotalClassBillListActivity_ViewBinding implements Unbinder {
  private TotalClassBillListActivity target;
  /**
   * Held only so unbind() can detach listeners; tv_left and tv_ok have no activity field, so these
   * are the only references to them.
   */
  private View viewTvRight;
  private View viewRlEmptyContent;
  private View viewTvLeft;
  private View viewTvOk;

  /**
   * Any missing id or wrong view class makes a Butterknife helper throw, which stops binding at
   * that view.
   */
  @UiThread
  public TotalClassBillListActivity_ViewBinding(TotalClassBillListActivity totalClassBillListActivity, View view) {
    this.target = totalClassBillListActivity;
    totalClassBillListActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    totalClassBillListActivity.ivRight = Utils.findRequiredViewAsType(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    totalClassBillListActivity.rvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    totalClassBillListActivity.cbCheck = Utils.findRequiredViewAsType(view, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    totalClassBillListActivity.tvHeji = Utils.findRequiredViewAsType(view, R.id.tv_heji, "field 'tvHeji'", TextView.class);
    // Found as a plain View first so the same object can both be cast into the field and get a
    // listener.
    View tvRightView = Utils.findRequiredView(view, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    totalClassBillListActivity.tvRight = Utils.castView(tvRightView, R.id.tv_right, "field 'tvRight'", TextView.class);
    this.viewTvRight = tvRightView;
    // The debouncing listener drops a click that arrives before the previous one's debounce
    // resets, which keeps a quick double tap from starting two activities.
    tvRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        totalClassBillListActivity.onViewClicked(v);
      }
    });
    View emptyContentView = Utils.findRequiredView(view, R.id.rl_empty_content, "field 'rlEmptyContent' and method 'onViewClicked'");
    totalClassBillListActivity.rlEmptyContent = Utils.castView(emptyContentView, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    this.viewRlEmptyContent = emptyContentView;
    emptyContentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        totalClassBillListActivity.onViewClicked(v);
      }
    });
    // Bound only for its click, since the activity declares no field for tv_left; the same holds
    // for tv_ok below.
    View tvLeftView = Utils.findRequiredView(view, R.id.tv_left, "method 'onViewClicked'");
    this.viewTvLeft = tvLeftView;
    tvLeftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        totalClassBillListActivity.onViewClicked(v);
      }
    });
    View tvOkView = Utils.findRequiredView(view, R.id.tv_ok, "method 'onViewClicked'");
    this.viewTvOk = tvOkView;
    tvOkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        totalClassBillListActivity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalClassBillListActivity totalClassBillListActivity = this.target;
    if (totalClassBillListActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Setting target to null first makes a second call fail the null check above with an
    // IllegalStateException.
    this.target = null;
    totalClassBillListActivity.tvTitle = null;
    totalClassBillListActivity.ivRight = null;
    totalClassBillListActivity.rvList = null;
    totalClassBillListActivity.cbCheck = null;
    totalClassBillListActivity.tvHeji = null;
    totalClassBillListActivity.tvRight = null;
    totalClassBillListActivity.rlEmptyContent = null;
    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity through this binding.
    this.viewTvRight.setOnClickListener(null);
    this.viewTvRight = null;
    this.viewRlEmptyContent.setOnClickListener(null);
    this.viewRlEmptyContent = null;
    this.viewTvLeft.setOnClickListener(null);
    this.viewTvLeft = null;
    this.viewTvOk.setOnClickListener(null);
    this.viewTvOk = null;
  }
}
