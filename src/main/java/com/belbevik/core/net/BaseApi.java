/*
 * Builds Retrofit services. Each create call builds a new Retrofit, but all of them share one
 * static OkHttp client, so its cookie jar and timeouts apply to every service.
 */
package com.belbevik.core.net;

import com.belbevik.core.net.cookie.CookieJarImpl;
import com.belbevik.core.net.cookie.SharedPrefsCookieStore;

import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services; every service shares one client and its cookies (the session).
 */
public class BaseApi {

    /**
     * The jar is public so other code can reach the same cookies the client sends and saves.
     */
    public static final CookieJar COOKIE_JAR = new CookieJarImpl(new SharedPrefsCookieStore());

    /**
     * A connection gets 15 seconds to open and 30 seconds between reads before the call fails.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .cookieJar(COOKIE_JAR)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static <T> T create(String baseUrl, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    /** The same, with a converter asked before Gson's. */
    public static <T> T create(String baseUrl, Class<T> service, Converter.Factory first) {
        // Retrofit asks converter factories in the order they were added. The first factory may
        // therefore take a response type, and when it returns null for a type, Gson converts it.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(first)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
