/*
 * Handles a tap on a tile in the listing that the five-argument StickersPanel constructor builds
 * from the gif asset folder. It hides the first two buttons and shows the third. It then asks the
 * popup to show the tapped category, passing the panel's folderFiles and folderList.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.view.View;
import android.widget.ImageButton;

final class FirstTabListener implements StickerItemListener {
    final ImageButton firstButton;
    final StickersPanel panel;
    final ImageButton secondButton;
    final ImageButton thirdButton;


    FirstTabListener(StickersPanel panel, ImageButton firstButton, ImageButton secondButton, ImageButton thirdButton) {
        this.panel = panel;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    /**
     * Only position is read; the file name, category and flag arguments are ignored.
     */
    public final void onItemClick(int position, String fileName, String category, Boolean stickers) {
        this.firstButton.setVisibility(View.GONE);
        this.secondButton.setVisibility(View.GONE);
        this.thirdButton.setVisibility(View.VISIBLE);
        // Passes false where GifTabListener passes true with gifFiles and gifList.
        this.panel.callback.showStickerCategory(this.panel.folderFiles, this.panel.folderList, position, false);
    }
}
