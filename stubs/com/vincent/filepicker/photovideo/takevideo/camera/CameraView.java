package com.vincent.filepicker.photovideo.takevideo.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Replacement for the file picker library's focus overlay on the camera preview (the library is
 * not served): a tap focuses there and shows a square for a second; a pinch zooms.
 */
public class CameraView extends View {

    public interface OnViewTouchListener {
        void onFocus(float x, float y);

        void handleZoom(boolean shrink);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnViewTouchListener listener;
    private PointF focusPoint;
    private float lastSpacing;
    private boolean pinched;

    private final Runnable hideFocus = new Runnable() {
        @Override
        public void run() {
            focusPoint = null;
            invalidate();
        }
    };

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(0xff4caf50);
    }

    public void setOnViewTouchListener(OnViewTouchListener listener) {
        this.listener = listener;
    }

    public void setFoucsPoint(PointF point) {
        focusPoint = point;
        removeCallbacks(hideFocus);
        postDelayed(hideFocus, 1000);
        invalidate();
    }

    public void release() {
        removeCallbacks(hideFocus);
        listener = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pinched = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pinched = true;
                lastSpacing = spacing(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 2 && listener != null) {
                    float spacing = spacing(event);
                    if (Math.abs(spacing - lastSpacing) > 10) {
                        listener.handleZoom(spacing < lastSpacing);
                        lastSpacing = spacing;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!pinched && listener != null) {
                    setFoucsPoint(new PointF(event.getX(), event.getY()));
                    listener.onFocus(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        return true;
    }

    private float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (focusPoint != null) {
            canvas.drawRect(focusPoint.x - 60, focusPoint.y - 60, focusPoint.x + 60, focusPoint.y + 60, paint);
        }
    }
}
