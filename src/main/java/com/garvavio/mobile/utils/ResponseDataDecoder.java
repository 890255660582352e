/*
 * Hands response data on unchanged: decode returns exactly the text it is given.
 */
package com.garvavio.mobile.utils;

public class ResponseDataDecoder {

    // the server sends "data" as plain JSON, so it is handed on as it is
    public static String decode(String data) {
        return data;
    }
}
