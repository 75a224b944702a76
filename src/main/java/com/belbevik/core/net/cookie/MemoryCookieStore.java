/*
 * All three methods share one list and synchronize on the store, so a save, load or clear never
 * runs in the middle of another. Loading also prunes expired cookies and returns the matches in a
 * new list.
 */
package com.belbevik.core.net.cookie;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in memory; a cookie of the same name, domain and path replaces the older one.
 */
public class MemoryCookieStore implements CookieStore {

    private final List<Cookie> cookies = new ArrayList<>();

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> newCookies) {
        // The url is unused here. A repeat within newCookies also replaces the earlier one, so the
        // last cookie of a batch wins.
        for (Cookie cookie : newCookies) {
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            cookies.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        Iterator<Cookie> it = cookies.iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            // Expired cookies leave the list only here, as a load passes over them, whether or not
            // they match url.
            if (cookie.expiresAt() < now) {
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    @Override
    public synchronized void removeAllCookie() {
        cookies.clear();
    }
}
