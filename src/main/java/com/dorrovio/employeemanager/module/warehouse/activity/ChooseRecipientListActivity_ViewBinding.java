/*
 * Binds a ChooseRecipientListActivity to its layout. Five required views are looked up in source
 * and stored on the activity, and the back and search controls get debounced listeners that
 * forward to the activity's onViewClicked. unbind reverses this once by nulling the fields and
 * detaching both listeners; a second call throws.
 */
package com.dorrovio.employeemanager.module.warehouse.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ChooseRecipientListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is nulled by unbind, which is how a repeated call is detected.
     */
    private ChooseRecipientListActivity target;

    /**
     * These exist only so unbind can remove the listeners; the activity has no fields for these
     * two views.
     */
    private View viewTvLeft;
    private View viewSearchBtn;

    @UiThread
    public ChooseRecipientListActivity_ViewBinding(ChooseRecipientListActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is missing from the
        // layout or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.searchkeyEdit = Utils.findRequiredViewAsType(source, R.id.searchkey_edit, "field 'searchkeyEdit'", EditText.class);
        target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
        viewTvLeft = view;
        // The listener captures the activity and keeps it reachable until unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
        viewSearchBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseRecipientListActivity target = this.target;
        // target is nulled before the fields are cleared, which is what makes a repeated unbind
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.searchkeyEdit = null;
        target.rlEmptyContent = null;
        target.recyclerview = null;
        target.refresh = null;

        // Detaching the listeners releases the activity reference they captured.
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewSearchBtn.setOnClickListener(null);
        viewSearchBtn = null;
    }
}
