/*
 * Butter Knife binding for EntranceListActivity: the constructor fills the activity's six view
 * fields from the given root view, and unbind sets them back to null.
 */
package com.dorrovio.employeemanager.module.entrance.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class EntranceListActivity_ViewBinding implements Unbinder {
  private EntranceListActivity target;

  @UiThread
  public EntranceListActivity_ViewBinding(EntranceListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the stated type; the
    // quoted field name goes into that error message.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.subjectNameText = Utils.findRequiredViewAsType(source, R.id.subjectNameText, "field 'subjectNameText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_eq_list, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntranceListActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.subjectNameText = null;
    target.recyclerView = null;
    target.refresh = null;
    target.rlEmptyContent = null;
  }
}
