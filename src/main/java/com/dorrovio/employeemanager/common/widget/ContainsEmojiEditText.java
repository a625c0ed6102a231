/*
 * Every instance appends one shared InputFilter to the filters the layout already set. The filter
 * scans each inserted span by code point and rejects the whole span on the first code point in the
 * emoji ranges that isEmoji tests.
 */
package com.dorrovio.employeemanager.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.Arrays;

/**
 * An EditText that refuses emoji: typed or pasted text holding one is dropped whole, with a toast.
 * The filters set by the layout (maxLength) stay in force.
 */
@SuppressLint("AppCompatCustomView")
public class ContainsEmojiEditText extends EditText {

    /**
     * Static and stateless, so one instance serves every view.
     */
    private static final InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
            // Steps by code point, not by char, so a surrogate pair such as U+1F600 is tested as
            // one value and i advances by 2 over it.
            for (int i = start; i < end; ) {
                int codePoint = Character.codePointAt(source, i);
                if (isEmoji(codePoint)) {
                    ToastUtils.showToast("不支持输入表情");
                    // An empty result replaces the entire inserted span, so a paste of plain text
                    // with one emoji in it inserts nothing at all.
                    return "";
                }
                i += Character.charCount(codePoint);
            }
            // Null tells the framework to accept the source unchanged.
            return null;
        }
    };

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addEmojiFilter();
    }

    private void addEmojiFilter() {
        // Copies the existing filters and puts this one last, so it runs after the earlier ones in
        // the chain.
        InputFilter[] filters = Arrays.copyOf(getFilters(), getFilters().length + 1);
        filters[filters.length - 1] = EMOJI_FILTER;
        setFilters(filters);
    }

    /** Emoji and pictograph blocks, the symbol and dingbat blocks, the joiner and the emoji selector. */
    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || codePoint == 0x200D || codePoint == 0xFE0F;
    }
}
