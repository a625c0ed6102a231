package com.sj.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the emoji library (not served): finds the emoji characters of a text and puts the
 * picture of each in its place. The library's pictures are not here: an emoji is shown as the
 * app's drawable "emoji_0x" + its hex code where there is one, else it stays a character.
 */
public class EmojiDisplay {

    private static final Pattern EMOJI = Pattern.compile("[\\x{1F000}-\\x{1FAFF}\\x{2600}-\\x{27BF}]");

    public static Matcher getMatcher(String text) {
        return EMOJI.matcher(text);
    }

    public static void emojiDisplay(Context context, Spannable spannable, String emojiHex, int fontSize, int start, int end) {
        int id = context.getResources().getIdentifier("emoji_0x" + emojiHex, "drawable", context.getPackageName());
        if (id != 0) {
            Drawable drawable = context.getResources().getDrawable(id, null);
            drawable.setBounds(0, 0, fontSize, fontSize);
            spannable.setSpan(new EmojiSpan(drawable), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
