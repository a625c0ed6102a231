/*
 * Looks up each view field of ReleasePermitDetailActivity inside a source view and assigns it, and
 * routes clicks on right_btn, tv_left and left_btn to onViewClicked. Each lookup fails at once if
 * the id is missing or the view has the wrong type. The clickable views are kept in fields only so
 * that unbind can remove their listeners. unbind nulls the activity's fields and listeners and
 * refuses to run twice.
 */
package com.dorrovio.employeemanager.module.releasepermit.activity;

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

public class ReleasePermitDetailActivity_ViewBinding implements Unbinder {
  private ReleasePermitDetailActivity target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View rightBtnView;

  private View tvLeftView;

  private View leftBtnView;

  @UiThread
  public ReleasePermitDetailActivity_ViewBinding(final ReleasePermitDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws an IllegalStateException that includes the
    // quoted description if the id is absent or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.roomInfoText = Utils.findRequiredViewAsType(source, R.id.room_info_text, "field 'roomInfoText'", TextView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.releaseReasonText = Utils.findRequiredViewAsType(source, R.id.release_reason_text, "field 'releaseReasonText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.goodDescText = Utils.findRequiredViewAsType(source, R.id.good_desc_text, "field 'goodDescText'", TextView.class);
    target.createDateText = Utils.findRequiredViewAsType(source, R.id.create_date_text, "field 'createDateText'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refuseText = Utils.findRequiredViewAsType(source, R.id.refuse_text, "field 'refuseText'", TextView.class);
    target.refuseLayout = Utils.findRequiredViewAsType(source, R.id.refuse_layout, "field 'refuseLayout'", LinearLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
    // right_btn is both a field and a click target, so it is looked up once, cast for the field,
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after a previous one, which
    // limits double taps from sending repeated operations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkRecycler = Utils.findRequiredViewAsType(source, R.id.check_recycler, "field 'checkRecycler'", RecyclerView.class);
    target.checkLayout = Utils.findRequiredViewAsType(source, R.id.check_layout, "field 'checkLayout'", LinearLayout.class);
    // tv_left and left_btn have no fields in the activity, so only their listeners are wired.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'onViewClicked'");
    leftBtnView = view;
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
    ReleasePermitDetailActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.roomInfoText = null;
    target.userNameText = null;
    target.phoneText = null;
    target.releaseReasonText = null;
    target.dateText = null;
    target.goodDescText = null;
    target.createDateText = null;
    target.recycler = null;
    target.refuseText = null;
    target.refuseLayout = null;
    target.btnLayout = null;
    target.rightBtn = null;
    target.checkRecycler = null;
    target.checkLayout = null;

    // Removing the listeners drops their references to the activity held by the anonymous classes.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
