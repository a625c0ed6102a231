/*
 * Connects RepairOperateActivity to its layout. The constructor finds each view under the given
 * root by id and writes it into the activity's field. unbind sets every one of those fields back
 * to null and forgets the activity. Lookups must finish before the activity uses any field, and a
 * binding can be unbound only once. The two lists of fields must match, so a view added to or
 * dropped from the layout needs an edit in both places.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.widget.ContainsEmojiEditText;

/**
 * Binds each view field by id, as ButterKnife's generated bindings do (no annotation processor
 * runs here), and clears them again in unbind.
 */
public class RepairOperateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; its null state is what blocks a second unbind.
   */
  private RepairOperateActivity target;

  /**
   * Reads the view tree, so it belongs on the main thread, as UiThread states.
   */
  @UiThread
  public RepairOperateActivity_ViewBinding(RepairOperateActivity target, View source) {
    this.target = target;

    // Every lookup here is required. An id absent from source, or a view of another class, throws
    // an IllegalStateException naming the quoted field, and the remaining fields stay unset.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvMaxCount = Utils.findRequiredViewAsType(source, R.id.tv_max_count, "field 'tvMaxCount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // btnCommit must be a Button or a subclass, as checked at bind time.
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    // etOperationDescription must be a ContainsEmojiEditText or a subclass in the layout; a plain
    // EditText fails the type check.
    target.etOperationDescription = Utils.findRequiredViewAsType(source, R.id.et_operation_description, "field 'etOperationDescription'", ContainsEmojiEditText.class);
    target.tvOperationProgress = Utils.findRequiredViewAsType(source, R.id.tv_operation_progress, "field 'tvOperationProgress'", TextView.class);
    target.llOperationProgress = Utils.findRequiredViewAsType(source, R.id.ll_operation_progress, "field 'llOperationProgress'", LinearLayout.class);
    target.rvXinzengImage = Utils.findRequiredViewAsType(source, R.id.rv_xinzeng_image, "field 'rvXinzengImage'", RecyclerView.class);
    // The video, voice and file attachments each bind an icon, a label, a delete icon and a
    // container; all four are required for each attachment.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.ivDeleteVideo = Utils.findRequiredViewAsType(source, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.ivDeleteVoice = Utils.findRequiredViewAsType(source, R.id.iv_delete_voice, "field 'ivDeleteVoice'", ImageView.class);
    // llVoice shares its name with a field in RepairDetailActivity's binding, but it is a separate
    // field of this activity.
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.tvFileType = Utils.findRequiredViewAsType(source, R.id.tv_file_type, "field 'tvFileType'", TextView.class);
    target.ivDeleteFile = Utils.findRequiredViewAsType(source, R.id.iv_delete_file, "field 'ivDeleteFile'", ImageView.class);
    target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
    target.llInvalid = Utils.findRequiredViewAsType(source, R.id.ll_Invalid, "field 'llInvalid'", LinearLayout.class);
    target.tvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
    target.llDelayTime = Utils.findRequiredViewAsType(source, R.id.ll_delay_time, "field 'llDelayTime'", LinearLayout.class);
    target.tvDelayTime = Utils.findRequiredViewAsType(source, R.id.tv_delay_time, "field 'tvDelayTime'", TextView.class);
    target.tvFileVoice = Utils.findRequiredViewAsType(source, R.id.tv_file_voice, "field 'tvFileVoice'", TextView.class);
    target.tvAddPic = Utils.findRequiredViewAsType(source, R.id.tv_add_pic, "field 'tvAddPic'", TextView.class);
    target.llAddPic = Utils.findRequiredViewAsType(source, R.id.ll_add_pic, "field 'llAddPic'", LinearLayout.class);
    // vAddPic, vAddVideo, vAddVoice and vAddFile are found without a type, so any kind of View
    // satisfies them.
    target.vAddPic = Utils.findRequiredView(source, R.id.v_add_pic, "field 'vAddPic'");
    target.tvAddVideo = Utils.findRequiredViewAsType(source, R.id.tv_add_video, "field 'tvAddVideo'", TextView.class);
    target.llAddVideo = Utils.findRequiredViewAsType(source, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
    target.vAddVideo = Utils.findRequiredView(source, R.id.v_add_video, "field 'vAddVideo'");
    target.tvAddVoice = Utils.findRequiredViewAsType(source, R.id.tv_add_voice, "field 'tvAddVoice'", TextView.class);
    target.llAddVoice = Utils.findRequiredViewAsType(source, R.id.ll_add_voice, "field 'llAddVoice'", LinearLayout.class);
    target.vAddVoice = Utils.findRequiredView(source, R.id.v_add_voice, "field 'vAddVoice'");
    target.tvAddFile = Utils.findRequiredViewAsType(source, R.id.tv_add_file, "field 'tvAddFile'", TextView.class);
    target.llAddFile = Utils.findRequiredViewAsType(source, R.id.ll_add_file, "field 'llAddFile'", LinearLayout.class);
    target.vAddFile = Utils.findRequiredView(source, R.id.v_add_file, "field 'vAddFile'");
    // The signature block binds a container and an image for each of the three signers; all six,
    // plus the outer layout, are required.
    target.llSignature = Utils.findRequiredViewAsType(source, R.id.ll_signature, "field 'llSignature'", LinearLayout.class);
    target.llSignatureKehu = Utils.findRequiredViewAsType(source, R.id.ll_signature_kehu, "field 'llSignatureKehu'", LinearLayout.class);
    target.ivSignatureKehu = Utils.findRequiredViewAsType(source, R.id.iv_signature_kehu, "field 'ivSignatureKehu'", ImageView.class);
    target.llSignatureWeixiufang = Utils.findRequiredViewAsType(source, R.id.ll_signature_weixiufang, "field 'llSignatureWeixiufang'", LinearLayout.class);
    target.ivSignatureWeixiufang = Utils.findRequiredViewAsType(source, R.id.iv_signature_weixiufang, "field 'ivSignatureWeixiufang'", ImageView.class);
    target.llSignatureWuye = Utils.findRequiredViewAsType(source, R.id.ll_signature_wuye, "field 'llSignatureWuye'", LinearLayout.class);
    target.ivSignatureWuye = Utils.findRequiredViewAsType(source, R.id.iv_signature_wuye, "field 'ivSignatureWuye'", ImageView.class);
    // This is the last lookup. Once the constructor returns, every activity field listed here is
    // set.
    target.tvOperateHelp = Utils.findRequiredViewAsType(source, R.id.tv_operate_help, "field 'tvOperateHelp'", TextView.class);
    target.llOperateHelp = Utils.findRequiredViewAsType(source, R.id.ll_operate_help, "field 'llOperateHelp'", LinearLayout.class);
  }

  /**
   * Unbinder entry point; CallSuper makes any override call through to this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Held locally so the field can be cleared first while the views are still reachable.
    RepairOperateActivity target = this.target;
    // Calling unbind twice throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the binding no longer references the activity.
    this.target = null;

    // Each field becomes null, releasing the views; activity code that runs after this must not
    // use them.
    target.tvTitle = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.ivRight = null;
    target.tvMaxCount = null;
    target.tvCount = null;
    target.btnCommit = null;
    target.etOperationDescription = null;
    target.tvOperationProgress = null;
    target.llOperationProgress = null;
    // Assignments follow the constructor's order so the two lists can be compared line by line.
    target.rvXinzengImage = null;
    target.ivVideo = null;
    target.tvVideo = null;
    target.ivDeleteVideo = null;
    target.llVideo = null;
    target.ivVoice = null;
    target.tvVoice = null;
    target.ivDeleteVoice = null;
    target.llVoice = null;
    target.ivFile = null;
    target.tvFile = null;
    target.tvFileType = null;
    target.ivDeleteFile = null;
    target.llFile = null;
    target.llInvalid = null;
    target.tvInvalid = null;
    target.llDelayTime = null;
    target.tvDelayTime = null;
    target.tvFileVoice = null;
    target.tvAddPic = null;
    target.llAddPic = null;
    // Untyped view fields are nulled like the typed ones.
    target.vAddPic = null;
    target.tvAddVideo = null;
    target.llAddVideo = null;
    target.vAddVideo = null;
    target.tvAddVoice = null;
    target.llAddVoice = null;
    target.vAddVoice = null;
    target.tvAddFile = null;
    target.llAddFile = null;
    target.vAddFile = null;
    target.llSignature = null;
    target.llSignatureKehu = null;
    target.ivSignatureKehu = null;
    target.llSignatureWeixiufang = null;
    target.ivSignatureWeixiufang = null;
    target.llSignatureWuye = null;
    target.ivSignatureWuye = null;
    target.tvOperateHelp = null;
    // This is the last field cleared. Any field bound in the constructor but left out here would
    // keep its view alive after unbind.
    target.llOperateHelp = null;
  }
}
