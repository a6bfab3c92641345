/*
 * Opens a category picked from the pager listing built from the gif asset folder, held in the
 * panel's folderList and folderFiles. It hides the option grid, shows the paging area and sets the
 * title. It rebuilds the ViewPager with one StickersPanel page per category. It sets
 * StickersFragment.stickersSelected to true and refills StickersFragment.categories in page order.
 * It follows the same steps as GifPageListener, with different source lists and flag values.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnenor.ui.settings.StickersFragment;

import java.util.ArrayList;
import java.util.List;

class StickerPageListener implements StickerSelectedListener {
    final StickersPanel panel;
    /**
     * Set to false in the constructor, so every page built here gets false as its selected flag.
     */
    final boolean useGif;
    final LinearLayout linearLayout;
    final LinearLayout gridLayout;
    final TextView title;
    /**
     * The art value from the constructor; each page built here uses it to choose a white
     * background.
     */
    final boolean flag;
    final ViewPager vpPager;

    StickerPageListener(StickersPanel panel, LinearLayout lyOptionGrid, LinearLayout grid, TextView labelMsg, boolean art, ViewPager vpPager) {
        this.panel = panel;
        this.linearLayout = lyOptionGrid;
        this.gridLayout = grid;
        this.title = labelMsg;
        this.useGif = false;
        this.flag = art;
        this.vpPager = vpPager;
    }

    public final void onSelected(int categorySelected) {
        linearLayout.setVisibility(View.GONE);
        gridLayout.setVisibility(View.VISIBLE);
        StickersFragment.stickersSelected = true;
        // The title is upper-cased with underscores as spaces, so "love_hearts" shows as "LOVE
        // HEARTS".
        title.setText(panel.folderList.get(categorySelected).toUpperCase().replace("_", " "));
        // The shared static list is emptied first so only this pager's names remain, one per page.
        if (StickersFragment.categories.size() > 0) {
            StickersFragment.categories.clear();
        }
        List<StickersPanel> pager = new ArrayList<StickersPanel>();
        // the selected category becomes the first page and the first category takes its place
        for (int i = 0; i < panel.folderFiles.length; i++) {
            // With three categories and categorySelected 1, pages run 1, 0, 2: slot 0 gets the
            // pick, slot 1 gets category 0, slot 2 keeps its own.
            if (i == 0) {
                pager.add(new StickersPanel(panel.context, panel.folderFiles[categorySelected], panel.callback, panel.folderList, categorySelected, useGif, flag));
                StickersFragment.categories.add(panel.folderList.get(categorySelected));
            } else if (i != categorySelected) {
                pager.add(new StickersPanel(panel.context, panel.folderFiles[i], panel.callback, panel.folderList, i, useGif, flag));
                StickersFragment.categories.add(panel.folderList.get(i));
            } else {
                pager.add(new StickersPanel(panel.context, panel.folderFiles[0], panel.callback, panel.folderList, 0, useGif, flag));
                StickersFragment.categories.add(panel.folderList.get(0));
            }

        }
        StickerPagerAdapter gifsadapter = new StickerPagerAdapter(pager);
        // The pager drops its old pages, and the new order matches StickersFragment.categories.
        vpPager.setAdapter(gifsadapter);
    }
}
