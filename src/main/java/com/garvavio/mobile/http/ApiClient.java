/*
 * Builds one shared Retrofit client and hands out its ApiService for GET, POST and multipart
 * upload calls, each returning the raw response body as an Observable<String>. getInstance creates
 * the single ApiClient lazily. Its constructor first builds the OkHttp client, with body logging,
 * 20-second connect and read timeouts and a cookie jar persisted through SharedPreferences, and
 * then layers the Retrofit service on top. Only the scalars converter is registered, so bodies
 * stay strings and ResponseParser does the parsing.
 */
package com.garvavio.mobile.http;

import com.garvavio.mobile.http.cookiejar.PersistentCookieJar;
import com.garvavio.mobile.http.cookie.store.CookieStore;
import com.garvavio.mobile.http.cookie.store.CookieStoreJar;
import com.garvavio.mobile.http.cookie.store.SharedPrefsCookiePersistor;
import com.melnozo.http.ApiService;
import com.melnozo.http.HttpLoggingInterceptor;
import com.melnozo.utils.ScreenUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.CookieJar;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {
    /**
     * volatile ensures other threads see a fully built instance once getInstance publishes it.
     */
    private static volatile ApiClient instance;

    private Retrofit retrofit;

    private ApiService service;

    private OkHttpClient client;

    private ApiClient() {
        // getHttpClient runs first and also stores the client in the client field that
        // getCookieStore reads. The base URL comes from the app.server.url system property, with a
        // built-in fallback when it is unset.
        retrofit = new Retrofit.Builder()
                .client(getHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("app.server.url", "http://203.0.113.10/"))
                .build();
        service = retrofit.create(ApiService.class);
    }

    public static ApiService getService() {
        return getInstance().service;
    }

    public static ApiClient getInstance() {
        // Checks once without the lock and again inside it, so two threads that both pass the
        // first check still create only one ApiClient.
        if (instance == null)
            synchronized (ApiClient.class) {
                if (instance == null)
                    instance = new ApiClient();
            }
        return instance;
    }

    public CookieStore getCookieStore() {
        CookieJar cookieJar = client.cookieJar();
        // Exceptions.illegalArgument always throws, so a null jar ends in
        // IllegalArgumentException. A jar that is not a CookieStoreJar gives null.
        if (cookieJar == null) {
            Exceptions.illegalArgument("you should invoked okHttpClientBuilder.cookieJar() to set a cookieJar.");
            return null;
        }
        if (cookieJar instanceof CookieStoreJar) {
            return ((CookieStoreJar) cookieJar).getCookieStore();
        } else return null;
    }

    public OkHttpClient getHttpClient() {
        if (client == null) {
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor("http");

            logging.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
            logging.setLogLevel(Level.INFO);
            builder.addInterceptor(logging);

            builder.connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(20 * 1000, TimeUnit.MILLISECONDS);

            builder.cookieJar(new PersistentCookieJar(new SharedPrefsCookiePersistor(ScreenUtils.getContext())));

            client = builder.build();
        }
        return client;
    }

    public static Observable<String> get(String url, Map<String, Object> params) {
        return getService().get(url, params);
    }

    //文件上传
    public static Observable<String> upload(String url, List<MultipartBody.Part> params) {
        return getService().upload(url, params);
    }

    public static Observable<String> post(String url, Map<String, Object> params) {
        return getService().post(url, params);
    }

}
