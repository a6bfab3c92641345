// Stand-in for the support library's LocalBroadcastManager: broadcasts that stay in the process,
// delivered on the main thread to the receivers whose filter matches.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * getInstance replaces the stored application context on every call, where the library keeps the
 * one from its first call; matching and main-thread delivery otherwise follow the library.
 */
public final class LocalBroadcastManager {
    static LocalBroadcastManager instance;
    Context context;
    final ArrayList<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();
    final ArrayList<IntentFilter> filters = new ArrayList<IntentFilter>();

    private LocalBroadcastManager() {
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastManager();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(receiver);
        filters.add(filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        for (int i = receivers.size() - 1; i >= 0; i--) {
            if (receivers.get(i) == receiver) {
                receivers.remove(i);
                filters.remove(i);
            }
        }
    }

    /** Queues the intent for every matching receiver; false when none matches. */
    public synchronized boolean sendBroadcast(Intent intent) {
        Handler handler = new Handler(Looper.getMainLooper());
        boolean matched = false;
        for (int i = 0; i < receivers.size(); i++) {
            if (filters.get(i).match(context.getContentResolver(), intent, false, "LocalBroadcastManager") >= 0) {
                handler.post(new LocalDelivery(context, receivers.get(i), intent));
                matched = true;
            }
        }
        return matched;
    }
}
