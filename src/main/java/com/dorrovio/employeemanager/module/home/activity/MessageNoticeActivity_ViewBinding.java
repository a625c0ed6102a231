/*
 * Connects a MessageNoticeActivity to its layout views and click handling, and later disconnects
 * it. The constructor looks up each view by id from the given root, stores it in the activity's
 * field, and attaches click listeners to the delete, clear-all and read buttons. unbind() reverses
 * this by clearing the activity fields and detaching those listeners. It must be called at most
 * once, after construction.
 */
package com.dorrovio.employeemanager.module.home.activity;

import android.view.View;
import android.widget.CheckBox;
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

public class MessageNoticeActivity_ViewBinding implements Unbinder {
    private MessageNoticeActivity activity;
    /**
     * These three button views are kept only so unbind() can remove their click listeners after
     * the activity's own fields are cleared.
     */
    private View editDelBtnView;
    private View editClearAllBtnView;
    private View editReadBtnView;

    /**
     * Every lookup is required, so if the layout lacks any of these ids, construction throws
     * instead of leaving a field null.
     */
    @UiThread
    public MessageNoticeActivity_ViewBinding(final MessageNoticeActivity target, View source) {
        this.activity = target;
        target.rvMyMessage = Utils.findRequiredViewAsType(source, R.id.rv_my_message, "field 'rvMyMessage'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
        target.editCheck = Utils.findRequiredViewAsType(source, R.id.edit_check, "field 'editCheck'", CheckBox.class);
        View view;
        // The view is fetched and cast in two steps because the same untyped reference is reused
        // for the stored field, the saved listener view and setOnClickListener.
        view = Utils.findRequiredView(source, R.id.edit_del_btn, "field 'editDelBtn' and method 'onViewClicked'");
        target.editDelBtn = Utils.castView(view, R.id.edit_del_btn, "field 'editDelBtn'", TextView.class);
        editDelBtnView = view;
        // All three buttons call the same onViewClicked, passing the clicked view so the activity
        // can tell them apart; the debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_clear_all_btn, "field 'editClearAllBtn' and method 'onViewClicked'");
        target.editClearAllBtn = Utils.castView(view, R.id.edit_clear_all_btn, "field 'editClearAllBtn'", TextView.class);
        editClearAllBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_read_btn, "field 'editReadBtn' and method 'onViewClicked'");
        target.editReadBtn = Utils.castView(view, R.id.edit_read_btn, "field 'editReadBtn'", TextView.class);
        editReadBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Holding the activity as non-null marks the binding as live; clearing it makes a second
        // unbind() fail fast with IllegalStateException.
        MessageNoticeActivity target = this.activity;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.rvMyMessage = null;
        target.refresh = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rlEmptyContent = null;
        target.editCheck = null;
        target.editDelBtn = null;
        target.editClearAllBtn = null;
        target.editReadBtn = null;
        target.editLayout = null;
        // Removing listeners matters because each anonymous listener captures the activity, so a
        // view outliving the activity would otherwise keep it reachable.
        this.editDelBtnView.setOnClickListener(null);
        this.editDelBtnView = null;
        this.editClearAllBtnView.setOnClickListener(null);
        this.editClearAllBtnView = null;
        this.editReadBtnView.setOnClickListener(null);
        this.editReadBtnView = null;
    }
}
