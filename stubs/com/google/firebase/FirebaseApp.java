// Stands in for com.google.firebase.FirebaseApp: getApplicationContext() is the application it runs in.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public class FirebaseApp {
    public Context getApplicationContext() {
        // Firebase starts with the application; here the running application is asked for.
        return ActivityThread.currentApplication();
    }
}
