/*
 * An OkHttp interceptor that writes one log line before each request is sent and one after its
 * response arrives, through java.util.logging under the tag passed to the constructor.
 */
package com.melnozo.http;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        BODY
    }

    private final Logger logger;
    /**
     * Null until setPrintLevel is called; only BODY adds the response text to the second line.
     */
    private Level printLevel;
    private java.util.logging.Level logLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setLogLevel(java.util.logging.Level level) {
        logLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logger.log(logLevel, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // peekBody copies at most 1 MiB (1024 * 1024 bytes) without consuming the response, so the
        // caller can still read the whole body.
        String body = printLevel == Level.BODY ? " " + response.peekBody(1024 * 1024).string() : "";
        logger.log(logLevel, "<-- " + response.code() + " " + request.url() + body);
        return response;
    }
}
