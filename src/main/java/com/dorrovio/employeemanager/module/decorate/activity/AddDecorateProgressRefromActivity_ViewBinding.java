/*
 * Connects AddDecorateProgressRefromActivity to its layout. The constructor finds each required
 * view by id, stores it in the activity's fields, and routes clicks on the back and submit views
 * to onViewClicked. unbind reverses this once, nulling the fields and detaching the listeners.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class AddDecorateProgressRefromActivity_ViewBinding implements Unbinder {
  private AddDecorateProgressRefromActivity target;

  /**
   * The click views are kept so unbind can remove their listeners.
   */
  private View tvLeftView;

  private View submitBtnView;

  @UiThread
  public AddDecorateProgressRefromActivity_ViewBinding(final AddDecorateProgressRefromActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.detialEdit = Utils.findRequiredViewAsType(source, R.id.detial_edit, "field 'detialEdit'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.rv_xinzeng_image, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so
    // one tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDecorateProgressRefromActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.titleText = null;
    target.detialEdit = null;
    target.recycler = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
