// Stands in for com.google.firebase.iid.FirebaseInstanceIdService: refreshToken(context) makes a new token and sends the token-refresh event.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.UUID;

public class FirebaseInstanceIdService extends Service {
    static final String ACTION = "com.google.firebase.INSTANCE_ID_EVENT";

    public static void refreshToken(Context context) {
        context.getSharedPreferences(FirebaseInstanceId.PREFS, 0).edit()
                .putString("token", UUID.randomUUID().toString())
                .putString("version", TokenVersion.CURRENT)
                .putLong("created", System.currentTimeMillis())
                .apply();
        // The app's instance id service hears of the new token as the system would tell it.
        context.startService(new Intent(ACTION).setPackage(context.getPackageName()));
    }

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION.equals(intent.getAction())) {
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
