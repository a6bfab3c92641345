// Stands in for com.google.firebase.messaging.FirebaseMessaging: topic subscriptions are recorded locally.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.HashSet;
import java.util.Set;

/**
 * Topics are only saved in this app's shared preferences, whereas Firebase's subscribeToTopic
 * registers them with its messaging servers.
 */
public class FirebaseMessaging {
    static final String PREFS = "com.google.firebase.messaging";
    final SharedPreferences prefs = new FirebaseApp().getApplicationContext().getSharedPreferences(PREFS, 0);

    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging();
    }

    public void subscribeToTopic(String topic) {
        Set<String> topics = new HashSet<String>(getSubscribedTopics());
        topics.add(topic);
        prefs.edit().putStringSet("topics", topics).apply();
    }

    public Set<String> getSubscribedTopics() {
        return prefs.getStringSet("topics", new HashSet<String>());
    }
}
