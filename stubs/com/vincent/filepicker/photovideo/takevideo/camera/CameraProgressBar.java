package com.vincent.filepicker.photovideo.takevideo.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Replacement for the file picker library's record button (the library is not served): a ring
 * that fills with the recording's progress. A tap takes a photo, a long press records until the
 * finger is lifted, and moving the held finger up or down zooms.
 */
public class CameraProgressBar extends View {

    public interface OnProgressTouchListener {
        void onStart(CameraProgressBar progressBar);

        void onEnd(CameraProgressBar progressBar);

        void onFocus(float x, float y);

        void onTap(CameraProgressBar progressBar);

        void onZoom(boolean shrink);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private OnProgressTouchListener listener;
    private int maxProgress = 100;
    private int progress;
    private boolean longPressed;
    private float lastY;

    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            if (listener != null) {
                listener.onStart(CameraProgressBar.this);
            }
        }
    };

    public CameraProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setOnProgressTouchListener(OnProgressTouchListener listener) {
        this.listener = listener;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.min(progress, maxProgress);
        invalidate();
    }

    public void reset() {
        setProgress(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                longPressed = false;
                lastY = event.getY();
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                if (longPressed && listener != null && Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    listener.onZoom(dy > 0);
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                if (listener != null) {
                    if (longPressed) {
                        listener.onEnd(this);
                    } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        listener.onTap(this);
                    }
                }
                longPressed = false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 12f;
        paint.setStrokeWidth(stroke);
        ring.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(0xccffffff);
        canvas.drawOval(ring, paint);
        paint.setColor(0xff1e88e5);
        canvas.drawArc(ring, -90, 360f * progress / maxProgress, false, paint);
    }
}
