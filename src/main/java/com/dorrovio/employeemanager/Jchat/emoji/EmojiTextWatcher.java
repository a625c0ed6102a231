/*
 * Draws emoji in an EditText as image spans. After each change, it clears old EmojiSpan spans from
 * the change start to the end of the text. It then rescans that tail with EmojiDisplay's matcher
 * and draws each match at the field's font height, which is measured once on the first change and
 * reused.
 */
package com.dorrovio.employeemanager.Jchat.emoji;

import android.text.Spannable;
import android.widget.EditText;

import com.dorrovio.employeemanager.Jchat.utils.keyboard.watcher.EditTextWatcher;
import com.dorrovio.employeemanager.Jchat.utils.keyboard.helper.EditTextHelper;
import com.sj.emoji.EmojiDisplay;
import com.sj.emoji.EmojiSpan;

import java.util.regex.Matcher;

public class EmojiTextWatcher extends EditTextWatcher {

    private int emojiSize = -1;

    @Override
    public void onTextChanged(EditText editText, CharSequence s, int start, int before, int count) {
        if (emojiSize == -1) {
            emojiSize = EditTextHelper.getFontHeight(editText);
        }

        // Old EmojiSpan spans from start to the end of the text are dropped so the rescanned region does
        // not keep stale ones.
        removeSpans(editText.getText(), start, s.toString().length());

        // Only the tail from start is scanned, so match offsets are shifted by start below; for
        // example, start 5 and a match at 2..4 maps to 7..9 in the text.
        Matcher matcher = EmojiDisplay.getMatcher(s.toString().substring(start, s.toString().length()));

        if (null != matcher) {
            while (matcher.find()) {
                // The hex value of the emoji's first code point is its lookup key; for example,
                // U+1F600 gives "1f600".
                String unicode = Integer.toHexString(Character.codePointAt(matcher.group(), 0));

                EmojiDisplay.emojiDisplay(editText.getContext(), editText.getText(), unicode, emojiSize,
                        start + matcher.start(), start + matcher.end());
            }
        }
    }

    private void removeSpans(Spannable spannable, int start, int end) {
        // An empty range means the change left nothing after start, so there is nothing to clear.
        if (start == end) {
            return;
        }

        EmojiSpan[] spans = spannable.getSpans(start, end, EmojiSpan.class);
        for (int i = 0; i < spans.length; i++) {
            spannable.removeSpan(spans[i]);
        }
    }

}
