/*
 * Wires the six view fields of RoomCarAdapter.PicHeadHolder to the views of one inflated vehicle
 * row, looking each up by resource id, and clears them again in unbind. The constructor needs the
 * row's root view. unbind may run only once, because it drops the target reference.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class RoomCarAdapter$PicHeadHolder_ViewBinding implements Unbinder {
  private RoomCarAdapter.PicHeadHolder target;

  @UiThread
  public RoomCarAdapter$PicHeadHolder_ViewBinding(RoomCarAdapter.PicHeadHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.tvChelaingNumber = Utils.findRequiredViewAsType(source, R.id.tv_chelaing_number, "field 'tvChelaingNumber'", TextView.class);
    target.tvChepaihao = Utils.findRequiredViewAsType(source, R.id.tv_chepaihao, "field 'tvChepaihao'", TextView.class);
    target.tvChepaiyanse = Utils.findRequiredViewAsType(source, R.id.tv_chepaiyanse, "field 'tvChepaiyanse'", TextView.class);
    target.tvChexing = Utils.findRequiredViewAsType(source, R.id.tv_chexing, "field 'tvChexing'", TextView.class);
    target.tvCheliangyanse = Utils.findRequiredViewAsType(source, R.id.tv_cheliangyanse, "field 'tvCheliangyanse'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomCarAdapter.PicHeadHolder target = this.target;
    // A second unbind fails loudly here instead of silently nulling fields on a holder it no
    // longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the holder with no view references once bindings are cleared.
    target.tvChelaingNumber = null;
    target.tvChepaihao = null;
    target.tvChepaiyanse = null;
    target.tvChexing = null;
    target.tvCheliangyanse = null;
    target.llItem = null;
  }
}
