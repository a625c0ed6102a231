/*
 * Pinch zoom stays off until enable is called. After that, touches with more than one finger go to
 * a ScaleGestureDetector that scales the whole view. All other touches keep the image view's
 * normal handling.
 */
package com.dorrovio.jiesoneframe.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that, once enabled, zooms between one and four times with two fingers.
 */
public class PhotoView extends AppCompatImageView {

    private boolean zoomEnabled;
    /**
     * The scale persists across gestures, so a new pinch continues from the last zoom.
     */
    private float scale = 1f;
    private final ScaleGestureDetector detector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector d) {
            // The running scale is clamped: from 3.5, a factor of 1.5 would give 5.25, so it stops
            // at 4.
            scale = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
            setScaleX(scale);
            setScaleY(scale);
            return true;
        }
    });

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
        zoomEnabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled && event.getPointerCount() > 1) {
            return detector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
