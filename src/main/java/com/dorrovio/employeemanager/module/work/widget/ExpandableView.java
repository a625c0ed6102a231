/*
 * A LinearLayout that inflates the bottom detail layout into itself. It binds the state text, the
 * time and content fields, the submit button and the bottom panel, and starts with that panel
 * hidden. It also keeps settings for expansion and animation and an optional expand-change
 * listener.
 */
package com.dorrovio.employeemanager.module.work.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ExpandableView extends LinearLayout {

    private OnExpandChangeListener expandListener;
    private Boolean expanded = false;
    private Boolean animating = false;
    private Animation animation;
    private Integer animationDuration = 300;
    @BindView(R.id.tv_handle_state)
    TextView tvHandleState;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_detail_bottom)
    PercentLinearLayout llDetailBottom;
    private boolean expandable = true;

    public ExpandableView(Context context) {
        // Both shorter constructors chain to the three-argument one, so inflation happens once
        // however the view is created.
        this(context, null);
    }

    public ExpandableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attributeSet, int defStyle) {
        // In the layout editor preview, inflation and binding are skipped, so the bound fields
        // stay null there.
        if (isInEditMode()) {
            return;
        }
        // Passing this as root attaches the inflated layout to this view. The returned View is
        // this view itself, which ButterKnife then searches.
        View inflate = View.inflate(context, R.layout.layout_early_wraning_detail_bottom, this);
        ButterKnife.bind(this, inflate);
        llDetailBottom.setVisibility(GONE);
    }

    public void setExpandableEnable(boolean isExpand) {
        this.expandable = isExpand;
    }

    @Override
    public void setLayoutAnimationListener(Animation.AnimationListener listener) {
        // When no animation is set, the listener is dropped rather than stored.
        if (animation != null) {
            animation.setAnimationListener(listener);
        }

    }

    public void setOnExpandChangeListener(OnExpandChangeListener listener) {
        expandListener = listener;
    }

    public interface OnExpandChangeListener {

    }
}
