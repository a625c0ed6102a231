package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for umeng share's image (umeng share is not served here): an image by its URL.
 */
public class UMImage {

    final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
