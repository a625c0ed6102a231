package com.umeng.socialize.shareboard;

/**
 * Stand-in for umeng share's share-board entry (umeng share is not served here): the word the
 * board shows for a platform.
 */
public class SnsPlatform {

    public final String mShowWord;

    public SnsPlatform(String showWord) {
        mShowWord = showWord;
    }
}
