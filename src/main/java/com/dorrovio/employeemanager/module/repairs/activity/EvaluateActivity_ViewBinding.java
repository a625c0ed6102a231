/*
 * Connects EvaluateActivity's view fields to the views under a given root. The constructor looks
 * up each id, checks the view's type and assigns it, and unbind sets the same fields back to null
 * and drops the target.
 */
package com.dorrovio.employeemanager.module.repairs.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, with the field name in the message.
    target.tvEvaluateDescTop = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_desc_top, "field 'tvEvaluateDescTop'", TextView.class);
    target.tvEvaluateDescBottom = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_desc_bottom, "field 'tvEvaluateDescBottom'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.rvEvaluateWords = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_words, "field 'rvEvaluateWords'", RecyclerView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // Only one unbind is allowed; the first call clears target, so a repeated call fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEvaluateDescTop = null;
    target.tvEvaluateDescBottom = null;
    target.ratingBar = null;
    target.rvEvaluateWords = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
  }
}
