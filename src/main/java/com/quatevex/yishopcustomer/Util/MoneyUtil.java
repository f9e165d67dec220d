/*
 * Does money arithmetic on doubles by converting them to BigDecimal, working in decimal, and
 * converting back; format gives the two-decimal text shown to users.
 */
package com.quatevex.yishopcustomer.Util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算：按十进制计算，避免浮点误差
 */
public class MoneyUtil {

    public static double add(double a, double b) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 0.1 + 0.2 gives 0.3
        // rather than 0.30000000000000004.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double multiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /** 保留两位小数，例如 87.5 为 "87.50" */
    public static String format(double money) {
        // Rounds half up to two places, e.g. 2.345 becomes "2.35"; toPlainString avoids exponent
        // notation for large or small amounts.
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
