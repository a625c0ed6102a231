/*
 * Sets each ButterKnife-annotated view field of AboutUsActivity from the given root view and
 * clears them all on unbind. The constructor looks up every id with findRequiredViewAsType, which
 * fails if a view is missing or has another type. The description string names the field in that
 * error. unbind nulls the target first, so a second call throws IllegalStateException.
 */
package com.dorrovio.employeemanager.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvKefuPhone = Utils.findRequiredViewAsType(source, R.id.tv_kefu_phone, "field 'tvKefuPhone'", TextView.class);
        target.llKefuPhone = Utils.findRequiredViewAsType(source, R.id.ll_kefu_phone, "field 'llKefuPhone'", LinearLayout.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
        target.lPrivacy = Utils.findRequiredViewAsType(source, R.id.lPrivacy, "field 'lPrivacy'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbinding, any use of these fields sees null rather than a view from the old
        // layout.
        target.tvVersion = null;
        target.tvKefuPhone = null;
        target.llKefuPhone = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.tvUrl = null;
        target.lPrivacy = null;
    }
}
