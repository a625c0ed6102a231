/*
 * ButterKnife binding for PlayQiangDanVoiceView. It is used by ButterKnife.bind in the view's
 * init. It assigns the time label, the clickable layout and the progress spinner from the inflated
 * layout, and unbind sets them back to null.
 */
package com.dorrovio.employeemanager.newVersion.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class PlayQiangDanVoiceView_ViewBinding implements Unbinder {
  private PlayQiangDanVoiceView target;

  @UiThread
  public PlayQiangDanVoiceView_ViewBinding(PlayQiangDanVoiceView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, naming the field in
    // the message.
    target.voiceTimeText = Utils.findRequiredViewAsType(source, R.id.voice_time_text, "field 'voiceTimeText'", TextView.class);
    target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voice_layout, "field 'voiceLayout'", LinearLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayQiangDanVoiceView target = this.target;
    // A second unbind throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceTimeText = null;
    target.voiceLayout = null;
    target.progressView = null;
  }
}
