/*
 * An emoji grid fed by RecentEmojis. It first builds the base emoji layout with no data and no
 * handler, then replaces the grid's adapter with one over the recent-emoji source. A picked emoji
 * is added to that source and the adapter is notified so the grid redraws.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.content.Context;
import android.widget.GridView;

import com.ixvara.keyboard.emoji.R;
import com.ixvara.keyboard.stickersemojiutils.emoji.Emojicon;

public final class StickersEmojiPanel extends StickersPanel implements EmojiSelectionHandler {

    StickerCategoryAdapter emojiAdapter;

    public StickersEmojiPanel(Context context, NotesPopup callback) {
        // With null data the base constructor first fills the grid with DefaultEmojis.DATA; the
        // adapter set below replaces it.
        super(context, null, null, callback);

        RecentEmojis emojiSource = RecentEmojis.getInstance(rootView.getContext());

        emojiAdapter = new StickerCategoryAdapter(rootView.getContext(), emojiSource);
        // Taps in this grid go to RecentEmojiPickListener rather than the base class's
        // EmojiPickListener.
        emojiAdapter.emojiListener = new RecentEmojiPickListener(this);
        ((GridView) rootView.findViewById(R.id.Emoji_GridView)).setAdapter(emojiAdapter);
    }

    @Override
    public void onEmojiPicked(Context context, Emojicon selectedEmoji) {
        RecentEmojis emojiSource = RecentEmojis.getInstance(context);
        // The emoji is added through a source fetched with the caller's context; the adapter is
        // then notified so the grid redraws.
        emojiSource.add(selectedEmoji);
        if (emojiAdapter != null) {
            emojiAdapter.notifyDataSetChanged();
        }
    }
}
