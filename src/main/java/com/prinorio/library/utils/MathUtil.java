package com.prinorio.library.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic on number strings, without binary floating point error.
 * A null or empty string counts as 0; results are plain strings without trailing zeros, e.g.
 * mul("2.50", "2") gives "5".
 */
public class MathUtil {

    /**
     * Digits kept by div before trailing zeros are dropped.
     */
    private static final int DIV_SCALE = 10;

    private static BigDecimal decimal(String value) {
        if (value == null || value.trim().length() == 0) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(value.trim());
    }

    private static String plain(BigDecimal value) {
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }

    public static String add(String v1, String v2) {
        return plain(decimal(v1).add(decimal(v2)));
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static String mul(String v1, String v2) {
        return plain(decimal(v1).multiply(decimal(v2)));
    }

    /**
     * Rounded half up at 10 decimals, e.g. div("8.5", "10") gives "0.85".
     */
    public static String div(String v1, String v2) {
        return plain(decimal(v1).divide(decimal(v2), DIV_SCALE, RoundingMode.HALF_UP));
    }

    /**
     * The number in plain form, e.g. "05" gives "5" and "1.50" gives "1.5"; text that is not a
     * number gives "0".
     */
    public static String stringToDouble(String value) {
        try {
            return plain(decimal(value));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /**
     * Rounded half up to the given number of decimals, keeping them all, e.g. ("2.345", 2) gives
     * "2.35" and ("2", 1) gives "2.0"; text that is not a number counts as 0.
     */
    public static String stringToDoubleByDecimal(String value, int scale) {
        BigDecimal decimal;
        try {
            decimal = decimal(value);
        } catch (NumberFormatException e) {
            decimal = BigDecimal.ZERO;
        }
        return decimal.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
