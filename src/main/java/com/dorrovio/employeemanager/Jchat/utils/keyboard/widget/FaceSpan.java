/*
 * ImageSpan that draws the given drawable inline in the text, aligned to the line's bottom,
 * ImageSpan's default.
 */
package com.dorrovio.employeemanager.Jchat.utils.keyboard.widget;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * A face picture standing in a chat's text in place of its [name].
 */
public class FaceSpan extends ImageSpan {

    public FaceSpan(Drawable drawable) {
        super(drawable);
    }
}
