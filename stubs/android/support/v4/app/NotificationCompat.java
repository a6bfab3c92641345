// Stand-in for the support library's NotificationCompat: its Builder builds a real Notification
// through Notification.Builder on the app's notification channel, with the two expanded styles.
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public final class NotificationCompat {
    public static class Builder {
        static final String CHANNEL_ID = "notifications";
        final Notification.Builder builder;

        public Builder(Context context) {
            // The library's Builder(Context) creates no channel and sets none; this stub creates a
            // high-importance channel named after the app when it doesn't exist and puts every
            // notification on it.
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notifications show only on a channel since API 26.
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_HIGH));
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setSound(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        public Builder setDefaults(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setStyle(BigPictureStyle style) {
            builder.setStyle(style.build());
            return this;
        }

        public Builder setStyle(BigTextStyle style) {
            builder.setStyle(style.build());
            return this;
        }

        public Builder setTicker(CharSequence ticker) {
            builder.setTicker(ticker);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        public Builder setPriority(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public Builder setCategory(String category) {
            builder.setCategory(category);
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }

    /**
     * The library sets the picture and the expanded large icon through bigPicture() and
     * bigLargeIcon(); in this stub they are set through the public fields picture and bigLargeIcon
     * instead.
     */
    public static class BigPictureStyle {
        /** The big picture. */
        public Bitmap picture;
        /** The large icon shown in the expanded form. */
        public Bitmap bigLargeIcon;
        /** Whether bigLargeIcon replaces the large icon in the expanded form. */
        public boolean bigLargeIconSet;
        CharSequence title;
        CharSequence summary;

        public BigPictureStyle setBigContentTitle(CharSequence bigContentTitle) {
            title = bigContentTitle;
            return this;
        }

        public BigPictureStyle setSummaryText(CharSequence summaryText) {
            summary = summaryText;
            return this;
        }

        final Notification.Style build() {
            Notification.BigPictureStyle style = new Notification.BigPictureStyle().bigPicture(picture);
            if (title != null) {
                style.setBigContentTitle(title);
            }
            if (summary != null) {
                style.setSummaryText(summary);
            }
            if (bigLargeIconSet) {
                style.bigLargeIcon(bigLargeIcon);
            }
            return style;
        }
    }

    public static class BigTextStyle {
        CharSequence text;

        public BigTextStyle bigText(CharSequence bigText) {
            text = bigText;
            return this;
        }

        final Notification.Style build() {
            return new Notification.BigTextStyle().bigText(text);
        }
    }
}
