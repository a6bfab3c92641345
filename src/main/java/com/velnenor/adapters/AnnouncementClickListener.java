/*
 * Forwards a click on a row's share image or read-more button to the adapter's listener, with the
 * position the holder last bound; a null listener drops the click.
 */
package com.velnenor.adapters;

import android.view.View;

final class AnnouncementClickListener implements View.OnClickListener {

    final AnnouncementViewHolder holder;

    AnnouncementClickListener(AnnouncementViewHolder mHolder){
        holder = mHolder;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onItemClick(v, holder.boundPosition);
        }
    }
}
