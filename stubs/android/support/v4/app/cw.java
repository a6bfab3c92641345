// Stand-in for the support library's NotificationCompat.BigPictureStyle: picture a, large icon b
// shown when c is set, a(title) and b(summary).
package android.support.v4.app;

import android.app.Notification;
import android.graphics.Bitmap;

public class cw {
    /** The big picture. */
    public Bitmap a;
    /** The large icon shown in the expanded form. */
    public Bitmap b;
    /** Whether b replaces the large icon in the expanded form. */
    public boolean c;
    CharSequence title;
    CharSequence summary;

    public cw a(CharSequence bigContentTitle) {
        title = bigContentTitle;
        return this;
    }

    public cw b(CharSequence summaryText) {
        summary = summaryText;
        return this;
    }

    final Notification.Style build() {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle().bigPicture(a);
        if (title != null) {
            style.setBigContentTitle(title);
        }
        if (summary != null) {
            style.setSummaryText(summary);
        }
        if (c) {
            style.bigLargeIcon(b);
        }
        return style;
    }
}
