/*
 * Attaches DecorateProgressRefromDetailActivity to its layout views and detaches it again. The
 * constructor fills six view fields and routes clicks from the left button, the right button and
 * the back text to the activity's onViewClicked. The activity reads the operation id from the
 * clicked button's tag, so these listeners only forward the view. unbind nulls the fields and then
 * removes and drops the three listeners; calling it a second time throws IllegalStateException.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class DecorateProgressRefromDetailActivity_ViewBinding implements Unbinder {
  private DecorateProgressRefromDetailActivity target;

  private View leftBtnView;

  private View rightBtnView;

  private View tvLeftView;

  @UiThread
  public DecorateProgressRefromDetailActivity_ViewBinding(
      DecorateProgressRefromDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.detail_text, "field 'detailText'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
    // left_btn is both a field and a click source: the plain view gets the listener and the cast
    // reference goes to leftBtn, and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_left is only a click source here; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before this.target is cleared, so its fields can still be
    // nulled after the guard.
    DecorateProgressRefromDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.detailText = null;
    target.recycler = null;
    target.btnLayout = null;
    target.leftBtn = null;
    target.rightBtn = null;

    // Listeners are removed before the references are dropped, so the buttons stop holding
    // listeners that capture the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
