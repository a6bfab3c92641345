// Stands in for com.google.gson.GsonBuilder (shrunk name com.google.a.s).
package com.google.a;

import com.google.gson.GsonBuilder;

public class s {
    final GsonBuilder builder = new GsonBuilder();

    /** Leaves out fields with any of these modifiers. */
    public s a(int... modifiers) {
        builder.excludeFieldsWithModifiers(modifiers);
        return this;
    }

    public k a() {
        return new k(builder.create());
    }
}
