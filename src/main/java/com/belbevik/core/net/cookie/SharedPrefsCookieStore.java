package com.belbevik.core.net.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import com.belbevik.core.base.BaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in memory, with a copy on the device, so the session outlives the process: the
 * kept cookies are read when the store is created.
 */
public class SharedPrefsCookieStore extends MemoryCookieStore {

    public SharedPrefsCookieStore() {
        List<Cookie> kept = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            // Keys are "domain;path;name", as written in saveCookie, and the domain is the text
            // before the first ';'. For example, "a.test;/;sid" gives "a.test".
            String domain = entry.getKey().substring(0, entry.getKey().indexOf(';'));
            // The value is Cookie.toString(), parsed back against an http URL of that domain.
            // Entries that don't parse come back null and are skipped.
            Cookie cookie = Cookie.parse(new HttpUrl.Builder().scheme("http").host(domain).build(), (String) entry.getValue());
            if (cookie != null) kept.add(cookie);
        }
        // Calls super so reloaded cookies are not written back to preferences.
        super.saveCookie(null, kept);
    }

    /** The app's current preferences (a restarted app has a new context). */
    private static SharedPreferences prefs() {
        return BaseApp.getAppContext().getSharedPreferences("cookies", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        super.saveCookie(url, cookies);
        SharedPreferences.Editor editor = prefs().edit();
        for (Cookie cookie : cookies) {
            // Same identity as in MemoryCookieStore, so a newer cookie overwrites its key. Expired
            // cookies are written too; they reload on the next start and are dropped on first
            // load.
            editor.putString(cookie.domain() + ";" + cookie.path() + ";" + cookie.name(), cookie.toString());
        }
        editor.apply();
    }

    @Override
    public synchronized void removeAllCookie() {
        super.removeAllCookie();
        prefs().edit().clear().apply();
    }
}
