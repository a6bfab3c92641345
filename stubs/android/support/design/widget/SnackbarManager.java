// Stand-in for the support library's SnackbarManager: shows one snackbar at a time (the current
// one and the next one) and dismisses each when its duration is over.
package android.support.design.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class SnackbarManager {
    static final int SHORT_MS = 1500;
    static final int LONG_MS = 2750;
    static SnackbarManager instance;

    /** The lock callers hold while changing the current and next snackbar. */
    public final Object lock = new Object();
    /** Runs timeouts on the main thread; each message's token is its record. */
    public final Handler handler = new Handler(Looper.getMainLooper(), new SnackbarTimeout(this));
    /** The record being shown. */
    public SnackbarRecord currentSnackbar;
    /** The record waiting to be shown. */
    public SnackbarRecord nextSnackbar;

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    /** Schedules the record's timeout. */
    public void scheduleTimeoutLocked(SnackbarRecord record) {
        int ms = record.duration > 0 ? record.duration : record.duration == 0 ? LONG_MS : SHORT_MS;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), ms);
    }

    /** Dismisses the record's snackbar for the event; false when it has no callback. */
    public boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        if (record.callback == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        record.callback.dismiss(event);
        return true;
    }

    /** Shows the next record, if any. */
    public void showNextSnackbarLocked() {
        if (nextSnackbar != null) {
            currentSnackbar = nextSnackbar;
            nextSnackbar = null;
            currentSnackbar.callback.show();
            scheduleTimeoutLocked(currentSnackbar);
        }
    }

    public boolean isCurrentSnackbarLocked(Callback callback) {
        return currentSnackbar != null && currentSnackbar.callback == callback;
    }

    public boolean isNextSnackbarLocked(Callback callback) {
        return nextSnackbar != null && nextSnackbar.callback == callback;
    }

    /** Called by a snackbar once it is gone: the next one, if any, shows. */
    final void dismissed(Callback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                currentSnackbar = null;
                showNextSnackbarLocked();
            }
        }
    }

    final void timedOut(SnackbarRecord record) {
        synchronized (lock) {
            if (currentSnackbar == record || nextSnackbar == record) {
                cancelSnackbarLocked(record, 2);
            }
        }
    }

    /** What the manager calls to show and dismiss one snackbar. */
    public interface Callback {
        void show();

        void dismiss(int event);
    }

    /** A snackbar's callback and its duration (-1 short, 0 long, or milliseconds). */
    public static final class SnackbarRecord {
        final Callback callback;
        public int duration;

        public SnackbarRecord(int duration, Callback callback) {
            this.callback = callback;
            this.duration = duration;
        }
    }
}
