/*
 * ButterKnife binding class for OnlineStudySearchActivity. The constructor looks up each annotated
 * field's view by id in source and stores it on the activity. unbind clears both the activity
 * reference and every bound field. A missing view or one of the wrong type makes
 * findRequiredViewAsType throw, and the quoted field name appears in that error.
 */
package com.dorrovio.employeemanager.module.repository.activity;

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
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class OnlineStudySearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its null state shows whether the bindings have
   * already been released.
   */
  private OnlineStudySearchActivity target;

  @UiThread
  public OnlineStudySearchActivity_ViewBinding(OnlineStudySearchActivity target, View source) {
    this.target = target;

    // The view types here must match both the layout and the field declarations in the activity,
    // or binding fails at runtime.
    target.internalEtSearch = Utils.findRequiredViewAsType(source, R.id.internal_et_search, "field 'internalEtSearch'", EditText.class);
    target.internalIvSearchIcon = Utils.findRequiredViewAsType(source, R.id.internal_iv_search_icon, "field 'internalIvSearchIcon'", LinearLayout.class);
    target.internalIvClear = Utils.findRequiredViewAsType(source, R.id.internal_iv_clear, "field 'internalIvClear'", ImageView.class);
    target.internalRvHolder = Utils.findRequiredViewAsType(source, R.id.internal_rv_holder, "field 'internalRvHolder'", RelativeLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.internalSearchProgress = Utils.findRequiredViewAsType(source, R.id.internal_search_progress, "field 'internalSearchProgress'", ProgressBar.class);
    target.ivRepositoryDataStatus = Utils.findRequiredViewAsType(source, R.id.iv_repository_data_status, "field 'ivRepositoryDataStatus'", ImageView.class);
    target.tvRepositorydataStatus = Utils.findRequiredViewAsType(source, R.id.tv_repositorydata_status, "field 'tvRepositorydataStatus'", TextView.class);
    target.llRepositoryNodataStatus = Utils.findRequiredViewAsType(source, R.id.ll_repository_nodata_status, "field 'llRepositoryNodataStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineStudySearchActivity target = this.target;
    // A second call to unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any further unbind call fails at the
    // check above.
    this.target = null;

    // Nulling each view lets the activity outlive its view tree without holding on to it.
    target.internalEtSearch = null;
    target.internalIvSearchIcon = null;
    target.internalIvClear = null;
    target.internalRvHolder = null;
    target.tvCancle = null;
    target.searchBar = null;
    target.lvList = null;
    target.internalSearchProgress = null;
    target.ivRepositoryDataStatus = null;
    target.tvRepositorydataStatus = null;
    target.llRepositoryNodataStatus = null;
  }
}
