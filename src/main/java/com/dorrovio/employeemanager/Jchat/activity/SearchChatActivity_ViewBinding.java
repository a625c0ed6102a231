/*
 * Connects a SearchChatActivity to its layout by looking up each view by id and storing it in the
 * matching activity field. Each lookup fails with an exception if the view is missing or has the
 * wrong type. It also routes clicks on the clear icon to the activity's internal_iv_clear method.
 * unbind reverses this by nulling every field and detaching that listener, and it may only be
 * called once.
 */
package com.dorrovio.employeemanager.Jchat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class SearchChatActivity_ViewBinding implements Unbinder {
  private SearchChatActivity target;

  /**
   * Kept so that unbind can remove the click listener from the clear icon.
   */
  private View internalIvClearView;

  @UiThread
  public SearchChatActivity_ViewBinding(final SearchChatActivity target, View source) {
    this.target = target;

    View view;
    target.internalIvSearchIcon = Utils.findRequiredViewAsType(source, R.id.internal_iv_search_icon, "field 'internalIvSearchIcon'", LinearLayout.class);
    // The view is first fetched untyped because it serves two purposes: it is cast into the field
    // and it also receives the click listener.
    view = Utils.findRequiredView(source, R.id.internal_iv_clear, "field 'internalIvClear' and method 'internal_iv_clear'");
    target.internalIvClear = Utils.castView(view, R.id.internal_iv_clear, "field 'internalIvClear'", ImageView.class);
    internalIvClearView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // triggers a single clear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.internal_iv_clear();
      }
    });
    target.internalRvHolder = Utils.findRequiredViewAsType(source, R.id.internal_rv_holder, "field 'internalRvHolder'", RelativeLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.convListView = Utils.findRequiredViewAsType(source, R.id.conv_list_view, "field 'convListView'", ListView.class);
    target.internalSearchProgress = Utils.findRequiredViewAsType(source, R.id.internal_search_progress, "field 'internalSearchProgress'", ProgressBar.class);
    target.ivRepositoryDataStatus = Utils.findRequiredViewAsType(source, R.id.iv_repository_data_status, "field 'ivRepositoryDataStatus'", ImageView.class);
    target.tvRepositorydataStatus = Utils.findRequiredViewAsType(source, R.id.tv_repositorydata_status, "field 'tvRepositorydataStatus'", TextView.class);
    target.llRepositoryNodataStatus = Utils.findRequiredViewAsType(source, R.id.ll_repository_nodata_status, "field 'llRepositoryNodataStatus'", LinearLayout.class);
    target.internalEtSearch = Utils.findRequiredViewAsType(source, R.id.internal_et_search, "field 'internalEtSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchChatActivity target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.internalIvSearchIcon = null;
    target.internalIvClear = null;
    target.internalRvHolder = null;
    target.tvCancle = null;
    target.searchBar = null;
    target.tvSubTitle = null;
    target.convListView = null;
    target.internalSearchProgress = null;
    target.ivRepositoryDataStatus = null;
    target.tvRepositorydataStatus = null;
    target.llRepositoryNodataStatus = null;
    target.internalEtSearch = null;

    // Detaching the listener drops its reference to the activity.
    internalIvClearView.setOnClickListener(null);
    internalIvClearView = null;
  }
}
