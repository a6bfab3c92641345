// Stand-in for the support library's NotificationCompat.Builder: builds a real Notification
// through Notification.Builder on the app's notification channel.
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class cy {
    static final String CHANNEL_ID = "notifications";
    final Notification.Builder builder;

    public cy(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications show only on a channel since API 26.
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_HIGH));
        }
        builder = new Notification.Builder(context, CHANNEL_ID);
    }

    public cy setSmallIcon(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    public cy setContentTitle(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public cy setContentText(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public cy setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public cy setSound(Uri sound) {
        builder.setSound(sound);
        return this;
    }

    public cy setDefaults(int defaults) {
        builder.setDefaults(defaults);
        return this;
    }

    public cy setContentIntent(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    public cy setStyle(cw style) {
        builder.setStyle(style.build());
        return this;
    }

    public cy setStyle(cx style) {
        builder.setStyle(style.build());
        return this;
    }

    public cy setTicker(CharSequence ticker) {
        builder.setTicker(ticker);
        return this;
    }

    public cy setLargeIcon(Bitmap icon) {
        builder.setLargeIcon(icon);
        return this;
    }

    public cy setPriority(int priority) {
        builder.setPriority(priority);
        return this;
    }

    public cy setCategory(String category) {
        builder.setCategory(category);
        return this;
    }

    public Notification build() {
        return builder.build();
    }
}
