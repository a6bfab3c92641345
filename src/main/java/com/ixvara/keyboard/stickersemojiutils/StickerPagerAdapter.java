/*
 * Serves each StickersPanel's prebuilt rootView as one ViewPager page instead of creating views,
 * so the page count equals the list size.
 */
package com.ixvara.keyboard.stickersemojiutils;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class StickerPagerAdapter extends PagerAdapter {
    List<StickersPanel> pages;

    public StickerPagerAdapter(List<StickersPanel> pages){
        this.pages = pages;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The view itself is returned as the page key, which is why isViewFromObject compares by
        // identity and destroyItem casts the key back to a View.
        View view = pages.get(position).rootView;
        ((ViewPager) container).addView(view, 0);

        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return (object == view);
    }

    @Override
    public final int getCount() {
        return pages.size();
    }
}
