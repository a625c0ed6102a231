/*
 * Attaches NoticeListActivity's view fields to the views of its layout, wires its three edit-bar
 * buttons to the activity's onViewClicked, and later reverses every step. The constructor resolves
 * each id under the given root view, casts it to the field's type and assigns it directly into the
 * activity's fields, so the activity must expose those fields to this package. The three button
 * views are also kept here, because unbind has to detach their listeners after the activity's
 * fields are already null. unbind may run only once per binding.
 */
package com.dorrovio.employeemanager.module.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class NoticeListActivity_ViewBinding implements Unbinder {
    /**
     * Held only to reach the activity's fields during unbind. Setting it to null there is what
     * marks the binding as cleared.
     */
    private NoticeListActivity activity;
    /**
     * Kept apart from the activity's field so that unbind can still remove its click listener.
     */
    private View editDelBtnView;
    private View editClearAllBtnView;
    private View editReadBtnView;

    @UiThread
    public NoticeListActivity_ViewBinding(NoticeListActivity activity, View view) {
        this.activity = activity;
        // Each required lookup throws an exception naming the field if the id is missing from the
        // layout or the view has another type. A layout change therefore fails at bind time
        // instead of showing up later as a null.
        activity.rvMyMessage = Utils.findRequiredViewAsType(view, R.id.rv_my_message, "field 'rvMyMessage'", RecyclerView.class);
        activity.refresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        activity.tvLeft = Utils.findRequiredViewAsType(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.ivRight = Utils.findRequiredViewAsType(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        activity.tvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        activity.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
        activity.rlSearch = Utils.findRequiredViewAsType(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        activity.rlEmptyContent = Utils.findRequiredViewAsType(view, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
        activity.editCheck = Utils.findRequiredViewAsType(view, R.id.edit_check, "field 'editCheck'", CheckBox.class);
        // Looked up as a plain View first because the same view serves both the field and the
        // click listener. The cast to TextView follows as a separate step.
        View view2 = Utils.findRequiredView(view, R.id.edit_del_btn, "field 'editDelBtn' and method 'onViewClicked'");
        activity.editDelBtn = Utils.castView(view2, R.id.edit_del_btn, "field 'editDelBtn'", TextView.class);
        editDelBtnView = view2;
        // All three buttons call the same onViewClicked, which must tell them apart by the clicked
        // view's id. The debouncing listener drops rapid repeat taps.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.edit_clear_all_btn, "field 'editClearAllBtn' and method 'onViewClicked'");
        activity.editClearAllBtn = Utils.castView(view2, R.id.edit_clear_all_btn, "field 'editClearAllBtn'", TextView.class);
        editClearAllBtnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.edit_read_btn, "field 'editReadBtn' and method 'onViewClicked'");
        activity.editReadBtn = Utils.castView(view2, R.id.edit_read_btn, "field 'editReadBtn'", TextView.class);
        editReadBtnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.editLayout = Utils.findRequiredViewAsType(view, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeListActivity activity = this.activity;
        // A second call fails here, because the reference below is cleared before anything else.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.rvMyMessage = null;
        activity.refresh = null;
        activity.tvLeft = null;
        activity.tvTitle = null;
        activity.ivRight = null;
        activity.tvRight = null;
        activity.etSearch = null;
        activity.rlSearch = null;
        activity.rlEmptyContent = null;
        activity.editCheck = null;
        activity.editDelBtn = null;
        activity.editClearAllBtn = null;
        activity.editReadBtn = null;
        activity.editLayout = null;
        // Listeners are removed after the fields are nulled, using this class's own references, so
        // the anonymous listeners no longer hold the activity.
        editDelBtnView.setOnClickListener(null);
        editDelBtnView = null;
        editClearAllBtnView.setOnClickListener(null);
        editClearAllBtnView = null;
        editReadBtnView.setOnClickListener(null);
        editReadBtnView = null;
    }
}
