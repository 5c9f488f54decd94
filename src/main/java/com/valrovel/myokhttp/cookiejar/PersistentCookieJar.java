/*
 * Implements OkHttp's CookieJar on top of two stores. Every cookie from a response goes into the
 * memory store. Persistent cookies are also written to the persistent store, and session cookies
 * are removed from it. The constructor fills memory from that store. Requests read only from
 * memory, pruning expired cookies from both stores along the way. All public methods synchronize
 * on the jar.
 */
package com.valrovel.myokhttp.cookiejar;

import com.valrovel.myokhttp.cookie.persistence.PersistentCookieStore;
import com.valrovel.myokhttp.cookiejar.cache.MemoryCookieStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Serves cookies from memory; the persistent ones are also written to the store and loaded back
 * from it when the jar is made.
 */
public class PersistentCookieJar implements CookieJar {

    private final MemoryCookieStore cache;
    private final PersistentCookieStore persistor;

    public PersistentCookieJar(MemoryCookieStore cache, PersistentCookieStore persistor) {
        this.cache = cache;
        this.persistor = persistor;
        // Restores saved cookies first, so cookies from earlier runs are sent before any new
        // response arrives.
        this.cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        List<Cookie> persistent = new ArrayList<>();
        List<Cookie> session = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                persistent.add(cookie);
            } else {
                session.add(cookie);
            }
        }
        // A session cookie can take the place of a saved persistent one under the same key.
        // Removing that key keeps the old copy from coming back on the next start.
        persistor.removeAll(session);
        persistor.saveAll(persistent);
    }

    /**
     * Expired cookies are dropped from memory and from the store on the way.
     */
    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> valid = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            // Compares milliseconds since the epoch, the unit that expiresAt uses.
            if (cookie.expiresAt() < now) {
                expired.add(cookie);
                // Removing through the iterator drops the cookie from the memory store itself.
                it.remove();
            } else if (cookie.matches(url)) {
                valid.add(cookie);
            }
        }
        persistor.removeAll(expired);
        return valid;
    }

    public synchronized List<Cookie> getAllCookies() {
        // Returns a copy of the memory cookies. Expired ones stay in it until the next
        // loadForRequest prunes them.
        return cache.getAll();
    }

    public synchronized void clear() {
        cache.clear();
        persistor.clear();
    }
}
