package com.valrovel.myokhttp.cookiejar.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * In-memory cookies. A cookie with the same name, domain, path, secure and host-only flags
 * replaces the one stored before.
 */
public class MemoryCookieStore implements Iterable<Cookie> {

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(identity(cookie), cookie);
        }
    }

    public List<Cookie> getAll() {
        return new ArrayList<>(cookies.values());
    }

    public void clear() {
        cookies.clear();
    }

    /**
     * Supports remove, which drops the cookie from the store.
     */
    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }

    private static String identity(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path() + "|" + cookie.secure() + "|" + cookie.hostOnly();
    }
}
