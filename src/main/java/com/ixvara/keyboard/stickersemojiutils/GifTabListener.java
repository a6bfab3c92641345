/*
 * Handles a tap on a tile in the listing that the six-argument StickersPanel constructor builds
 * from the stickers asset folder. It hides the first two buttons and shows the third. It then asks
 * the popup to show the tapped category from the panel's gifFiles and gifList, flagged true.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.view.View;
import android.widget.ImageButton;

final class GifTabListener implements StickerItemListener {

    final ImageButton firstButton;
    final StickersPanel panel;
    final ImageButton secondButton;
    final ImageButton thirdButton;

    GifTabListener(StickersPanel stickersPanel, ImageButton firstButton, ImageButton secondButton, ImageButton thirdButton) {
        this.panel = stickersPanel;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    /**
     * As in FirstTabListener, only position is read from the tap.
     */
    public final void onItemClick(int position, String fileName, String category, Boolean stickers) {
        this.firstButton.setVisibility(View.GONE);
        this.secondButton.setVisibility(View.GONE);
        this.thirdButton.setVisibility(View.VISIBLE);
        this.panel.callback.showStickerCategory(this.panel.gifFiles, this.panel.gifList, position, true);
    }
}
