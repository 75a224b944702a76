package com.belbevik.core.net.cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Where the session cookies are kept.
 */
public interface CookieStore {

    /**
     * url may be null: SharedPrefsCookieStore passes null when reloading kept cookies.
     */
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    List<Cookie> loadCookie(HttpUrl url);

    void removeAllCookie();
}
