// Part of the SnackbarManager stand-in: dismisses a record whose duration is over.
package android.support.design.widget;

import android.os.Handler;
import android.os.Message;

final class SnackbarTimeout implements Handler.Callback {
    final SnackbarManager manager;

    SnackbarTimeout(SnackbarManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message message) {
        manager.timedOut((SnackbarManager.SnackbarRecord) message.obj);
        return true;
    }
}
