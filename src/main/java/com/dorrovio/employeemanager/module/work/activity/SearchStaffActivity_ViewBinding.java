/*
 * Connects SearchStaffActivity's layout views to its fields and routes clicks on the delete icon
 * to the activity's onClick. The constructor binds every field and installs that listener. unbind
 * nulls the fields and detaches the listener. Call unbind at most once.
 */
package com.dorrovio.employeemanager.module.work.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchStaffActivity_ViewBinding implements Unbinder {
    private SearchStaffActivity target;

    /**
     * Kept so unbind can remove the click listener it installed on the delete icon.
     */
    private View deleteView;

    @UiThread
    public SearchStaffActivity_ViewBinding(SearchStaffActivity target, View source) {
        this.target = target;

        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_delet, "field 'iv_delet' and method 'onClick'");
        target.iv_delet = Utils.castView(view, R.id.iv_delet, "field 'iv_delet'", ImageView.class);
        deleteView = view;
        // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
        // sends one clear request rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        target.internalEtSearch = Utils.findRequiredViewAsType(source, R.id.internal_et_search, "field 'internalEtSearch'", EditText.class);
        target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchStaffActivity target = this.target;
        // A second call finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlowLayout = null;
        target.iv_delet = null;
        target.internalEtSearch = null;
        target.tvCancle = null;
        target.searchBar = null;

        // Detaching the listener stops a later tap from calling onClick on an activity whose
        // fields are now null.
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
