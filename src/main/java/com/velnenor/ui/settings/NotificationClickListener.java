/*
 * Handles taps inside a notification row, chosen by the tapped view's id. The share icon opens an
 * email share. Read more opens the item's url in a WebViewFragment through the fragment's
 * navigator when online; offline, a snackbar is queued by working on SnackbarManager's fields
 * under its lock. Taps on other views do nothing.
 */
package com.velnenor.ui.settings;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.SnackbarManager;
import android.view.View;

import com.velnenor.adapters.ItemClickListener;
import com.velnenor.model.AlertAnnouncement;
import com.velnenor.utils.NetworkChecker;
import com.ixvara.keyboard.emoji.R;

final class NotificationClickListener implements ItemClickListener {
    final NotificationFragment fragment;

    NotificationClickListener(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // position indexes the adapter's current items, so it must lie within that list.
        AlertAnnouncement alertAnnouncement = this.fragment.adapter.items.get(position);
        if (view.getId() == R.id.img_share) {
            NotificationFragment.shareNotification(this.fragment.getActivity(), alertAnnouncement);
        } else if (view.getId() == R.id.readMore) {
            NetworkChecker networkChecker = new NetworkChecker(this.fragment.getActivity());
            if (networkChecker.isConnected()) {
                // A null item opens nothing, although the network check has already run.
                if (alertAnnouncement != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", alertAnnouncement.url);
                    bundle.putString("title", alertAnnouncement.title);
                    // The new fragment is shown with its class name as tag, and url and title
                    // travel in its arguments bundle.
                    MainSettingsFragment.showFragment(this.fragment.navigator, WebViewFragment.newInstance(bundle), WebViewFragment.class.getName());
                    return;
                }
                return;
            }
            // This make takes only a view and text; the duration used below is read from the
            // snackbar's own field.
            Snackbar snackbar = Snackbar.make(this.fragment.recyclerView, "No internet connection");
            // Queue the snackbar with the snackbar manager so it gets shown
            SnackbarManager manager = SnackbarManager.getInstance();
            int duration = snackbar.duration;
            SnackbarManager.Callback callback = snackbar.managerCallback;
            // Every read and write of the manager's records happens under its lock, so they stay
            // consistent with other snackbars.
            synchronized (manager.lock) {
                // When this snackbar is already current, only its duration changes and its timeout
                // is scheduled again.
                if (manager.isCurrentSnackbarLocked(callback)) {
                    manager.currentSnackbar.duration = duration;
                    manager.handler.removeCallbacksAndMessages(manager.currentSnackbar);
                    manager.scheduleTimeoutLocked(manager.currentSnackbar);
                } else {
                    // Otherwise it becomes the next record, keeping the existing record when
                    // already queued.
                    if (manager.isNextSnackbarLocked(callback)) {
                        manager.nextSnackbar.duration = duration;
                    } else {
                        manager.nextSnackbar = new SnackbarManager.SnackbarRecord(duration, callback);
                    }
                    // With no current record, or when cancelling it returns false, the current
                    // slot is cleared and the next record is shown at once.
                    if (manager.currentSnackbar == null || !manager.cancelSnackbarLocked(manager.currentSnackbar, 4)) {
                        manager.currentSnackbar = null;
                        manager.showNextSnackbarLocked();
                    }
                }
            }
        }
    }
}
