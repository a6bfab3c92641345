package com.ixvara.keyboard.stickersemojiutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvara.keyboard.stickersemojiutils.emoji.Emojicon;

import java.util.ArrayList;

/**
 * The recently picked emoji, newest first, at most MAX, kept across restarts in the
 * SharedPreferences "recent_emojis" under "recent" (the texts joined by "~").
 */
public final class RecentEmojis extends ArrayList<Emojicon> {
    static final int MAX = 40;
    static final String SEPARATOR = "~";
    private static RecentEmojis instance;
    final Context context;
    final SharedPreferences prefs;

    private RecentEmojis(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("recent_emojis", Context.MODE_PRIVATE);
        for (String text : prefs.getString("recent", "").split(SEPARATOR)) {
            if (text.length() > 0) {
                super.add(new Emojicon(text));
            }
        }
    }

    /**
     * One list per application, so every grid shows the same list; a new application (a restart)
     * reads it again.
     */
    public static synchronized RecentEmojis getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new RecentEmojis(app);
        }
        return instance;
    }

    /**
     * Puts the emoji first (moving it when already there) and saves the list.
     */
    @Override
    public boolean add(Emojicon emojicon) {
        remove(emojicon);
        super.add(0, emojicon);
        if (size() > MAX) {
            remove(MAX);
        }
        StringBuilder saved = new StringBuilder();
        for (Emojicon each : this) {
            saved.append(each.text).append(SEPARATOR);
        }
        prefs.edit().putString("recent", saved.toString()).apply();
        return true;
    }
}
