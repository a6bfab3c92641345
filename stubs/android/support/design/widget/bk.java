// Stand-in for the support library's SnackbarManager: shows one snackbar at a time (current c,
// next d) and dismisses each when its duration is over.
package android.support.design.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class bk {
    static final int SHORT_MS = 1500;
    static final int LONG_MS = 2750;
    static bk instance;

    /** The lock callers hold while changing c and d. */
    public final Object a = new Object();
    /** Runs timeouts on the main thread; each message's token is its record. */
    public final Handler b = new Handler(Looper.getMainLooper(), new SnackbarTimeout(this));
    /** The record being shown. */
    public bn c;
    /** The record waiting to be shown. */
    public bn d;

    public static synchronized bk a() {
        if (instance == null) {
            instance = new bk();
        }
        return instance;
    }

    /** Schedules the record's timeout. */
    public void a(bn record) {
        int ms = record.b > 0 ? record.b : record.b == 0 ? LONG_MS : SHORT_MS;
        b.removeCallbacksAndMessages(record);
        b.sendMessageDelayed(Message.obtain(b, 0, record), ms);
    }

    /** Dismisses the record's snackbar for the event; false when it has no callback. */
    public boolean a(bn record, int event) {
        if (record.a == null) {
            return false;
        }
        b.removeCallbacksAndMessages(record);
        record.a.a(event);
        return true;
    }

    /** Shows the next record, if any. */
    public void b() {
        if (d != null) {
            c = d;
            d = null;
            c.a.a();
            a(c);
        }
    }

    public boolean d(bm callback) {
        return c != null && c.a == callback;
    }

    public boolean e(bm callback) {
        return d != null && d.a == callback;
    }

    /** Called by a snackbar once it is gone: the next one, if any, shows. */
    final void dismissed(bm callback) {
        synchronized (a) {
            if (d(callback)) {
                c = null;
                b();
            }
        }
    }

    final void timedOut(bn record) {
        synchronized (a) {
            if (c == record || d == record) {
                a(record, 2);
            }
        }
    }
}
