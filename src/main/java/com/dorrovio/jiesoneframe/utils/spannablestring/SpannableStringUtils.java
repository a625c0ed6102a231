/*
 * Builds a SpannableString in which one part carries a ClickableSpan that colours it and passes
 * taps to a listener.
 */
package com.dorrovio.jiesoneframe.utils.spannablestring;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Text with a tappable part.
 */
public class SpannableStringUtils {

    /**
     * content with the last occurrence of linkText drawn in color; tapping it calls listener with the
     * tapped view. The text view needs LinkMovementMethod for taps to arrive.
     */
    public static SpannableString getClickableSpan(final int color, String content, String linkText, final OnClickSpanListener listener) {
        SpannableString text = new SpannableString(content);
        // linkText must occur in content. Otherwise start is -1 and setSpan throws
        // IndexOutOfBoundsException.
        int start = content.lastIndexOf(linkText);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                // Only sets the colour. super is not called, so the default underline is not
                // drawn.
                paint.setColor(color);
            }
        }, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public interface OnClickSpanListener {
        void onClick(Object o);
    }
}
