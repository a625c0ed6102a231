/*
 * Connects the three view fields of ReviewRegisterListFragment to the views in an inflated layout
 * and clears them on unbind. The constructor looks each view up by id and casts it, and fails if a
 * view is missing or has a different type.
 */
package com.dorrovio.employeemanager.newVersion.reviewed.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ReviewRegisterListFragment_ViewBinding implements Unbinder {
  private ReviewRegisterListFragment target;

  @UiThread
  public ReviewRegisterListFragment_ViewBinding(ReviewRegisterListFragment target, View source) {
    this.target = target;

    target.rvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'rvPhotoList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewRegisterListFragment target = this.target;
    // Calling unbind twice throws, because target is set to null before the fields are cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhotoList = null;
    target.refresh = null;
    target.rlEmptyContent = null;
  }
}
