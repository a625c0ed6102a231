/*
 * Attaches ConfirmAssetInfoActivity's text fields and confirm button to views in the given source
 * hierarchy, and routes clicks on that button to the activity's onViewClicked. The constructor
 * fills the fields and keeps the button so its listener can be removed later. unbind must come
 * after the constructor and may run only once. It nulls the fields, detaches the listener and
 * clears target, so a second call throws instead of running against views that were already
 * released.
 */
package com.dorrovio.employeemanager.module.asset;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class ConfirmAssetInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private ConfirmAssetInfoActivity target;

    /**
     * Holds the confirm button only so unbind can remove its click listener; the name is used as
     * it stands.
     */
    private View view2131296509;

    @UiThread
    public ConfirmAssetInfoActivity_ViewBinding(final ConfirmAssetInfoActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: Utils.findRequiredViewAsType fails if the id is absent or the
        // view is not a TextView, and the quoted text names the field in that failure, so a layout
        // change surfaces here rather than as a later null.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.partName = Utils.findRequiredViewAsType(source, R.id.confirm_asset_info_partName, "field 'partName'", TextView.class);
        target.category = Utils.findRequiredViewAsType(source, R.id.confirm_asset_info_category, "field 'category'", TextView.class);
        target.actionstatus = Utils.findRequiredViewAsType(source, R.id.confirm_asset_info_actionstatus, "field 'actionstatus'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.confirm_asset_info_name, "field 'name'", TextView.class);
        target.uuid = Utils.findRequiredViewAsType(source, R.id.confirm_asset_info_uuid, "field 'uuid'", TextView.class);
        target.buyPrice = Utils.findRequiredViewAsType(source, R.id.confirm_asset_info_buyPrice, "field 'buyPrice'", TextView.class);
        target.wboutDate = Utils.findRequiredViewAsType(source, R.id.confirm_asset_info_wboutDate, "field 'wboutDate'", TextView.class);
        target.supplierName = Utils.findRequiredViewAsType(source, R.id.confirm_asset_info_supplierName, "field 'supplierName'", TextView.class);
        target.brand = Utils.findRequiredViewAsType(source, R.id.confirm_asset_info_brand, "field 'brand'", TextView.class);
        target.locction = Utils.findRequiredViewAsType(source, R.id.confirm_asset_info_loc, "field 'locction'", TextView.class);
        target.usedName = Utils.findRequiredViewAsType(source, R.id.confirm_asset_info_usedName, "field 'usedName'", TextView.class);
        // The button is looked up once as a plain View so that one reference is both cast into the
        // confirmBtn field and given the click listener.
        view = Utils.findRequiredView(source, R.id.confirm_asset_info_confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_asset_info_confirm_btn, "field 'confirmBtn'", Button.class);
        view2131296509 = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
        // a fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmAssetInfoActivity target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on the
        // already-nulled view2131296509.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.partName = null;
        target.category = null;
        target.actionstatus = null;
        target.name = null;
        target.uuid = null;
        target.buyPrice = null;
        target.wboutDate = null;
        target.supplierName = null;
        target.brand = null;
        target.locction = null;
        target.usedName = null;
        target.confirmBtn = null;

        // Removing the listener drops the anonymous listener's reference to target, so the button
        // no longer keeps the activity reachable.
        view2131296509.setOnClickListener(null);
        view2131296509 = null;
    }
}
