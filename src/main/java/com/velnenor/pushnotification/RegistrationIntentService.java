/*
 * Registers the device for pushes. Under a shared lock it reads the stored Firebase token and
 * requests a refresh when none is stored or the stored one needs refreshing. If a non-empty token
 * is at hand, it subscribes to each of TOPICS and records the token as registered in
 * AnnouncementStore. Any exception outside the topic loop marks the store as not registered and
 * saves it.
 */
package com.velnenor.pushnotification;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.velnenor.announcements.AnnouncementStore;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.iid.StoredToken;
import com.google.firebase.iid.TokenVersion;
import com.google.firebase.messaging.FirebaseMessaging;

public class RegistrationIntentService extends IntentService {
    private static final String[] TOPICS = {"KeyboardPlus", "KeyboardPlusAndroid"};
    public static final Object LOCK = new Object();

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        AnnouncementStore announcementStore = AnnouncementStore.getInstance(this);
        try {
            synchronized (LOCK) {
                FirebaseInstanceId instanceID = FirebaseInstanceId.getInstance();
                StoredToken tokenInfo = instanceID.getStoredToken();
                String token = null;
                if (tokenInfo == null || tokenInfo.needsRefresh(TokenVersion.CURRENT)) {
                    FirebaseInstanceIdService.refreshToken(instanceID.app.getApplicationContext());
                }

                // When no token was stored, token stays null after the refresh request, so nothing
                // is subscribed or saved on this run.
                if (tokenInfo != null) {
                    token = tokenInfo.token;
                }

                if (!TextUtils.isEmpty(token)) {
                    Log.i("registration token:", token);

                    // Subscription failures are caught here so the token is still saved as
                    // registered.
                    try {
                        for (String topic : TOPICS)
                            FirebaseMessaging.getInstance().subscribeToTopic(topic);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    announcementStore.token = token;
                    announcementStore.registered = true;
                    announcementStore.save(RegistrationIntentService.this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            announcementStore.registered = false;
            announcementStore.save(this);
        }
    }

}
