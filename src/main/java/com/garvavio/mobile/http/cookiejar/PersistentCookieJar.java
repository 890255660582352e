/*
 * Connects OkHttp's cookie handling to a CookieStore. A response hands all its cookies to the
 * store. Each request gets back the stored cookies that have not expired and that match its URL.
 * The store is fixed at construction and is returned by getCookieStore.
 */
package com.garvavio.mobile.http.cookiejar;

import com.garvavio.mobile.http.cookie.store.CookieStore;
import com.garvavio.mobile.http.cookie.store.CookieStoreJar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieJar implements CookieStoreJar {
    private final CookieStore cookieStore;

    public PersistentCookieJar(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // The response URL is ignored here, and every cookie received goes to the store as it is.
        cookieStore.saveAll(cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (Cookie cookie : cookieStore.loadAll()) {
            // A cookie still counts at its exact expiry millisecond: with the clock at 5000, a
            // cookie with expiresAt 5000 is sent and one with 4999 is not. Cookie.matches then
            // checks the domain, path and secure flag against the URL.
            if (cookie.expiresAt() >= System.currentTimeMillis() && cookie.matches(url))
                cookies.add(cookie);
        }
        return cookies;
    }

    @Override
    public CookieStore getCookieStore() {
        return cookieStore;
    }
}
