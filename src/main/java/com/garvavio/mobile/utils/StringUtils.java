/*
 * Emptiness check on strings that treats null as empty; isNotEmpty is its negation, and a string
 * of blanks counts as not empty.
 */
package com.garvavio.mobile.utils;

public class StringUtils {

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
