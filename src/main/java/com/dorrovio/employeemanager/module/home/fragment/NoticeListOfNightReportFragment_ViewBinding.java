/*
 * Fills the fragment's three @BindView fields from its inflated layout and clears them again.
 * ButterKnife.bind in the fragment returns this binder, and the fragment's onDestroyView calls
 * unbind.
 */
package com.dorrovio.employeemanager.module.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class NoticeListOfNightReportFragment_ViewBinding implements Unbinder {
    private NoticeListOfNightReportFragment target;

    @UiThread
    public NoticeListOfNightReportFragment_ViewBinding(NoticeListOfNightReportFragment target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type. The quoted field name appears
        // in that error.
        target.rvMyMessage = Utils.findRequiredViewAsType(source, R.id.rv_my_message, "field 'rvMyMessage'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeListOfNightReportFragment target = this.target;
        // Nulling target below makes a second unbind throw here instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMyMessage = null;
        target.refresh = null;
        target.rlEmptyContent = null;
    }
}
