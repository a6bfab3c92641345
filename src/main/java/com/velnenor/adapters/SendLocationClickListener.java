/*
 * Forwards a header send-button click to the adapter's sendLocationListener, which must be set by
 * then.
 */
package com.velnenor.adapters;

import android.view.View;

final class SendLocationClickListener implements View.OnClickListener {

    final NotesAdapter adapter;

    SendLocationClickListener(NotesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.sendLocationListener.onViewClick(v);
    }
}
