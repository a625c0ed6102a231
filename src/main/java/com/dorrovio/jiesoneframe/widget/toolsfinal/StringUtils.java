/*
 * Null-safe string checks; blank also treats whitespace-only text as empty.
 */
package com.dorrovio.jiesoneframe.widget.toolsfinal;

public class StringUtils {
    public static boolean isBlank(String s) {
        return (s == null) || (s.trim().length() == 0);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
