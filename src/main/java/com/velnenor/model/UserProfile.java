package com.velnenor.model;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * What the app posts to the notifications server. lastUpdated (GMT, "yyyy-MM-dd HH:mm:ss.SSS") is
 * the time of the last fetch, so the server answers only newer notifications.
 */
public class UserProfile {
    public String deviceId;
    public String lastUpdated;

    /** The object of that class saved as JSON in the default preferences under its class name, or null. */
    public static <T> T load(Context context, Class<T> type) {
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(type.getName(), null);
        return json == null ? null : JsonMapper.getInstance().fromJson(json, type);
    }
}
