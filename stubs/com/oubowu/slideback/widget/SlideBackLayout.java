package com.oubowu.slideback.widget;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.oubowu.slideback.SlideConfig;
import com.oubowu.slideback.callbak.OnSlideListenerAdapter;

/**
 * Replacement for the slideback library, which is not served here: a drag to the right, from the
 * left edge when edgeOnly, moves the content along; let go past slideOutPercent of the width, the
 * screen closes, else the content springs back.
 */
public class SlideBackLayout extends FrameLayout {

    private final Activity activity;
    private final View content;
    private final SlideConfig config;
    private final OnSlideListenerAdapter listener;
    private float downX;
    private boolean sliding;
    private boolean comingToFinish;

    public SlideBackLayout(Activity activity, View content, SlideConfig config, OnSlideListenerAdapter listener) {
        super(activity);
        this.activity = activity;
        this.content = content;
        this.config = config;
        this.listener = listener;
        addView(content);
    }

    public boolean isComingToFinish() {
        return comingToFinish;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            sliding = !config.lock && (!config.edgeOnly || downX <= getWidth() * config.edgePercent);
        }
        return sliding && ev.getAction() == MotionEvent.ACTION_MOVE && ev.getX() > downX;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!sliding) {
            return false;
        }
        float dx = Math.max(0, ev.getX() - downX);
        content.setTranslationX(dx);
        listener.onSlide(getWidth() == 0 ? 0 : dx / getWidth());
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            sliding = false;
            if (dx > getWidth() * config.slideOutPercent) {
                comingToFinish = true;
                // The screen closes at once, without the content first sliding out as the library
                // animates it.
                activity.finish();
            } else {
                // The content jumps back with no spring animation, unlike the library.
                content.setTranslationX(0);
                listener.onSlide(0);
            }
        }
        return true;
    }
}
