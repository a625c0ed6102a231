/*
 * Connects EqInspectListActivity's annotated view fields and its onClick handler to the inflated
 * layout, then undoes both on unbind. Plain fields are looked up and cast in one step. The three
 * clickable views (the project label, the type label and the choice overlay) are looked up first,
 * cast into their fields and also kept here so their listeners can be removed later. Every click
 * on them goes to the single target.onClick, which branches on the view id.
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class EqInspectListActivity_ViewBinding implements Unbinder {
  private EqInspectListActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the activity's own fields are nulled
   * before that happens.
   */
  private View tvProjectView;
  private View tvTypeView;
  private View llChooseView;

  /**
   * Runs on the UI thread with source holding the whole layout. If a view is missing or of the
   * wrong class, its required lookup fails and reports the quoted description.
   */
  @UiThread
  public EqInspectListActivity_ViewBinding(final EqInspectListActivity target, View source) {
    this.target = target;

    View view;
    target.rvEqList = Utils.findRequiredViewAsType(source, R.id.rv_eq_list, "field 'rvEqList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onClick'");
    target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
    tvProjectView = view;
    // The debouncing listener hands each accepted click to doClick, which forwards the tapped view
    // so onClick can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", LinearLayout.class);
    target.rvChooseProject = Utils.findRequiredViewAsType(source, R.id.rv_choose_project, "field 'rvChooseProject'", RecyclerView.class);
    target.rvChooseType = Utils.findRequiredViewAsType(source, R.id.rv_choose_type, "field 'rvChooseType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onClick'");
    target.llChoose = Utils.castView(view, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    llChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  /**
   * Guarded by target being null after the first call, so calling it twice throws. Listeners are
   * removed after the fields are cleared, using the views saved here rather than the activity's
   * now-null fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    EqInspectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEqList = null;
    target.refresh = null;
    target.rlEmptyContent = null;
    target.tvProject = null;
    target.tvType = null;
    target.rlFilter = null;
    target.rvChooseProject = null;
    target.rvChooseType = null;
    target.llChoose = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;

    tvProjectView.setOnClickListener(null);
    tvProjectView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    llChooseView.setOnClickListener(null);
    llChooseView = null;
  }
}
