/*
 * Turns bracketed face codes such as "[smile]" into image spans. As an EditText watcher, it clears
 * EmojiSpan spans from the change start to the end of the text. It then rescans that tail with
 * facePattern and draws each key found in FaceCodeMap.faceMap at font height. The static addFaces
 * and setFaceSpan do the same for any Spannable outside an editor. Keys missing from the map stay
 * as plain text.
 */
package com.dorrovio.employeemanager.Jchat.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.widget.EditText;

import com.dorrovio.employeemanager.Jchat.utils.keyboard.watcher.EditTextWatcher;
import com.dorrovio.employeemanager.Jchat.utils.keyboard.helper.EditTextHelper;
import com.dorrovio.employeemanager.Jchat.utils.keyboard.widget.FaceSpan;
import com.sj.emoji.EmojiDisplayListener;
import com.sj.emoji.EmojiSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceTextWatcher extends EditTextWatcher {

    /**
     * 表情正则
     */
    public static final Pattern facePattern = Pattern.compile("\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+\\]");

    /**
     * Font height of the edited field, measured on the first change; -1 means it has not been
     * measured yet.
     */
    private int emojiSize = -1;

    public static Matcher matchFaces(CharSequence charSequence) {
        return facePattern.matcher(charSequence);
    }

    @Override
    public void onTextChanged(EditText editText, CharSequence s, int start, int before,
                              int count) {
        if (emojiSize == -1) {
            emojiSize = EditTextHelper.getFontHeight(editText);
        }

        // setFaceSpan also creates EmojiSpan spans, so this clears the face images in the tail
        // that is about to be rescanned.
        removeSpans(editText.getText(), start, s.toString().length());

        // Offsets within the tail are shifted by start; for example, start 3 and a match at 0..7
        // covers 3..10 of the text.
        Matcher matcher = matchFaces(s.toString().substring(start, s.toString().length()));

        if (null != matcher) {
            while (matcher.find()) {
                String key = matcher.group();
                String code = FaceCodeMap.faceMap.get(key);

                if (!TextUtils.isEmpty(code)) {
                    setFaceSpan(editText.getContext(), editText.getText(), code, emojiSize,
                            start + matcher.start(), start + matcher.end());
                }
            }
        }
    }

    /**
     * Scans the whole charSequence, so offsets are used unshifted. With no emojiHelper, only
     * mapped codes get a span. Otherwise emojiHelper.onEmojiDisplay is called for every match, even when code
     * is null.
     */
    public static Spannable addFaces(Context context, Spannable spannable, CharSequence charSequence,
                                     int emojiSize, EmojiDisplayListener emojiHelper) {
        Matcher matcher = matchFaces(charSequence);

        if (null != matcher) {
            while (matcher.find()) {
                String key = matcher.group();
                String code = FaceCodeMap.faceMap.get(key);

                if (null == emojiHelper) {
                    if (!TextUtils.isEmpty(code)) {
                        setFaceSpan(context, spannable, code, emojiSize, matcher.start(), matcher.end());
                    }
                } else {
                    emojiHelper.onEmojiDisplay(context, spannable, code, emojiSize,
                            matcher.start(), matcher.end());
                }
            }
        }

        return spannable;
    }

    private void removeSpans(Spannable spannable, int start, int end) {
        // A zero-length range leaves nothing to clear.
        if (start == end) {
            return;
        }

        EmojiSpan[] spans = spannable.getSpans(start, end, EmojiSpan.class);
        for (int i = 0; i < spans.length; i++) {
            spannable.removeSpan(spans[i]);
        }
    }

    public static void setFaceSpan(Context context, Spannable spannable, String code, int size,
                                   int start, int end) {
        Drawable drawable = getDrawable(context, code);

        // No span is set when no drawable is found for the code, so the text stays as typed.
        if (null != drawable) {
            int itemHeight;
            // Size -1 means no size was given, so the bounds come from the drawable's intrinsic
            // dimensions. Any other size gives a size-by-size square.
            if (size == -1) {
                size = drawable.getIntrinsicHeight();
                itemHeight = drawable.getIntrinsicWidth();
            } else {
                itemHeight = size;
            }

            drawable.setBounds(0, 0, size, itemHeight);
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text typed at either of its edges.
            spannable.setSpan(new EmojiSpan(drawable), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

}
