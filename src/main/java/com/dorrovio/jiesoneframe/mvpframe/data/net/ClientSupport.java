/*
 * An OkHttp CookieJar that keeps cookies in memory in a map keyed by host. Both methods are
 * synchronized on the jar, so calls from several OkHttp threads don't interleave. saveFromResponse
 * reads the current list through loadForRequest and then replaces it whole.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies each host sets and sends them back to it, for as long as the app runs.
 */
public class ClientSupport {

    public static CookieJar create() {
        return new CookieJar() {
            // Keyed by host alone, so a cookie's path, domain and expiry play no part in what is
            // sent back.
            private final Map<String, List<Cookie>> cookies = new HashMap<>();

            @Override
            public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
                List<Cookie> kept = new ArrayList<>();
                for (Cookie cookie : loadForRequest(url)) {
                    boolean replaced = false;
                    for (Cookie c : received) {
                        // A stored cookie is dropped if any received cookie has its name. Example:
                        // stored a=1, b=2 and received b=3 gives a=1, b=3.
                        replaced |= c.name().equals(cookie.name());
                    }
                    if (!replaced) {
                        kept.add(cookie);
                    }
                }
                kept.addAll(received);
                // A new list is stored, so a list handed out earlier by loadForRequest is not
                // changed by this save.
                cookies.put(url.host(), kept);
            }

            @Override
            public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> list = cookies.get(url.host());
                // An unknown host gets a fresh empty list. Otherwise the stored list itself is
                // returned.
                return list == null ? new ArrayList<Cookie>() : list;
            }
        };
    }
}
