/*
 * ButterKnife binding for PlayOrderVoiceView. It is used by ButterKnife.bind in the view's init.
 * It looks up five child views by id in the inflated layout and assigns them to the view's
 * package-private fields, and unbind sets those fields back to null.
 */
package com.dorrovio.employeemanager.newVersion.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class PlayOrderVoiceView_ViewBinding implements Unbinder {
  private PlayOrderVoiceView target;

  @UiThread
  public PlayOrderVoiceView_ViewBinding(PlayOrderVoiceView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong type; the quoted field
    // name appears in that error.
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
    target.skProgress = Utils.findRequiredViewAsType(source, R.id.sk_progress, "field 'skProgress'", SeekBar.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayOrderVoiceView target = this.target;
    // The target is cleared before the fields are reset, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.tvPlayTime = null;
    target.skProgress = null;
    target.tvEndTime = null;
    target.llType = null;
  }
}
