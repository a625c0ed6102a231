/*
 * Binds the seven views the activity needs from its layout into fields of a
 * ReviewRegisterListActivity, and later clears them. The constructor looks up each id under the
 * given source view and casts it to the field's type. unbind drops the activity reference and
 * nulls those same fields, so each binding can be cleared only once.
 */
package com.dorrovio.employeemanager.newVersion.reviewed.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.magicindicator.MagicIndicator;

public class ReviewRegisterListActivity_ViewBinding implements Unbinder {

    private ReviewRegisterListActivity target;

  @UiThread
  public ReviewRegisterListActivity_ViewBinding(ReviewRegisterListActivity target, View source) {
    // Kept so unbind can reach the activity. unbind sets it to null, and that is how a second call
    // is detected.
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing under
    // source or has another type, so the layout must contain every id below.
    target.tabsReviewType = Utils.findRequiredViewAsType(source, R.id.tabs_review_type, "field 'tabsReviewType'", MagicIndicator.class);
    target.vpReview = Utils.findRequiredViewAsType(source, R.id.vp_review, "field 'vpReview'", ViewPager.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llReviewContent = Utils.findRequiredViewAsType(source, R.id.ll_review_content, "field 'llReviewContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewRegisterListActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the activity once unbind
    // returns.
    this.target = null;

    target.tabsReviewType = null;
    target.vpReview = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llReviewContent = null;
  }
}
