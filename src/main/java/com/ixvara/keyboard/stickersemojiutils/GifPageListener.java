/*
 * Opens a category picked from the pager listing built from the stickers asset folder, held in the
 * panel's gifList and gifFiles. It hides the option grid, shows the paging area and sets the
 * title. It rebuilds the ViewPager with one StickersPanel page per category. It sets
 * StickersFragment.stickersSelected to false and refills StickersFragment.categories with names in
 * the same order as the pages.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnenor.ui.settings.StickersFragment;

import java.util.ArrayList;
import java.util.List;

class GifPageListener implements StickerSelectedListener {
    final StickersPanel panel;
    final LinearLayout linearLayout;
    final LinearLayout gridLayout;
    final TextView title;
    final boolean art;
    final ViewPager vpPager;

    GifPageListener(StickersPanel panel, LinearLayout linearLayout, LinearLayout gridLayout, TextView title, boolean art, ViewPager vpPager) {
        this.panel = panel;
        this.linearLayout = linearLayout;
        this.gridLayout = gridLayout;
        this.title = title;
        this.art = art;
        this.vpPager = vpPager;
    }

    public final void onSelected(int categorySelected) {
        linearLayout.setVisibility(View.GONE);
        gridLayout.setVisibility(View.VISIBLE);
        StickersFragment.stickersSelected = false;
        // The folder name is upper-cased with underscores turned into spaces, so "funny_cats" is
        // shown as "FUNNY CATS".
        title.setText(panel.gifList.get(categorySelected).toUpperCase().replace("_", " "));
        if (StickersFragment.categories.size() > 0) {
            StickersFragment.categories.clear();
        }
        // With four categories and categorySelected 2, the pages and names come out in order 2, 1,
        // 0, 3; with categorySelected 0 the order stays 0, 1, 2, 3.
        List<StickersPanel> pager = new ArrayList<StickersPanel>();
        // the selected category becomes the first page and the first category takes its place
        for (int i = 0; i < panel.gifFiles.length; i++) {
            if (i == 0) {
                // Every page gets true as its selected flag and the listener's art value, which
                // gives the page a white background.
                pager.add(new StickersPanel(panel.context, panel.gifFiles[categorySelected], panel.callback, panel.gifList, categorySelected, true, art));
                StickersFragment.categories.add(panel.gifList.get(categorySelected));
            } else if (i != categorySelected) {
                pager.add(new StickersPanel(panel.context, panel.gifFiles[i], panel.callback, panel.gifList, i, true, art));
                StickersFragment.categories.add(panel.gifList.get(i));
            } else {
                pager.add(new StickersPanel(panel.context, panel.gifFiles[0], panel.callback, panel.gifList, 0, true, art));
                StickersFragment.categories.add(panel.gifList.get(0));
            }
        }
        StickerPagerAdapter gifsadapter = new StickerPagerAdapter(pager);
        // The new adapter replaces the pager's pages, and its order matches
        // StickersFragment.categories.
        vpPager.setAdapter(gifsadapter);
    }
}
