package com.dorrovio.employeemanager.module.asset;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class AssetPlanListActivity_ViewBinding implements Unbinder {
    private AssetPlanListActivity target;

    @UiThread
    public AssetPlanListActivity_ViewBinding(AssetPlanListActivity target, View source) {
        this.target = target;

        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.list_refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssetPlanListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.rlEmptyContent = null;
        target.recyclerview = null;
        target.refresh = null;
        target.ivRight = null;
    }
}
