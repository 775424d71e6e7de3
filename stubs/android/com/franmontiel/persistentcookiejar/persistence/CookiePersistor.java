// Stand-in for PersistentCookieJar's CookiePersistor (com.franmontiel.persistentcookiejar.persistence), written from the app's callers.
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Where a PersistentCookieJar keeps its cookies across restarts.
 */
public interface CookiePersistor {

    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);

    void clear();
}
