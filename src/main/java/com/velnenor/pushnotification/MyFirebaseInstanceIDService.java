/*
 * Starts RegistrationIntentService whenever Firebase reports a new instance token, so registration
 * runs again with it.
 */
package com.velnenor.pushnotification;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public final void onTokenRefresh() {
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }
}
