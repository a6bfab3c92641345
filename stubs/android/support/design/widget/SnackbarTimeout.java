// Part of the SnackbarManager stand-in: dismisses a record whose duration is over.
package android.support.design.widget;

import android.os.Handler;
import android.os.Message;

final class SnackbarTimeout implements Handler.Callback {
    final bk manager;

    SnackbarTimeout(bk manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message message) {
        manager.timedOut((bn) message.obj);
        return true;
    }
}
