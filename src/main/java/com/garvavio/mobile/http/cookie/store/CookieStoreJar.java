/*
 * An OkHttp CookieJar that also exposes its backing CookieStore.
 */
package com.garvavio.mobile.http.cookie.store;

import okhttp3.CookieJar;

public interface CookieStoreJar extends CookieJar {

    CookieStore getCookieStore();
}
