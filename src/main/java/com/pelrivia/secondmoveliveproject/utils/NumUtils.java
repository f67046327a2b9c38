package com.pelrivia.secondmoveliveproject.utils;

import java.math.BigDecimal;

/**
 * Number texts.
 */
public class NumUtils {
    /** drops a fraction's trailing zeros: "12.50" → "12.5", "3.00" → "3"; other text unchanged */
    public static String remorePointUnuseZero(String s) {
        if (s == null) return "0";
        try {
            return new BigDecimal(s.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return s;
        }
    }
}
