/*
 * Attaches AddWorkActivity_new to its layout: the constructor fills thirty-two view fields on the
 * activity by ID and registers two debounced click handlers, and unbind clears those same fields
 * and listeners. The job-name text view is both a field and a click target, so it is looked up
 * once and then cast, while the location layout is only a click target. Both handlers call
 * no-argument methods, so the activity knows which view was clicked only from which method runs.
 * Construction belongs on the UI thread, and unbind may be called once.
 */
package com.dorrovio.employeemanager.module.work.activity;

import android.view.View;
import android.widget.Button;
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
import com.dorrovio.employeemanager.common.widget.ContainsEmojiEditText;

public class AddWorkActivity_new_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which nulls it to reject any second call.
   */
  private AddWorkActivity_new target;

  /**
   * Raw reference to the job-name view, held only for unbind; it is the same object as
   * target.tvJobName.
   */
  private View tvJobNameView;

  /**
   * The location layout has no field on the activity, so this is the only reference kept to it for
   * unbind.
   */
  private View locatingInfoLayoutView;

  @UiThread
  public AddWorkActivity_new_ViewBinding(final AddWorkActivity_new target, View source) {
    this.target = target;

    View view;
    target.tvAddworkStart = Utils.findRequiredViewAsType(source, R.id.tv_addwork_start, "field 'tvAddworkStart'", TextView.class);
    // The description names both the field and the method, so a missing view reports both uses in
    // the exception message.
    view = Utils.findRequiredView(source, R.id.tv_job_name, "field 'tvJobName' and method 'onClick'");
    // castView checks the already-found view against TextView and throws IllegalStateException on
    // another type; the uncast view is still stored below for unbind.
    target.tvJobName = Utils.castView(view, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    tvJobNameView = view;
    // Debounced: clicks after the first are ignored until the listener's re-enable runs on the
    // main thread, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // etContent must be a ContainsEmojiEditText in the layout; a plain EditText with this ID would
    // fail the type check and throw.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ContainsEmojiEditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvMaxCount = Utils.findRequiredViewAsType(source, R.id.tv_max_count, "field 'tvMaxCount'", TextView.class);
    target.tvAddPic = Utils.findRequiredViewAsType(source, R.id.tv_add_pic, "field 'tvAddPic'", TextView.class);
    target.llAddPic = Utils.findRequiredViewAsType(source, R.id.ll_add_pic, "field 'llAddPic'", LinearLayout.class);
    target.rvXinzengImage = Utils.findRequiredViewAsType(source, R.id.rv_xinzeng_image, "field 'rvXinzengImage'", RecyclerView.class);
    target.tvAddVideo = Utils.findRequiredViewAsType(source, R.id.tv_add_video, "field 'tvAddVideo'", TextView.class);
    target.llAddVideo = Utils.findRequiredViewAsType(source, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.ivDeleteVideo = Utils.findRequiredViewAsType(source, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.tvAddFile = Utils.findRequiredViewAsType(source, R.id.tv_add_file, "field 'tvAddFile'", TextView.class);
    target.llAddFile = Utils.findRequiredViewAsType(source, R.id.ll_add_file, "field 'llAddFile'", LinearLayout.class);
    target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.tvFileType = Utils.findRequiredViewAsType(source, R.id.tv_file_type, "field 'tvFileType'", TextView.class);
    target.ivDeleteFile = Utils.findRequiredViewAsType(source, R.id.iv_delete_file, "field 'ivDeleteFile'", ImageView.class);
    target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
    target.tvXinzengDate = Utils.findRequiredViewAsType(source, R.id.tv_xinzeng_date, "field 'tvXinzengDate'", TextView.class);
    target.rlXinzengDate = Utils.findRequiredViewAsType(source, R.id.rl_xinzeng_date, "field 'rlXinzengDate'", RelativeLayout.class);
    target.rvXinzengYuangong = Utils.findRequiredViewAsType(source, R.id.rv_xinzeng_yuangong, "field 'rvXinzengYuangong'", RecyclerView.class);
    target.rvCheck = Utils.findRequiredViewAsType(source, R.id.rv_check, "field 'rvCheck'", RecyclerView.class);
    target.btXinzengConfirm = Utils.findRequiredViewAsType(source, R.id.bt_xinzeng_confirm, "field 'btXinzengConfirm'", Button.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // tvLocationInfo and thumbMapImg are fields only; the click handler goes on locatingInfoLayout
    // below.
    target.tvLocationInfo = Utils.findRequiredViewAsType(source, R.id.tv_LocationInfo, "field 'tvLocationInfo'", TextView.class);
    target.thumbMapImg = Utils.findRequiredViewAsType(source, R.id.thumbMapImg, "field 'thumbMapImg'", ImageView.class);
    // Looked up with findRequiredView and no cast, since only the click listener is needed and
    // View is enough for that.
    view = Utils.findRequiredView(source, R.id.locatingInfoLayout, "method 'onViewClicked'");
    locatingInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the splash binding, no view is passed, so the handler cannot inspect which view
        // fired.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWorkActivity_new target = this.target;
    // A second unbind throws instead of running again, because target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity release its views after unbinding; the order of
    // these assignments does not matter.
    target.tvAddworkStart = null;
    target.tvJobName = null;
    target.etContent = null;
    target.tvCount = null;
    target.tvMaxCount = null;
    target.tvAddPic = null;
    target.llAddPic = null;
    target.rvXinzengImage = null;
    target.tvAddVideo = null;
    target.llAddVideo = null;
    target.ivVideo = null;
    target.tvVideo = null;
    target.ivDeleteVideo = null;
    target.llVideo = null;
    target.tvAddFile = null;
    target.llAddFile = null;
    target.ivFile = null;
    target.tvFile = null;
    target.tvFileType = null;
    target.ivDeleteFile = null;
    target.llFile = null;
    target.tvXinzengDate = null;
    target.rlXinzengDate = null;
    target.rvXinzengYuangong = null;
    target.rvCheck = null;
    target.btXinzengConfirm = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLocationInfo = null;
    target.thumbMapImg = null;

    // The listeners capture target, so detaching them removes the views' hold on the activity from
    // this binding.
    tvJobNameView.setOnClickListener(null);
    tvJobNameView = null;
    locatingInfoLayoutView.setOnClickListener(null);
    locatingInfoLayoutView = null;
  }
}
