/*
 * Holds one announcement row's views and fills them in bind, reading the item and context from the
 * owning adapter. bind stores the position so the shared click listener can report it later.
 * Because holders are recycled, bind resets the image and read-more visibility on every call
 * before deciding what to show.
 */
package com.velnenor.adapters;

import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnenor.model.AlertAnnouncement;
import com.velnenor.utils.NetworkChecker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixvara.keyboard.emoji.R;

public final class AnnouncementViewHolder extends RecyclerView.ViewHolder implements PositionBinder {

    TextView titleView, descriptionView, dateView;
    ImageView shareImage, announcementImage;
    Button readMoreButton;
    final AnnouncementAdapter adapter;
    /**
     * One instance serves both the share image and the read-more button, so the ItemClickListener
     * tells them apart by the view it receives.
     */
    View.OnClickListener clickListener = new AnnouncementClickListener(this);

    int boundPosition;

    public AnnouncementViewHolder(AnnouncementAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        titleView = (TextView) itemView.findViewById(R.id.notificationTitle);
        descriptionView = (TextView) itemView.findViewById(R.id.notificationDescription);
        dateView = (TextView) itemView.findViewById(R.id.notificationDate);

        shareImage = (ImageView) itemView.findViewById(R.id.img_share);
        readMoreButton = (Button) itemView.findViewById(R.id.readMore);
        shareImage.setOnClickListener(clickListener);
        readMoreButton.setOnClickListener(clickListener);

        announcementImage = (ImageView) itemView.findViewById(R.id.imageView);
        announcementImage.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public void bind(int position) {
        boundPosition = position;
        AlertAnnouncement announcement = adapter.items.get(position);

        titleView.setText(announcement.title);
        descriptionView.setText(announcement.message);
        dateView.setText(announcement.dateTime);

        shareImage.setImageBitmap(BitmapFactory.decodeResource(adapter.context.getResources(), R.drawable.share_white));

        // Hidden first so a recycled row that showed an image for an earlier item does not keep it
        // when this item has no imagePath.
        announcementImage.setVisibility(View.GONE);
        // Read more appears only when both message and url are non-empty; TextUtils.isEmpty treats
        // null like an empty string.
        if (TextUtils.isEmpty(announcement.message) || TextUtils.isEmpty(announcement.url)) {
            readMoreButton.setVisibility(View.GONE);
        } else
            readMoreButton.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(announcement.imagePath)) {
            // shown again for a row with an image
            announcementImage.setVisibility(View.VISIBLE);
            if (new NetworkChecker(adapter.context).isNetworkAvailable()) {
                // DiskCacheStrategy.ALL keeps both the original download and the cropped result on
                // disk, so a later load of the same path can come from cache.
                Glide.with(adapter.context).load(announcement.imagePath).centerCrop().crossFade().
                        diskCacheStrategy(DiskCacheStrategy.ALL).
                        into(announcementImage);
            } else {
                Glide.with(adapter.context).load(announcement.imagePath).centerCrop().crossFade().
                        diskCacheStrategy(DiskCacheStrategy.ALL).
                        into(announcementImage);
            }
        }

    }


}
