/*
 * Shows the entries from AppLog.getAll() as a plain single-line list. Enter and exit animations
 * are delegated to FragmentHelper, so the fragment can expand from an origin point passed through
 * setOrigin.
 */
package com.velnenor.ui.debug;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;

import com.velnenor.utils.AppLog;

import net.evendanan.pushingpixels.ExpandingFragment;
import net.evendanan.pushingpixels.FragmentHelper;

public final class LogListFragment extends ListFragment implements ExpandingFragment {
    @Override
    public final void setOrigin(float posX, float posY, float diffX, float diffY) {
        // The origin point and offsets go straight to FragmentHelper along with this fragment.
        FragmentHelper.setOrigin(this, posX, posY, diffX, diffY);
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = FragmentHelper.onCreateAnimation(this, transit, enter, nextAnim);
        // When FragmentHelper supplies no animation, the default ListFragment animation is used
        // instead.
        return animation == null ? super.onCreateAnimation(transit, enter, nextAnim) : animation;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each entry of AppLog.getAll() appears as a single-line text row, set up before the
        // base view is created.
        setListAdapter(new ArrayAdapter(inflater.getContext(), android.R.layout.simple_list_item_1, AppLog.getAll()));
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
