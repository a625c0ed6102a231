/*
 * Checks a phone number against one precompiled pattern.
 */
package com.dorrovio.jiesoneframe.utils;

import java.util.regex.Pattern;

/**
 * Checks of what a user types.
 */
public class ValidateUtils {

    private static final Pattern PHONE_NUMBER = Pattern.compile("1[3-9]\\d{9}");

    /**
     * Whether the text is a mainland mobile number: 11 digits, starting with 1 and a second digit
     * from 3 to 9.
     */
    public static boolean isPhoneNumber(String text) {
        // matches needs the whole text to fit, so spaces, a leading +86 or a twelfth digit fail.
        return text != null && PHONE_NUMBER.matcher(text).matches();
    }
}
