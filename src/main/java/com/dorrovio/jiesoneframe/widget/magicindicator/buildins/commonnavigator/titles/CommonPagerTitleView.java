/*
 * Hosts a layout inflated into this frame and forwards each select, deselect, leave and enter call
 * unchanged to the listener, which does all the styling. With no listener set, the calls are
 * dropped and the title never changes.
 */
package com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A title made of any layout; the screen styles it through its listener.
 */
public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {

    /**
     * Hears the same calls as the title itself.
     */
    public interface OnPagerTitleChangeListener extends IPagerTitleView {
    }

    /**
     * Because the listener type extends IPagerTitleView, a listener must implement all four
     * callbacks.
     */
    private OnPagerTitleChangeListener mListener;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(int layoutId) {
        // Clearing first makes a second call replace the earlier layout instead of stacking both
        // in the frame.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this);
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The null checks let a title receive calls before its listener is attached.
        if (mListener != null) {
            mListener.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mListener != null) {
            mListener.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mListener != null) {
            mListener.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mListener != null) {
            mListener.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }
}
