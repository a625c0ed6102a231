/*
 * Attaches DownAssetListActivity's three text fields to views in the source hierarchy and sends
 * clicks on the organization-name row and the download button to the one onViewClicked method,
 * which tells them apart by view id. Both clickable views are kept so unbind can detach their
 * listeners. unbind must be called only once after construction, because it clears target and a
 * second call throws.
 */
package com.dorrovio.employeemanager.module.asset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class DownAssetListActivity_ViewBinding implements Unbinder {
    private DownAssetListActivity target;

    /**
     * These two fields keep the clickable views only so unbind can remove their listeners; their
     * names are used as they stand.
     */
    private View view2131296657;
    private View view2131296656;

    @UiThread
    public DownAssetListActivity_ViewBinding(final DownAssetListActivity target, View source) {
        this.target = target;

        View view;
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.down_asset_name_text, "field 'nameText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_asset_name_layout, "method 'onViewClicked'");
        view2131296657 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is passed on because onViewClicked switches on its id to
                // choose between opening the dialog and starting the download.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.down_asset_down_btn, "method 'onViewClicked'");
        view2131296656 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DownAssetListActivity target = this.target;
        // A second unbind throws here, before it could reach the already-nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.nameText = null;

        // Clearing both listeners removes their references to target, so neither view keeps the
        // activity reachable.
        view2131296657.setOnClickListener(null);
        view2131296657 = null;
        view2131296656.setOnClickListener(null);
        view2131296656 = null;
    }
}
