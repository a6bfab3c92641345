/*
 * Holds the push token and registration flag, read from a private preferences file into a new
 * object on each getInstance call and written back only by save.
 */
package com.velnenor.announcements;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The push registration: the instance token and whether it is registered (topics subscribed).
 */
public class AnnouncementStore {
    static final String PREFS = "announcement_store";

    public String token;
    public boolean registered;

    public static AnnouncementStore getInstance(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        AnnouncementStore store = new AnnouncementStore();
        store.token = prefs.getString("token", null);
        store.registered = prefs.getBoolean("registered", false);
        return store;
    }

    /**
     * apply() writes to disk in the background, but a getInstance right after already sees the new
     * values through the in-memory preferences.
     */
    public void save(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("token", token).putBoolean("registered", registered).apply();
    }
}
