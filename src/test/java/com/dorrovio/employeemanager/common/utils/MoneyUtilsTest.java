/*
 * Checks that MoneyUtils add, subtract, multiply and formatMoney give exact decimal results.
 */
package com.dorrovio.employeemanager.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MoneyUtilsTest {

    /** Totals are compared with 0 and shown to two decimals, so sums must be exact in decimal. */
    @Test
    public void billTotalsComeOutExact() {
        // A delta of 0 demands exact equality, which plain doubles fail: 0.1 + 0.2 is
        // 0.30000000000000004.
        assertEquals(0.3, MoneyUtils.add(0.1, 0.2), 0);
        assertEquals(0.0, MoneyUtils.subtract(MoneyUtils.add(0.1, 0.2), 0.3), 0);
        assertEquals(80.0, MoneyUtils.subtract("100.00", "20.00"), 0);
        // 2 × 12.5 + 1 × 3 = 25 + 3 = 28.
        assertEquals(28.0, MoneyUtils.add(MoneyUtils.multiply("2", "12.5"), MoneyUtils.multiply("1", "3")), 0);
        assertEquals("12.50", MoneyUtils.formatMoney(String.valueOf(12.5)));
    }
}
