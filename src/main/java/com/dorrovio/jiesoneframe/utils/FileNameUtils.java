/*
 * Takes a bare file name from a URL's path.
 */
package com.dorrovio.jiesoneframe.utils;

import android.net.Uri;

/**
 * File names taken from download addresses.
 */
public class FileNameUtils {

    /**
     * The last path segment of the URL without its extension: "http://h/r/inv01.pdf?x=1" gives
     * "inv01".
     */
    public static String fromUrl(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        // Because dot must be above 0, a name that starts with a dot, such as ".pdf", stays whole,
        // and a name with no dot is returned unchanged.
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
