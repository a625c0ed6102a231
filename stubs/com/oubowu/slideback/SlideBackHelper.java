package com.oubowu.slideback;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.oubowu.slideback.callbak.OnSlideListenerAdapter;
import com.oubowu.slideback.widget.SlideBackLayout;

/**
 * Replacement for the slideback library, which is not served here: puts a screen's content in a
 * layout that can be slid away to the right to close the screen.
 */
public class SlideBackHelper {

    /**
     * The helper argument is ignored here. The library takes the screen beneath from it to draw
     * that screen during the slide.
     */
    public static SlideBackLayout attach(Activity activity, ActivityHelper helper, SlideConfig config, OnSlideListenerAdapter listener) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        SlideBackLayout layout = new SlideBackLayout(activity, content, config, listener);
        decor.addView(layout);
        return layout;
    }
}
