package com.ixvara.keyboard.stickersemojiutils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixvara.keyboard.emoji.R;
import com.ixvara.keyboard.stickersemojiutils.emoji.Emojicon;

import java.util.List;

/**
 * The emoji grid's adapter. Built on a list (RecentEmojis) it shows that list's later changes
 * after notifyDataSetChanged.
 */
public final class StickerCategoryAdapter extends ArrayAdapter<Emojicon> {
    EmojiSelectListener emojiListener;

    public StickerCategoryAdapter(Context context, Emojicon[] data) {
        super(context, R.layout.popup_emoji_cell, data);
    }

    public StickerCategoryAdapter(Context context, List<Emojicon> data) {
        super(context, R.layout.popup_emoji_cell, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.popup_emoji_cell, parent, false);
            CategoryHolder holder = new CategoryHolder(this);
            holder.label = (TextView) view;
            view.setTag(holder);
        }
        CategoryHolder holder = (CategoryHolder) view.getTag();
        holder.label.setText(getItem(position).text);
        // A recycled cell shows another position, so its listener is replaced on every bind.
        holder.label.setOnClickListener(new ItemClickListener(this, position));
        return view;
    }
}
