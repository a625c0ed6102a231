/*
 * Wires each view field of a RepairDetailLogListAdapter.ViewHolder to the child view with the
 * matching resource ID inside an item view, and releases those references again. The constructor
 * looks up every ID in the given source view and assigns the result directly to the holder's
 * package-visible fields, so the holder's field names and types must match what is assigned here.
 * unbind then clears the same fields and drops the holder, and it can succeed only once per
 * binding.
 */
package com.dorrovio.employeemanager.newVersion.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class RepairDetailLogListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in; set by the constructor and reset to null by unbind, which uses the
   * null value to detect a second call.
   */
  private RepairDetailLogListAdapter.ViewHolder target;

  /**
   * Each lookup uses the required variants, which throw if the ID is absent from source rather
   * than leaving a field null; the quoted field names only appear in that error message. The typed
   * lookups also cast to TextView, RecyclerView, LinearLayout or ImageView, so a layout element of
   * another type fails here.
   */
  @UiThread
  public RepairDetailLogListAdapter$ViewHolder_ViewBinding(RepairDetailLogListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The three timeline views are read as plain View, with no type check, because the adapter
    // only changes their visibility and background.
    target.vTopLine = Utils.findRequiredView(source, R.id.v_TopLine, "field 'vTopLine'");
    target.vDot = Utils.findRequiredView(source, R.id.v_Dot, "field 'vDot'");
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_BottomLine, "field 'vBottomLine'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    target.llVoiceContent = Utils.findRequiredViewAsType(source, R.id.ll_voice_content, "field 'llVoiceContent'", LinearLayout.class);
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
    target.tvDocType = Utils.findRequiredViewAsType(source, R.id.tv_doc_type, "field 'tvDocType'", TextView.class);
    target.llDoc = Utils.findRequiredViewAsType(source, R.id.ll_doc, "field 'llDoc'", LinearLayout.class);
    target.ivSignatureKehu = Utils.findRequiredViewAsType(source, R.id.iv_signature_kehu, "field 'ivSignatureKehu'", ImageView.class);
    target.llSignatureKehu = Utils.findRequiredViewAsType(source, R.id.ll_signature_kehu, "field 'llSignatureKehu'", LinearLayout.class);
    target.ivSignatureWeixiufang = Utils.findRequiredViewAsType(source, R.id.iv_signature_weixiufang, "field 'ivSignatureWeixiufang'", ImageView.class);
    target.llSignatureWeixiufang = Utils.findRequiredViewAsType(source, R.id.ll_signature_weixiufang, "field 'llSignatureWeixiufang'", LinearLayout.class);
    target.ivSignatureWuye = Utils.findRequiredViewAsType(source, R.id.iv_signature_wuye, "field 'ivSignatureWuye'", ImageView.class);
    target.llSignatureWuye = Utils.findRequiredViewAsType(source, R.id.ll_signature_wuye, "field 'llSignatureWuye'", LinearLayout.class);
    target.llFileContent = Utils.findRequiredViewAsType(source, R.id.ll_file_content, "field 'llFileContent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llContentText = Utils.findRequiredViewAsType(source, R.id.ll_content_text, "field 'llContentText'", LinearLayout.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
  }

  /**
   * Nulls every field assigned by the constructor so the holder stops referencing the item's
   * views; a second call throws IllegalStateException because target was already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    RepairDetailLogListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTopLine = null;
    target.vDot = null;
    target.vBottomLine = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.rvImage = null;
    target.llVoice = null;
    target.llVoiceContent = null;
    target.tvDocName = null;
    target.tvDocType = null;
    target.llDoc = null;
    target.ivSignatureKehu = null;
    target.llSignatureKehu = null;
    target.ivSignatureWeixiufang = null;
    target.llSignatureWeixiufang = null;
    target.ivSignatureWuye = null;
    target.llSignatureWuye = null;
    target.llFileContent = null;
    target.tvName = null;
    target.tvTime = null;
    target.llContent = null;
    target.llContentText = null;
    target.llImage = null;
  }
}
