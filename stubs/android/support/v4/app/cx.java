// Stand-in for the support library's NotificationCompat.BigTextStyle: a(text) sets the expanded
// text.
package android.support.v4.app;

import android.app.Notification;

public class cx {
    CharSequence text;

    public cx a(CharSequence bigText) {
        text = bigText;
        return this;
    }

    final Notification.Style build() {
        return new Notification.BigTextStyle().bigText(text);
    }
}
