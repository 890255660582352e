/*
 * Keeps one preferences entry per cookie, whose value is the domain, a bar, then the cookie's
 * text. loadAll parses every entry back.
 */
package com.garvavio.mobile.http.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps each cookie as its Set-Cookie text, keyed by domain, path and name.
 */
public class SharedPrefsCookiePersistor implements CookieStore {
    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(Context context) {
        preferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : preferences.getAll().values()) {
            // Every value is cast to String and must contain a bar; the host is the text before
            // the first one.
            String text = (String) value;
            // The http URL only gives Cookie.parse a host to check the domain against. A null
            // parse is skipped.
            HttpUrl url = new HttpUrl.Builder().scheme("http").host(text.substring(0, text.indexOf('|'))).build();
            Cookie cookie = Cookie.parse(url, text.substring(text.indexOf('|') + 1));
            if (cookie != null)
                cookies.add(cookie);
        }
        return cookies;
    }

    @Override
    public void saveAll(List<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            // Domain d, path /x and name sid give the key d/x|sid, and a later cookie with the
            // same three values overwrites the entry.
            String key = cookie.domain() + cookie.path() + "|" + cookie.name();
            // a cookie that has already expired is the server's way of deleting it
            if (cookie.expiresAt() < System.currentTimeMillis())
                editor.remove(key);
            else
                editor.putString(key, cookie.domain() + "|" + cookie);
        }
        editor.apply();
    }
}
