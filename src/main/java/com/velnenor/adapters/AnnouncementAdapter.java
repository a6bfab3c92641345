/*
 * Shows a list of AlertAnnouncement items in a RecyclerView, every row built as an
 * AnnouncementViewHolder from one layout. The holder reads items and context from this adapter
 * when it binds, and its clicks reach the ItemClickListener kept here.
 */
package com.velnenor.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velnenor.model.AlertAnnouncement;
import com.ixvara.keyboard.emoji.R;

import java.util.List;

public final class AnnouncementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_CATEGORY = 1;

    ItemClickListener listener;
    public List<AlertAnnouncement> items;
    Context context;

    public AnnouncementAdapter(List<AlertAnnouncement> items, ItemClickListener listener, Context context) {
        this.items = items;
        // The size is discarded; the call makes a null list throw here at construction rather than
        // at the first layout.
        this.items.size();
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 gets type 0 and every other row type 1, but onCreateViewHolder ignores the
        // type, so both get the same holder and layout.
        return position == 1 ? VIEW_TYPE_HEADER : VIEW_TYPE_CATEGORY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PositionBinder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        return new AnnouncementViewHolder(this, layoutInflater.inflate(
                R.layout.alertannouncement_adapter_view, viewGroup, false));
    }

}
