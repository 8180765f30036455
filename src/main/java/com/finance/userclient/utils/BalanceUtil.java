/*
 * Formats a BigDecimal with exactly two decimals, rounding half up. For example, 1.005 gives
 * "1.01" and 3 gives "3.00". A null value throws.
 */
package com.finance.userclient.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BalanceUtil {

    public static String bigDecimalTo2(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
