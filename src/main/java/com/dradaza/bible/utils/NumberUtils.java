/*
 * Static parsers that turn text into a float, int or long, returning 0 instead of throwing on null
 * or malformed input.
 */
package com.dradaza.bible.utils;

/**
 * 数字转换相关.
 */
public class NumberUtils {

    /**
     * 字符串转化为浮点数.
     */
    public static float String2Float(final String value) {
        float result = 0;
        try {
            result = Float.valueOf(value).floatValue();
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 字符串转化为整型.
     */
    public static int String2Int(final String value) {
        // Decimal text such as "1.5" fails integer parsing and also yields 0.
        int result = 0;
        try {
            result = Integer.valueOf(value).intValue();
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 字符串转化为长整型.
     */
    public static long String2Long(final String value) {
        long result = 0;
        try {
            result = Long.valueOf(value).longValue();
        } catch (Exception e) {

        }
        return result;
    }
}
