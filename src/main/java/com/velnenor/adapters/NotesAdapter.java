/*
 * Lists notes behind a fixed header row that holds a send-location button. Position 0 is the
 * header, built as a LocationViewHolder; each later position p shows notes.get(p - 1) in a
 * NotesViewHolder. Row clicks from both holders go to notesListener and the header's send button
 * to sendLocationListener, each read from this adapter at click time.
 */
package com.velnenor.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnenor.model.Note;
import com.ixvara.keyboard.emoji.R;
import com.ixvara.keyboard.stickersemojiutils.Callback;
import com.ixvara.keyboard.stickersemojiutils.ViewClickListener;

import java.util.List;

public final class NotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_CATEGORY = 2;

    private List<Note> notes;
    Context context;
    public NotesListener notesListener;
    public Callback actionListener;
    public ViewClickListener sendLocationListener;

    public NotesAdapter(Context mContext, List<Note> notes) {
        this.notes = notes;
        this.context = mContext;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: 3 notes give 4 rows, an empty list gives just the header.
        return notes.size() + 1;

    }

    @Override
    public int getItemViewType(int position) {
        boolean isPositionHeader = position == 0;
        return isPositionHeader ? VIEW_TYPE_HEADER : VIEW_TYPE_CATEGORY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A new SendLocationClickListener is attached on each bind; it reads sendLocationListener
        // only when clicked, so that field can be set after binding.
        if (holder instanceof LocationViewHolder) {
            ((LocationViewHolder) holder).sendButton.setOnClickListener(new SendLocationClickListener(this));

        } else if (holder instanceof NotesViewHolder) {

            NotesViewHolder viewHolder = (NotesViewHolder) holder;

            if (position > 0) {
                // Shifts past the header, so position 2 shows notes.get(1). The tag must be
                // non-null and is shown upper-cased in the default locale after a #, so "work"
                // becomes "#WORK".
                Note note = this.notes.get(position - 1);
                viewHolder.tagView.setText("#" + note.tag.toUpperCase());
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == VIEW_TYPE_HEADER) {
            // inflate "header" xml, create and return a new ViewHolder with this view being the
            // argument
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.location_send_button, viewGroup, false);
            viewHolder = new LocationViewHolder(this, v);

        } else if (viewType == VIEW_TYPE_CATEGORY) {
            // inflate "category" xml, create and return a new ViewHolder with this view being the
            // argument
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notesviewlayout, viewGroup, false);
            return new NotesViewHolder(this, v);
        } else {
            // Only types 1 and 2 come from getItemViewType, so any other value ends here with an
            // exception.
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

        return viewHolder;
    }


}
