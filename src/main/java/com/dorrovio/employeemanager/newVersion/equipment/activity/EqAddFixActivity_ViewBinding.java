/*
 * Looks up every view field of EqAddFixActivity in the given source view and stores it on the
 * activity. It also makes a tap on the map thumbnail call onViewClicked. unbind reverses this: it
 * nulls every field, removes that one click listener and refuses a second call. The constructor
 * must run before the activity uses any of these fields, and unbind only once the activity is done
 * with them.
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrovio.employeemanager.common.widget.ContainsEmojiEditText;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrovio.employeemanager.R;

/**
 * Binds each view field of the fault report by id, and the map thumbnail to onViewClicked, as
 * ButterKnife's generated bindings do (no annotation processor runs here).
 */
public class EqAddFixActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. null marks the binding as already released.
   */
  private EqAddFixActivity target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  private View thumbMap;

  @UiThread
  public EqAddFixActivity_ViewBinding(final EqAddFixActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rlEqInfo = Utils.findRequiredViewAsType(source, R.id.rl_eq_info, "field 'rlEqInfo'", RelativeLayout.class);
    target.tvChooseEq = Utils.findRequiredViewAsType(source, R.id.tv_choose_eq, "field 'tvChooseEq'", TextView.class);
    target.tvEqProject = Utils.findRequiredViewAsType(source, R.id.tv_eq_project, "field 'tvEqProject'", TextView.class);
    target.tvEqPosition = Utils.findRequiredViewAsType(source, R.id.tv_eq_position, "field 'tvEqPosition'", TextView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    // The map thumbnail is looked up once and serves both the field and the click, so its error
    // text names both.
    thumbMap = Utils.findRequiredView(source, R.id.thumbMapImg, "field 'thumbMapImg' and method 'onViewClicked'");
    // castView checks the view already found against ImageView, without a second lookup.
    target.thumbMapImg = Utils.castView(thumbMap, R.id.thumbMapImg, "field 'thumbMapImg'", ImageView.class);
    // DebouncingOnClickListener ignores a click that arrives before the previous one's re-enable
    // has run on the main thread. A quick double tap therefore calls onViewClicked once.
    thumbMap.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvLocationInfo = Utils.findRequiredViewAsType(source, R.id.tv_LocationInfo, "field 'tvLocationInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tvPositionName'", TextView.class);
    target.rvXinzengImage = Utils.findRequiredViewAsType(source, R.id.rv_xinzeng_image, "field 'rvXinzengImage'", RecyclerView.class);
    target.llAddPic = Utils.findRequiredViewAsType(source, R.id.ll_add_pic, "field 'llAddPic'", LinearLayout.class);
    target.tvAddPic = Utils.findRequiredViewAsType(source, R.id.tv_add_pic, "field 'tvAddPic'", TextView.class);
    // The two CheckBoxes are bound separately. Nothing here ties one to the other.
    target.cbManual = Utils.findRequiredViewAsType(source, R.id.cb_manual, "field 'cbManual'", CheckBox.class);
    target.cbAutomatic = Utils.findRequiredViewAsType(source, R.id.cb_automatic, "field 'cbAutomatic'", CheckBox.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    // The voice, file and video views are bound as plain fields with no listeners. Only the map
    // thumbnail gets a click here.
    target.tvFileVoice = Utils.findRequiredViewAsType(source, R.id.tv_file_voice, "field 'tvFileVoice'", TextView.class);
    target.tvAddVoice = Utils.findRequiredViewAsType(source, R.id.tv_add_voice, "field 'tvAddVoice'", TextView.class);
    // The view must be a ContainsEmojiEditText, not just any EditText, or the type check throws.
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", ContainsEmojiEditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvMaxCount = Utils.findRequiredViewAsType(source, R.id.tv_max_count, "field 'tvMaxCount'", TextView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.tvAddFile = Utils.findRequiredViewAsType(source, R.id.tv_add_file, "field 'tvAddFile'", TextView.class);
    target.ivDeleteFile = Utils.findRequiredViewAsType(source, R.id.iv_delete_file, "field 'ivDeleteFile'", ImageView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.ivDeleteVoice = Utils.findRequiredViewAsType(source, R.id.iv_delete_voice, "field 'ivDeleteVoice'", ImageView.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
    target.tvFileType = Utils.findRequiredViewAsType(source, R.id.tv_file_type, "field 'tvFileType'", TextView.class);
    target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
    target.llAddVoice = Utils.findRequiredViewAsType(source, R.id.ll_add_voice, "field 'llAddVoice'", LinearLayout.class);
    target.llAddFile = Utils.findRequiredViewAsType(source, R.id.ll_add_file, "field 'llAddFile'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.tvAddVideo = Utils.findRequiredViewAsType(source, R.id.tv_add_video, "field 'tvAddVideo'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.ivDeleteVideo = Utils.findRequiredViewAsType(source, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
    target.llAddVideo = Utils.findRequiredViewAsType(source, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared before the views are released.
    EqAddFixActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added there must also be added
    // here.
    target.tvName = null;
    target.tvNum = null;
    target.tvType = null;
    target.rlEqInfo = null;
    target.tvChooseEq = null;
    target.tvEqProject = null;
    target.tvEqPosition = null;
    target.ivScan = null;
    target.thumbMapImg = null;
    target.tvLocationInfo = null;
    target.tvTime = null;
    target.tvLevel = null;
    target.tvPositionName = null;
    target.rvXinzengImage = null;
    target.llAddPic = null;
    target.tvAddPic = null;
    target.cbManual = null;
    target.cbAutomatic = null;
    target.btnCommit = null;
    target.tvFileVoice = null;
    target.tvAddVoice = null;
    target.etDescription = null;
    target.tvCount = null;
    target.tvMaxCount = null;
    target.tvFile = null;
    target.tvAddFile = null;
    target.ivDeleteFile = null;
    target.ivVoice = null;
    target.tvVoice = null;
    target.ivDeleteVoice = null;
    target.llVoice = null;
    target.ivFile = null;
    target.tvFileType = null;
    target.llFile = null;
    target.llAddVoice = null;
    target.llAddFile = null;
    target.tvTitle = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.ivVideo = null;
    target.llVideo = null;
    target.tvAddVideo = null;
    target.tvVideo = null;
    target.ivDeleteVideo = null;
    target.llAddVideo = null;

    // The map thumbnail is the only view given a listener, so it is the only one whose listener is
    // removed.
    thumbMap.setOnClickListener(null);
    thumbMap = null;
  }
}
