// Stands in for com.google.firebase.iid.FirebaseInstanceId: the token is made and kept locally.
package com.google.firebase.iid;

import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

public class FirebaseInstanceId {
    static final String PREFS = "com.google.firebase.iid";
    public final FirebaseApp app = new FirebaseApp();

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId();
    }

    /** The stored token, or null before the first one is made. */
    public StoredToken getStoredToken() {
        SharedPreferences prefs = app.getApplicationContext().getSharedPreferences(PREFS, 0);
        String token = prefs.getString("token", null);
        return token == null ? null : new StoredToken(token, prefs.getString("version", ""), prefs.getLong("created", 0));
    }
}
