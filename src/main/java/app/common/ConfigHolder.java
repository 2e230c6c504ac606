/*
 * Holds an application Context and a cache key, plus a static instance field that stays null until
 * assigned.
 */
package app.common;

import android.content.Context;

public class ConfigHolder {

    public Context appContext;
    public String cacheKey;
    public static ConfigHolder instance;

    public ConfigHolder(Context appContext, String cacheKey) {
        this.appContext = appContext;
        this.cacheKey = cacheKey;
    }

}
