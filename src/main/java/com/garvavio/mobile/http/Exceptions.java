/*
 * Helper that formats a message and always throws IllegalArgumentException with it.
 */
package com.garvavio.mobile.http;

public class Exceptions extends Throwable {

    public static void illegalArgument(String msg, Object... params) {
        throw new IllegalArgumentException(String.format(msg, params));
    }
}
