/*
 * Hides the standard EditText look (no cursor, no background) and paints its own boxes and centred
 * characters in onDraw, reading the current text on every pass. The length read from the raw
 * layout attributes in the constructor sets both the LengthFilter and the box count, so the two
 * always agree. Text changes pass through onTextChanged to an optional listener that receives the
 * full string.
 */
package com.dorrovio.employeemanager.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Code entry drawn as a row of boxes, one character each. The box count is the layout's
 * android:maxLength (6 when unset), and no more characters than that can be typed. Every change
 * hands the whole text to the OnTextChangeListener.
 */
@SuppressLint("AppCompatCustomView")
public class PwdEditText extends EditText {

    /**
     * Namespace used to read android:maxLength directly from the raw attribute set.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final int textLength;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextChangeListener onTextChangeListener;

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attrs is dereferenced here, so the view must be built with a non-null attribute set, as
        // layout inflation provides.
        textLength = attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6);
        // Replaces every filter the layout set, leaving only this length limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(textLength)});
        setCursorVisible(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        // 2dp converted to pixels; the gap between boxes in onDraw is derived from this width.
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        boxPaint.setColor(Color.parseColor("#CCCCCC"));
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getTextLength() {
        return textLength;
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the EditText constructor, before the listener can be set.
        if (onTextChangeListener != null) {
            onTextChangeListener.onTextChange(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The gap is four stroke widths and the remaining width is split evenly: a 600px view with
        // 6 boxes and a 6px stroke gets a gap of 24 and a box width of (600 - 24 * 5) / 6 = 80.
        float gap = boxPaint.getStrokeWidth() * 4;
        float boxWidth = (getWidth() - gap * (textLength - 1)) / textLength;
        // Half the stroke width is inset so that the outer edge of each outline is not clipped at
        // the view bounds.
        float inset = boxPaint.getStrokeWidth() / 2;
        CharSequence text = getText();
        // Centres glyphs vertically: ascent is negative, so subtracting half of descent + ascent
        // moves the baseline below the middle by about half the glyph height.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < textLength; i++) {
            float left = i * (boxWidth + gap);
            canvas.drawRect(left + inset, inset, left + boxWidth - inset, getHeight() - inset, boxPaint);
            // Boxes past the typed length are drawn empty.
            if (i < text.length()) {
                canvas.drawText(text, i, i + 1, left + boxWidth / 2, baseline, textPaint);
            }
        }
    }

    public interface OnTextChangeListener {
        void onTextChange(String str);
    }
}
