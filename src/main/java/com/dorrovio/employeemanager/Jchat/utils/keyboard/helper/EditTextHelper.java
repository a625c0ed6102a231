/*
 * Computes a line's height from the box's current paint as descent minus ascent, rounded up;
 * ascent is negative, so ascent -28.3 and descent 7.4 give ceil(35.7) = 36.
 */
package com.dorrovio.employeemanager.Jchat.utils.keyboard.helper;

import android.graphics.Paint;
import android.widget.EditText;

/**
 * Measures of a chat's input box.
 */
public class EditTextHelper {

    /** The height of one line of the box's font, in pixels. */
    public static int getFontHeight(EditText editText) {
        Paint.FontMetrics fm = editText.getPaint().getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }
}
