/*
 * Binds and releases the views of a SearchChargeAssetListAdapter.PicHeadHolder. The constructor
 * finds five views in the row by id, checks each one's class, and assigns them to the holder's
 * fields. unbind clears those fields and the stored target so the holder no longer refers to the
 * views.
 */
package com.dorrovio.employeemanager.module.charge.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class SearchChargeAssetListAdapter$PicHeadHolder_ViewBinding implements Unbinder {
    private SearchChargeAssetListAdapter.PicHeadHolder target;

    @UiThread
    public SearchChargeAssetListAdapter$PicHeadHolder_ViewBinding(SearchChargeAssetListAdapter.PicHeadHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view has a different class;
        // the quoted field name is used in that error message.
        target.assetNameText = Utils.findRequiredViewAsType(source, R.id.asset_name_text, "field 'assetNameText'", TextView.class);
        target.assetComText = Utils.findRequiredViewAsType(source, R.id.asset_com_text, "field 'assetComText'", TextView.class);
        target.assetNumText = Utils.findRequiredViewAsType(source, R.id.asset_num_text, "field 'assetNumText'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.asset_userName_text, "field 'userName'", TextView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchChargeAssetListAdapter.PicHeadHolder target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.assetNameText = null;
        target.assetComText = null;
        target.assetNumText = null;
        target.userName = null;
        target.rootLayout = null;
    }
}
