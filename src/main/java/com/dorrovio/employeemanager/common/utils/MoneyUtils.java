/*
 * Performs money arithmetic in BigDecimal and converts back to double only at the end, and formats
 * a decimal string to exactly two places.
 */
package com.dorrovio.employeemanager.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic in decimal, so sums of amounts such as 0.1 + 0.2 come out as 0.3, not as the
 * nearest binary fraction. Text amounts must be plain numbers.
 */
public class MoneyUtils {

    public static double add(double v1, double v2) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather than
        // its binary expansion, and 0.1 + 0.2 sums to 0.3 before the final conversion.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double subtract(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double subtract(String v1, String v2) {
        // The String forms throw NumberFormatException on text that is not a decimal number and
        // NullPointerException on null.
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).doubleValue();
    }

    public static double multiply(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).doubleValue();
    }

    /**
     * Two decimals, rounded half up: "12.5" gives "12.50", "0.125" gives "0.13".
     */
    public static String formatMoney(String money) {
        return new BigDecimal(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
