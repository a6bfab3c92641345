/*
 * Handles incoming data pushes. Each non-empty payload is copied into an AlertAnnouncement, and
 * only payloads whose type equals shownType become a system notification that opens
 * MainSettingsActivity with the announcement attached. Payloads of any other type, or with no
 * type, skip the notification but are still logged and followed by a local NOTIFICATION_ACTION
 * broadcast. The whole handling runs under the static LOCK, so two messages handled by this class
 * never build notifications at the same time. Failures while building or posting a notification
 * are caught and printed, so the log and broadcast steps still run.
 */
package com.velnenor.pushnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.velnenor.model.AlertAnnouncement;
import com.velnenor.ui.settings.EntryPoint;
import com.velnenor.ui.settings.MainSettingsActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixvara.keyboard.emoji.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Random;

/**
 * Turns a data-only push into a notification. Only messages of type "2" are shown; the other types
 * are only logged and broadcast.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Action of the local broadcast sent after each non-empty payload; a receiver must register a
     * filter for this string with LocalBroadcastManager to hear it.
     */
    public static String NOTIFICATION_ACTION = "notification_action";

    /**
     * Static monitor held for the whole of onMessageReceived; being static, it serializes handling
     * across all instances of this service, image download included.
     */
    static final Object LOCK = new Object();
    private String tag = "TouristApp";
    /**
     * The check against this type runs before the check against shownType, and only shownType
     * leads to a notification.
     */
    private final String silentType;
    private final String shownType;

    public MyFirebaseMessagingService() {
        silentType = "1";
        shownType = "2";
    }

    /**
     * Runs entirely on the calling thread, including the network fetch of the notification image
     * further down.
     */
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        synchronized (LOCK) {
            Map data = message.getData();
            Log.i("Push Notification", "Working now");
            // An empty payload gets only the log line above: no notification, no data log and no
            // broadcast.
            if (!data.isEmpty()) {

                // Each field is read by its key and cast to String; a missing key leaves that
                // field null, which the later null and empty checks on title, message, type and
                // image handle.
                AlertAnnouncement announcement = new AlertAnnouncement();
                announcement.message = (String) data.get("msg");
                announcement.title = (String) data.get("title");
                announcement.type = (String) data.get("type");
                announcement.image = (String) data.get("img");
                announcement.url = (String) data.get("url");
                announcement.page = (String) data.get("page");

                try {
                    // A null type, the silent type "1", or any type other than "2" falls through
                    // without a notification; for example, type "3" is only logged and broadcast.
                    if ((announcement.type != null) && (!silentType.equals(announcement.type))) {
                        if (shownType.equals(announcement.type)) {
                            int target = NotificationTarget.SETTINGS;
                            try {
                                Intent intent;
                                if (target == NotificationTarget.SETTINGS) {
                                    // The announcement travels as an extra, so AlertAnnouncement
                                    // must be Parcelable or Serializable for this call to compile;
                                    // CLEAR_TOP brings an existing instance of the activity to the
                                    // top instead of stacking another.
                                    intent = new Intent(MyFirebaseMessagingService.this, MainSettingsActivity.class);
                                    intent.putExtra("alertAnnouncementDataArray", announcement);
                                    intent.putExtra("notification", EntryPoint.COMINGFROMNOTIFICATION);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                } else {
                                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.google_play_link) + getPackageName()));
                                }
                                // The request code comes from the current time cut to an int, so
                                // each push normally gets its own PendingIntent.
                                // FLAG_CANCEL_CURRENT replaces any pending intent that has the
                                // same code. Targeting Android 12+ it must also say it is immutable.
                                PendingIntent pi = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                // Falls back to the ime_name string when the push has no title;
                                // the same title also feeds the expanded style and the ticker.
                                String title = (announcement.title != null) ? announcement.title : getString(R.string.ime_name);
                                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                                NotificationCompat.Builder builder;
                                builder = new NotificationCompat.Builder(this);
                                int iconDrawable;
                                iconDrawable = R.drawable.ic_launcher;

                                // In the collapsed view a missing message shows as empty text, and
                                // auto-cancel dismisses the notification once it is tapped and pi
                                // is fired.
                                builder.setSmallIcon(iconDrawable)
                                        .setContentTitle(title)
                                        .setContentText((announcement.message != null) ? announcement.message : "")
                                        .setAutoCancel(true)
                                        .setSound(defaultSoundUri)
                                        .setDefaults(Notification.DEFAULT_ALL)
                                        .setContentIntent(pi);
                                NotificationCompat.BigPictureStyle bigPicStyle = null;
                                Bitmap image = null;
                                // An image URL takes precedence: BigPictureStyle is used whenever
                                // img is non-empty, even if the download fails, and BigTextStyle
                                // is used only when there is no image but there is a message.
                                if (!TextUtils.isEmpty(announcement.image)) {
                                    bigPicStyle = new NotificationCompat.BigPictureStyle();
                                    try {
                                        // MalformedURLException is an IOException, so a bad URL
                                        // lands in the catch below just like a failed download and
                                        // leaves image null.
                                        URL url = new URL(announcement.image);
                                        InputStream stream = (InputStream) url.getContent();
                                        image = BitmapFactory.decodeStream(stream);
                                        stream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    // Without a decoded bitmap the style carries no picture, but
                                    // the title, summary and large icon below are still set.
                                    if (image != null) bigPicStyle.picture=image;
                                    bigPicStyle.setBigContentTitle(title);
                                    if (announcement.message != null) bigPicStyle.setSummaryText(announcement.message);
                                    // The expanded view's large icon is the launcher icon decoded
                                    // from resources, with bigLargeIconSet marking it as set.
                                    bigPicStyle.bigLargeIcon = BitmapFactory.decodeResource(MyFirebaseMessagingService.this.getResources(), iconDrawable);
                                    bigPicStyle.bigLargeIconSet = true;

                                    builder.setStyle(bigPicStyle);

                                } else if (announcement.message != null) {
                                    NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
                                    bigText.bigText(announcement.message);

                                    builder.setStyle(bigText).setContentIntent(pi);
                                }

                                // The ticker is the title, plus a newline and the message when
                                // there is one; for example, title "News" with message "Hi" gives
                                // "News\nHi".
                                builder.setTicker(title + ((announcement.message != null) ? "\n" + announcement.message : ""));

                                // On API 21 and above the collapsed view also gets the launcher
                                // icon as its large icon, maximum priority and the social
                                // category.
                                if (Build.VERSION.SDK_INT >= 21) {
                                    builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), iconDrawable));
                                    builder.setPriority(Notification.PRIORITY_MAX);
                                    builder.setCategory(Notification.CATEGORY_SOCIAL);
                                }

                                NotificationManager notificationManager = ((NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE));
                                // A random id makes each notification its own entry rather than
                                // replacing the previous one, unless two draws collide.
                                Random random = new Random();
                                notificationManager.notify(random.nextInt(), builder.build());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i(tag, "Received: " + data.toString());
                // and announced to the main screen, which listens for it
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(NOTIFICATION_ACTION));
            }
        }
    }
}
