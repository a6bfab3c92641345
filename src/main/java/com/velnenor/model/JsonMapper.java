package com.velnenor.model;

import com.google.gson.Gson;
import com.velnenor.utils.WebHelper;

/**
 * Reads and writes objects as JSON with the same settings the web calls use.
 */
public final class JsonMapper {
    private static final JsonMapper INSTANCE = new JsonMapper();
    private final Gson gson = WebHelper.createGson();

    public static JsonMapper getInstance() {
        return INSTANCE;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
