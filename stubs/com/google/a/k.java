// Stands in for com.google.gson.Gson (shrunk name com.google.a.k).
package com.google.a;

import com.google.gson.Gson;

public class k {
    final Gson gson;

    k(Gson gson) {
        this.gson = gson;
    }

    public String a(Object object) {
        return gson.toJson(object);
    }

    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
