/*
 * ButterKnife binding for EqListSearchActivity: ButterKnife.bind(this) constructs it, the
 * constructor looks up each of the eight views by id in the source view and assigns the matching
 * activity field, and unbind sets those fields back to null. findRequiredViewAsType throws if a
 * view is missing or has another type, so the layout must contain every one of these ids.
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class EqListSearchActivity_ViewBinding implements Unbinder {
  private EqListSearchActivity target;

  @UiThread
  public EqListSearchActivity_ViewBinding(EqListSearchActivity target, View source) {
    // Kept so unbind knows which activity to clear; setting it to null afterwards marks the
    // binding as used up.
    this.target = target;

    target.internalEtSearch = Utils.findRequiredViewAsType(source, R.id.internal_et_search, "field 'internalEtSearch'", EditText.class);
    target.internalIvClear = Utils.findRequiredViewAsType(source, R.id.internal_iv_clear, "field 'internalIvClear'", ImageView.class);
    target.internalRvHolder = Utils.findRequiredViewAsType(source, R.id.internal_rv_holder, "field 'internalRvHolder'", RelativeLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.rvEqList = Utils.findRequiredViewAsType(source, R.id.rv_eq_list, "field 'rvEqList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EqListSearchActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.internalEtSearch = null;
    target.internalIvClear = null;
    target.internalRvHolder = null;
    target.tvCancle = null;
    target.searchBar = null;
    target.rvEqList = null;
    target.refresh = null;
    target.rlEmptyContent = null;
  }
}
