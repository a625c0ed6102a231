/*
 * Attaches the views of the room search screen's layout to the fields of a RoomSearchActivity, and
 * detaches them again on request. The constructor looks up each view by id in the given root view,
 * checks its type and stores it on the activity. unbind() reverses this exactly once and must be
 * called after the constructor. No click listeners are wired here, so any handling of these views
 * has to be set up by the activity itself.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class RoomSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; non-null from construction until the first unbind(),
   * which uses it to detect a repeated call.
   */
  private RoomSearchActivity target;

  /**
   * Every lookup is required: if an id is absent from the root view, or the view found has a
   * different class, the Butterknife helper throws and the constructor stops at that field,
   * leaving the ones after it unset.
   */
  @UiThread
  public RoomSearchActivity_ViewBinding(RoomSearchActivity roomSearchActivity, View view) {
    this.target = roomSearchActivity;
    // The quoted text names the field and only appears in the error message when the lookup fails.
    roomSearchActivity.tvLeft = Utils.findRequiredViewAsType(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    roomSearchActivity.internalEtSearch = Utils.findRequiredViewAsType(view, R.id.internal_et_search, "field 'internalEtSearch'", EditText.class);
    // Despite the field's name, the view under this id is looked up as a LinearLayout, so the
    // layout must declare a LinearLayout (or subclass) there.
    roomSearchActivity.internalIvSearchIcon = Utils.findRequiredViewAsType(view, R.id.internal_iv_search_icon, "field 'internalIvSearchIcon'", LinearLayout.class);
    roomSearchActivity.internalIvClear = Utils.findRequiredViewAsType(view, R.id.internal_iv_clear, "field 'internalIvClear'", ImageView.class);
    roomSearchActivity.internalRvHolder = Utils.findRequiredViewAsType(view, R.id.internal_rv_holder, "field 'internalRvHolder'", RelativeLayout.class);
    roomSearchActivity.tvSearch = Utils.findRequiredViewAsType(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    roomSearchActivity.searchBar = Utils.findRequiredViewAsType(view, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    roomSearchActivity.rvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    roomSearchActivity.ivEmptyStatus = Utils.findRequiredViewAsType(view, R.id.iv_empty_status, "field 'ivEmptyStatus'", ImageView.class);
    roomSearchActivity.tvEmptyTips = Utils.findRequiredViewAsType(view, R.id.tv_empty_tips, "field 'tvEmptyTips'", TextView.class);
    roomSearchActivity.rlEmptyContent = Utils.findRequiredViewAsType(view, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    roomSearchActivity.refresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    roomSearchActivity.tflFlowlayout = Utils.findRequiredViewAsType(view, R.id.tfl_flowlayout, "field 'tflFlowlayout'", TagFlowLayout.class);
    roomSearchActivity.includeViewRoomSearch = Utils.findRequiredViewAsType(view, R.id.include_view_room_search, "field 'includeViewRoomSearch'", LinearLayout.class);
    roomSearchActivity.ivRoomSearchClear = Utils.findRequiredViewAsType(view, R.id.iv_room_search_clear, "field 'ivRoomSearchClear'", ImageView.class);
    roomSearchActivity.bottomLayout = Utils.findRequiredViewAsType(view, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // Looked up without a type check, so any View class satisfies this id.
    roomSearchActivity.lineView = Utils.findRequiredView(view, R.id.line_view, "field 'lineView'");
    roomSearchActivity.cbCheck = Utils.findRequiredViewAsType(view, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    roomSearchActivity.tvHeji = Utils.findRequiredViewAsType(view, R.id.tv_heji, "field 'tvHeji'", TextView.class);
    roomSearchActivity.tvJianMian = Utils.findRequiredViewAsType(view, R.id.jianmian_text, "field 'tvJianMian'", TextView.class);
    roomSearchActivity.tvOk = Utils.findRequiredViewAsType(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomSearchActivity roomSearchActivity = this.target;
    if (roomSearchActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so a second call hits the null check above and
    // throws instead of silently doing nothing.
    this.target = null;
    roomSearchActivity.tvLeft = null;
    roomSearchActivity.internalEtSearch = null;
    roomSearchActivity.internalIvSearchIcon = null;
    roomSearchActivity.internalIvClear = null;
    roomSearchActivity.internalRvHolder = null;
    roomSearchActivity.tvSearch = null;
    roomSearchActivity.searchBar = null;
    roomSearchActivity.rvList = null;
    roomSearchActivity.ivEmptyStatus = null;
    roomSearchActivity.tvEmptyTips = null;
    roomSearchActivity.rlEmptyContent = null;
    roomSearchActivity.refresh = null;
    roomSearchActivity.tflFlowlayout = null;
    roomSearchActivity.includeViewRoomSearch = null;
    roomSearchActivity.ivRoomSearchClear = null;
    roomSearchActivity.bottomLayout = null;
    roomSearchActivity.lineView = null;
    roomSearchActivity.cbCheck = null;
    roomSearchActivity.tvHeji = null;
    roomSearchActivity.tvJianMian = null;
    roomSearchActivity.tvOk = null;
  }
}
