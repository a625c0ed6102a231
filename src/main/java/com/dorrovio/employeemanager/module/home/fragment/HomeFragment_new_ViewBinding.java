/*
 * Binds HomeFragment_new's view fields from an inflated layout, sends clicks on the study image to
 * the fragment's onViewClicked, and releases everything in unbind. The constructor looks up each
 * id in source and throws if a view is missing or of the wrong type, so the layout must contain
 * every id named here. unbind works once: it clears the stored target, nulls each field, and
 * removes the click listener through the saved study view. A second call throws.
 */
package com.dorrovio.employeemanager.module.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HomeFragment_new_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value is how a repeated unbind is
   * detected.
   */
  private HomeFragment_new target;

  /**
   * Kept apart from the target's field because unbind nulls that field before the listener is
   * removed, so the listener has to be cleared through this reference.
   */
  private View ivStudyView;

  @UiThread
  public HomeFragment_new_ViewBinding(final HomeFragment_new target, View source) {
    this.target = target;

    View view;
    // Each lookup searches source by id and casts to the given class; the quoted text only names
    // the field in the error raised when the lookup fails.
    target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
    target.rvEquipment = Utils.findRequiredViewAsType(source, R.id.rv_equipment, "field 'rvEquipment'", RecyclerView.class);
    target.vfNotification = Utils.findRequiredViewAsType(source, R.id.vf_notification, "field 'vfNotification'", ViewFlipper.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivStatusArrow = Utils.findRequiredViewAsType(source, R.id.iv_status_arrow, "field 'ivStatusArrow'", ImageView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.btnChangeStatus = Utils.findRequiredViewAsType(source, R.id.btn_change_status, "field 'btnChangeStatus'", Button.class);
    // Looked up with no type cast, so any kind of View is accepted for this field.
    target.vChangeStatus = Utils.findRequiredView(source, R.id.v_change_status, "field 'vChangeStatus'");
    target.llChangeStatus = Utils.findRequiredViewAsType(source, R.id.ll_change_status, "field 'llChangeStatus'", LinearLayout.class);
    target.rlWorkStatus = Utils.findRequiredViewAsType(source, R.id.rl_work_status, "field 'rlWorkStatus'", RelativeLayout.class);
    target.llViewFlipper = Utils.findRequiredViewAsType(source, R.id.ll_viewFlipper, "field 'llViewFlipper'", LinearLayout.class);
    target.tvHomeEquipment = Utils.findRequiredViewAsType(source, R.id.tv_home_equipment, "field 'tvHomeEquipment'", TextView.class);
    target.llHomeEquipment = Utils.findRequiredViewAsType(source, R.id.ll_home_equipment, "field 'llHomeEquipment'", LinearLayout.class);
    target.tvHomeFix = Utils.findRequiredViewAsType(source, R.id.tv_home_fix, "field 'tvHomeFix'", TextView.class);
    target.llHomeFix = Utils.findRequiredViewAsType(source, R.id.ll_home_fix, "field 'llHomeFix'", LinearLayout.class);
    target.tvHomeDaywork = Utils.findRequiredViewAsType(source, R.id.tv_home_daywork, "field 'tvHomeDaywork'", TextView.class);
    target.llHomeDaywork = Utils.findRequiredViewAsType(source, R.id.ll_home_daywork, "field 'llHomeDaywork'", LinearLayout.class);
    target.tvHomeInspection = Utils.findRequiredViewAsType(source, R.id.tv_home_Inspection, "field 'tvHomeInspection'", TextView.class);
    target.llHomeInspection = Utils.findRequiredViewAsType(source, R.id.ll_home_Inspection, "field 'llHomeInspection'", LinearLayout.class);
    target.tvTodayTodoNumber = Utils.findRequiredViewAsType(source, R.id.tv_today_todo_number, "field 'tvTodayTodoNumber'", TextView.class);
    target.srflHome = Utils.findRequiredViewAsType(source, R.id.srfl_home, "field 'srflHome'", TwinklingRefreshLayout.class);
    // A single lookup serves both the field and the click binding, so its error description names
    // both.
    view = Utils.findRequiredView(source, R.id.ivStudy, "field 'ivStudy' and method 'onViewClicked'");
    // Checks the type of the view already found, rather than searching again.
    target.ivStudy = Utils.castView(view, R.id.ivStudy, "field 'ivStudy'", ImageView.class);
    ivStudyView = view;
    // Butter Knife's debouncing listener filters out rapid repeated clicks before forwarding them
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler receives the clicked view, which for this listener is always the study
        // image.
        target.onViewClicked(v);
      }
    });
    target.statLayout = Utils.findRequiredViewAsType(source, R.id.statLayout, "field 'statLayout'", LinearLayout.class);
    target.scHomefragment = Utils.findRequiredViewAsType(source, R.id.sc_homefragment, "field 'scHomefragment'", NestedScrollView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment_new target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds the fragment, and so any later call fails the
    // check above.
    this.target = null;

    // Nulling every field leaves the fragment holding no views after unbind.
    target.rvWork = null;
    target.rvEquipment = null;
    target.vfNotification = null;
    target.ivAvatar = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.ivStatusArrow = null;
    target.ivScan = null;
    target.btnChangeStatus = null;
    target.vChangeStatus = null;
    target.llChangeStatus = null;
    target.rlWorkStatus = null;
    target.llViewFlipper = null;
    target.tvHomeEquipment = null;
    target.llHomeEquipment = null;
    target.tvHomeFix = null;
    target.llHomeFix = null;
    target.tvHomeDaywork = null;
    target.llHomeDaywork = null;
    target.tvHomeInspection = null;
    target.llHomeInspection = null;
    target.tvTodayTodoNumber = null;
    target.srflHome = null;
    target.ivStudy = null;
    target.statLayout = null;
    target.scHomefragment = null;
    target.mainContent = null;

    // The anonymous listener captures the fragment, so removing it stops the view from keeping the
    // fragment reachable.
    ivStudyView.setOnClickListener(null);
    ivStudyView = null;
  }
}
