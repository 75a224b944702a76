/*
 * OkHttp calls saveFromResponse after each response and loadForRequest before each request. Both
 * calls go unchanged to the CookieStore, which alone decides what is kept and sent.
 */
package com.belbevik.core.net.cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The client's cookie jar over a CookieStore.
 */
public class CookieJarImpl implements CookieJar {

    private final CookieStore cookieStore;

    public CookieJarImpl(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.saveCookie(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.loadCookie(url);
    }

    /**
     * This getter exposes the store itself, so callers can work on saved cookies directly.
     */
    public CookieStore getCookieStore() {
        return cookieStore;
    }
}
