/*
 * Pushes a new StickersFragment with the DeeperExperience transition when the stickers row of the
 * main settings screen is tapped, passing no origin view. The cast throws ClassCastException
 * unless the host activity is a FragmentNavigationActivity.
 */
package com.velnenor.ui.settings;

import android.support.v4.app.Fragment;
import android.view.View;

import net.evendanan.pushingpixels.FragmentNavigationActivity;
import net.evendanan.pushingpixels.TransitionExperience;

final class StickersClickListener implements View.OnClickListener
{
    final MainSettingsFragment mainFragment;

    StickersClickListener(MainSettingsFragment fragment)
    {
        mainFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment f = new StickersFragment();
        ((FragmentNavigationActivity) mainFragment.getActivity()).addFragmentToUi(f, TransitionExperience.DeeperExperience, null);
    }
}
