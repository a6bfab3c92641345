package com.velnenor.ui.settings;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.bk;
import android.support.design.widget.bm;
import android.support.design.widget.bn;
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
    public final void onItemClick(View view, int i) {
        AlertAnnouncement alertAnnouncement = this.fragment.adapter.items.get(i);
        if (view.getId() == R.id.img_share) {
            NotificationFragment.shareNotification(this.fragment.getActivity(), alertAnnouncement);
        } else if (view.getId() == R.id.readMore) {
            NetworkChecker networkChecker = new NetworkChecker(this.fragment.getActivity());
            if (networkChecker.isConnected()) {
                if (alertAnnouncement != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", alertAnnouncement.url);
                    bundle.putString("title", alertAnnouncement.title);
                    MainSettingsFragment.showFragment(this.fragment.navigator, WebViewFragment.newInstance(bundle), WebViewFragment.class.getName());
                    return;
                }
                return;
            }
            Snackbar snackbar = Snackbar.a(this.fragment.recyclerView, "No internet connection");
            // Queue the snackbar with the snackbar manager so it gets shown
            bk manager = bk.a();
            int duration = snackbar.d;
            bm callback = snackbar.e;
            synchronized (manager.a) {
                if (manager.d(callback)) {
                    manager.c.b = duration;
                    manager.b.removeCallbacksAndMessages(manager.c);
                    manager.a(manager.c);
                } else {
                    if (manager.e(callback)) {
                        manager.d.b = duration;
                    } else {
                        manager.d = new bn(duration, callback);
                    }
                    if (manager.c == null || !manager.a(manager.c, 4)) {
                        manager.c = null;
                        manager.b();
                    }
                }
            }
        }
    }
}
