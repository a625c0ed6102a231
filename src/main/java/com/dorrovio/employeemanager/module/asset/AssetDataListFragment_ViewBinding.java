/*
 * Connects AssetDataListFragment's view fields to views in its inflated layout and sends search
 * button clicks to onViewClicked. unbind undoes both and may run only once.
 */
package com.dorrovio.employeemanager.module.asset;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class AssetDataListFragment_ViewBinding implements Unbinder {
    private AssetDataListFragment target;

    /**
     * Kept so that unbind can remove the click listener from the button.
     */
    private View searchBtnView;

    @UiThread
    public AssetDataListFragment_ViewBinding(final AssetDataListFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails binding outright if the id is missing from the layout or has
        // another view type.
        target.searchkeyEdit = Utils.findRequiredViewAsType(source, R.id.fragment_asset_data_list_searchkey_edit, "field 'searchkeyEdit'", EditText.class);
        target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_asset_data_list_recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.fragment_asset_data_list_refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.fragment_asset_data_list_search_btn, "method 'onViewClicked'");
        searchBtnView = view;
        // A debouncing listener collapses rapid repeated taps, so one tap starts one search from
        // page 1.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AssetDataListFragment target = this.target;
        // A second unbind throws, because target was cleared by the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchkeyEdit = null;
        target.rlEmptyContent = null;
        target.recyclerview = null;
        target.refresh = null;

        // Removing the listener stops the button from keeping a reference to the fragment.
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
    }
}
