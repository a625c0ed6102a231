package com.sj.emoji;

import android.content.Context;
import android.text.Spannable;

/**
 * Stand-in for the emoji library (not served): shows one emoji of a text in its own way.
 */
public interface EmojiDisplayListener {

    void onEmojiDisplay(Context context, Spannable spannable, String emojiHex, int fontSize, int start, int end);
}
