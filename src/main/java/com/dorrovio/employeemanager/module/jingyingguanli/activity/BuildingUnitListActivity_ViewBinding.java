/*
 * Connects BuildingUnitListActivity's fields to its layout views. The constructor finds each view
 * by id in the source view, casts it and stores it in the activity. It also attaches debouncing
 * click listeners on iv_right and tv_unit_name that call the activity's onClick. unbind undoes all
 * of this once: it nulls the fields and detaches both listeners, and a second call throws.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class BuildingUnitListActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields; once it is null, the bindings count as
   * cleared.
   */
  private BuildingUnitListActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View ivRightView;
  private View tvUnitNameView;

  @UiThread
  public BuildingUnitListActivity_ViewBinding(final BuildingUnitListActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup throws, and the quoted field name is
    // included in the error.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Finding and casting happen in two steps because the same view also needs a click listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a double
    // tap does not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvBuildingName = Utils.findRequiredViewAsType(source, R.id.tv_building_name, "field 'tvBuildingName'", TextView.class);
    target.unitLayout = Utils.findRequiredViewAsType(source, R.id.unit_layout, "field 'unitLayout'", LinearLayout.class);
    // The unit-name view is bound the same way, so its clicks also reach the activity's single
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_unit_name, "field 'tvUnitName' and method 'onClick'");
    target.tvUnitName = Utils.castView(view, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    tvUnitNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingUnitListActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvBuildingName = null;
    target.unitLayout = null;
    target.tvUnitName = null;
    target.recycler = null;
    target.llContent = null;
    target.rlEmptyContent = null;

    // Removing the listeners means the views no longer reference this binding or, through it, the
    // activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvUnitNameView.setOnClickListener(null);
    tvUnitNameView = null;
  }
}
