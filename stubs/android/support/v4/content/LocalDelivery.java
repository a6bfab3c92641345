// Part of the LocalBroadcastManager stand-in: hands one intent to one receiver on the main thread.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LocalDelivery implements Runnable {
    final Context context;
    final BroadcastReceiver receiver;
    final Intent intent;

    LocalDelivery(Context context, BroadcastReceiver receiver, Intent intent) {
        this.context = context;
        this.receiver = receiver;
        this.intent = intent;
    }

    @Override
    public void run() {
        receiver.onReceive(context, intent);
    }
}
