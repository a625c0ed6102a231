/*
 * Stacks three frames and moves only the content frame's translationX, so the menus stay in place
 * and are uncovered as the content slides. On each ACTION_DOWN, onInterceptTouchEvent decides
 * whether the touch may drag. onTouchEvent then moves the content through slide on every event
 * and, on release, snaps it open or closed. The open or close listener fires before the snap, and
 * the opened or closed listener after it.
 */
package com.dorrovio.jiesoneframe.widget.sildingmenu;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A content view over a menu (left, mode 0), a secondary menu (right, mode 1) or both (mode 2). A
 * drag across the content (touch mode 1, or 0 from its edge; 2 turns dragging off) slides it
 * aside, up to the width less the behind offset, and it settles open or closed.
 */
public class SlidingMenu extends FrameLayout {

    private final FrameLayout menuFrame;
    private final FrameLayout secondaryFrame;
    private final FrameLayout contentFrame;
    private int mode;
    private int touchMode;
    private int behindOffset;
    private float fadeDegree;
    private float downX;
    /**
     * startX holds the content's translation at touch down, so a drag that starts from the open
     * position continues from there.
     */
    private float startX;
    private boolean dragging;
    private OnOpenListener onOpenListener;
    private OnOpenedListener onOpenedListener;
    private OnCloseListener onCloseListener;
    private OnClosedListener onClosedListener;

    public SlidingMenu(Activity activity) {
        super(activity);
        menuFrame = new FrameLayout(activity);
        secondaryFrame = new FrameLayout(activity);
        contentFrame = new FrameLayout(activity);
        addView(menuFrame);
        addView(secondaryFrame);
        // Content is added last so it draws above both menus and covers them at rest.
        addView(contentFrame);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchModeAbove(int touchMode) {
        this.touchMode = touchMode;
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    public void setShadowWidthRes(int resId) {
        contentFrame.setPadding(getResources().getDimensionPixelSize(resId), 0, 0, 0);
    }

    public void setShadowDrawable(int resId) {
        Drawable shadow = getResources().getDrawable(resId, null);
        contentFrame.setBackground(shadow);
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
    }

    public void setContent(View view) {
        contentFrame.removeAllViews();
        contentFrame.addView(view);
    }

    public void setMenu(View view) {
        menuFrame.removeAllViews();
        menuFrame.addView(view);
    }

    public void setSecondaryMenu(View view) {
        secondaryFrame.removeAllViews();
        secondaryFrame.addView(view);
    }

    public void setOnOpenListener(OnOpenListener listener) {
        onOpenListener = listener;
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        onOpenedListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        onCloseListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        onClosedListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            startX = contentFrame.getTranslationX();
            // With width 480 and behind offset 60 in touch mode 0, a down at x 30 or x 450 starts
            // a drag, while one at x 200 does not.
            dragging = touchMode == 1 || (touchMode == 0 && (downX < behindOffset || downX > getWidth() - behindOffset));
        }
        // Only moves are taken from the children, so taps and the down event itself still reach
        // the content's own views.
        return dragging && ev.getAction() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return false;
        }
        float dx = slide(startX + ev.getX() - downX);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Opens past half the travel: width 480 and offset 60 give travel 420 and threshold
            // 210, so a release at 250 opens and one at 200 closes.
            boolean open = Math.abs(dx) > (getWidth() - behindOffset) / 2f;
            if (open && onOpenListener != null) {
                onOpenListener.onOpen();
            } else if (!open && onCloseListener != null) {
                onCloseListener.onClose();
            }
            // The open target is a full width in the drag's direction, which slide clamps to the
            // travel, 420 in that example.
            slide(open ? Math.signum(dx) * getWidth() : 0);
            if (open && onOpenedListener != null) {
                onOpenedListener.onOpened();
            } else if (!open && onClosedListener != null) {
                onClosedListener.onClosed();
            }
        }
        return true;
    }

    /** Moves the content by dx, within what the mode allows, and fades the menu it uncovers. */
    private float slide(float dx) {
        float max = getWidth() - behindOffset;
        // Mode 0 allows only 0 to max (menu), mode 1 only -max to 0 (secondary menu), and mode 2
        // both ranges.
        dx = Math.max(mode == 0 ? 0 : -max, Math.min(mode == 1 ? 0 : max, dx));
        contentFrame.setTranslationX(dx);
        menuFrame.setVisibility(dx > 0 ? VISIBLE : INVISIBLE);
        secondaryFrame.setVisibility(dx < 0 ? VISIBLE : INVISIBLE);
        (dx > 0 ? menuFrame : secondaryFrame).setAlpha(1 - fadeDegree * (1 - Math.abs(dx) / Math.max(1, max)));
        return dx;
    }

    public interface OnOpenListener {
        void onOpen();
    }

    public interface OnOpenedListener {
        void onOpened();
    }

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnClosedListener {
        void onClosed();
    }
}
