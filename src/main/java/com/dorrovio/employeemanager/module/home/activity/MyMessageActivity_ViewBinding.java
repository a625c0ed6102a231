/*
 * Connects MyMessageActivity's view fields to the views of an inflated layout and later releases
 * them. The constructor looks up each view by resource id inside source and stores it, cast to the
 * declared widget type, in the matching field of target. A missing view or a type mismatch makes
 * the lookup fail instead of leaving a null field. unbind may run at most once per instance, and
 * afterwards every field it set is null again.
 */
package com.dorrovio.employeemanager.module.home.activity;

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

public class MyMessageActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; its null value is what marks the bindings as
     * cleared.
     */
    private MyMessageActivity target;

    @UiThread
    public MyMessageActivity_ViewBinding(MyMessageActivity target, View source) {
        this.target = target;

        // The quoted text only names the field in the error raised when the id is absent from
        // source or the view is not a RelativeLayout.
        target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
        target.rvMyMessage = Utils.findRequiredViewAsType(source, R.id.rv_my_message, "field 'rvMyMessage'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        target.tvMyMessageAll = Utils.findRequiredViewAsType(source, R.id.tv_my_message_all, "field 'tvMyMessageAll'", TextView.class);
        target.tvMyMessageRead = Utils.findRequiredViewAsType(source, R.id.tv_my_message_read, "field 'tvMyMessageRead'", TextView.class);
        target.tvMyMessageDel = Utils.findRequiredViewAsType(source, R.id.tv_my_message_del, "field 'tvMyMessageDel'", TextView.class);
        target.llMyMessageBottom = Utils.findRequiredViewAsType(source, R.id.ll_my_message_bottom, "field 'llMyMessageBottom'", LinearLayout.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMessageActivity target = this.target;
        // A second call finds target already null and throws, so each binding may be unbound only
        // once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity no longer holds any of the views bound above.
        target.rlEmptyContent = null;
        target.rvMyMessage = null;
        target.refresh = null;
        target.tvMyMessageAll = null;
        target.tvMyMessageRead = null;
        target.tvMyMessageDel = null;
        target.llMyMessageBottom = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
    }
}
