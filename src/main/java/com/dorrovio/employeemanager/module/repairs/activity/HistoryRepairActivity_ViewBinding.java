/*
 * Connects each view field of HistoryRepairActivity to its view in the layout, and clears those
 * fields again. The constructor looks up every view by id under the given source view, checks that
 * the view exists and has the field's type, and writes it straight into the activity's
 * package-private fields. unbind nulls those fields once, after which the binding is spent.
 */
package com.dorrovio.employeemanager.module.repairs.activity;

import android.view.View;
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

public class HistoryRepairActivity_ViewBinding implements Unbinder {
    private HistoryRepairActivity target;

    @UiThread
    public HistoryRepairActivity_ViewBinding(HistoryRepairActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, and puts the quoted field name into the error message.
        target.rvMyMessage = Utils.findRequiredViewAsType(source, R.id.rv_my_message, "field 'rvMyMessage'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvMyMessageAll = Utils.findRequiredViewAsType(source, R.id.tv_my_message_all, "field 'tvMyMessageAll'", TextView.class);
        target.tvMyMessageRead = Utils.findRequiredViewAsType(source, R.id.tv_my_message_read, "field 'tvMyMessageRead'", TextView.class);
        target.tvMyMessageDel = Utils.findRequiredViewAsType(source, R.id.tv_my_message_del, "field 'tvMyMessageDel'", TextView.class);
        target.llMyMessageBottom = Utils.findRequiredViewAsType(source, R.id.ll_my_message_bottom, "field 'llMyMessageBottom'", LinearLayout.class);
    }

    /**
     * Any subclass that overrides unbind must call this version so these fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        HistoryRepairActivity target = this.target;
        // A second unbind finds the target already null and throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later call fails the
        // check above.
        this.target = null;

        // Nulling the fields lets the views be garbage-collected even while the activity object
        // stays reachable.
        target.rvMyMessage = null;
        target.refresh = null;
        target.rlEmptyContent = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.tvMyMessageAll = null;
        target.tvMyMessageRead = null;
        target.tvMyMessageDel = null;
        target.llMyMessageBottom = null;
    }
}
