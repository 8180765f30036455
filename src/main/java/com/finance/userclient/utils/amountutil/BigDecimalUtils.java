/*
 * Divides two decimal strings and returns the quotient rounded half up to scale places. For
 * example, div("12345", "100", 2) gives "123.45". A zero divisor throws ArithmeticException, and
 * text that is not a number throws NumberFormatException.
 */
package com.finance.userclient.utils.amountutil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtils {

    /**
     * 除法，保留 scale 位小数（四舍五入）
     */
    public static String div(String v1, String v2, int scale) {
        return new BigDecimal(v1).divide(new BigDecimal(v2), scale, RoundingMode.HALF_UP).toPlainString();
    }
}
