// Stand-in for PersistentCookieJar's CookieCache (com.franmontiel.persistentcookiejar.cache), written from the app's callers.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * The cookies a PersistentCookieJar holds in memory; a new cookie replaces an old one with the
 * same name, domain and path.
 */
public interface CookieCache extends Iterable<Cookie> {

    void addAll(Collection<Cookie> cookies);

    void clear();
}
