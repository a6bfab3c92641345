/*
 * Pages through drawable resource ids in a ViewPager, one page per id. Each page is inflated fresh
 * in instantiateItem, added to the container and returned as its own key, so isViewFromObject
 * compares the view with that key and destroyItem removes it again.
 */
package com.velnenor.adapters;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvara.keyboard.emoji.R;

import java.util.ArrayList;

public final class SlidingImagesAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private Context context;
    ArrayList<Integer> images;


    public SlidingImagesAdapter(Context context, ArrayList<Integer> IMAGES) {
        this.context = context;
        this.images = IMAGES;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);

        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);

        // Each list entry is a drawable resource id; three ids give three pages.
        imageView.setImageResource(images.get(position));

        view.addView(imageLayout);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null here and ignoring restoreState means nothing is kept for the pager across
        // a state save.
        return null;
    }
}
