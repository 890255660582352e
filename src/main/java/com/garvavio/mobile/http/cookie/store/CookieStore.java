/*
 * Saves and loads cookies as whole lists rather than per URL.
 */
package com.garvavio.mobile.http.cookie.store;

import java.util.List;

import okhttp3.Cookie;

public interface CookieStore {

    List<Cookie> loadAll();

    void saveAll(List<Cookie> cookies);
}
