/*
 * Checks phone numbers and passwords against precompiled patterns with matches(), so the whole
 * string must fit, not just a part of it.
 */
package com.garvavio.mobile.utils;

import java.util.regex.Pattern;

/**
 * The input rules of the account screens.
 */
public class Validator {

    /**
     * Compiled once and shared by every call. Pattern objects are immutable, and passing null to
     * matcher() throws.
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("1\\d{10}");

    private static final Pattern PASSWORD = Pattern.compile("[A-Za-z0-9]{6,30}");

    /**
     * A mainland mobile number: 11 digits starting with 1, e.g. "13800138000".
     */
    public static boolean isPhoneNumber(String s) {
        return PHONE_NUMBER.matcher(s).matches();
    }

    /**
     * 6 to 30 letters and digits, e.g. "abc123"; "abc12" is too short and "abc 123" has a blank.
     */
    public static boolean isValidPassword(String s) {
        return PASSWORD.matcher(s).matches();
    }
}
