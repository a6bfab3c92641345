/*
 * Opens a new ExpandedItemFragment when the not-configured notice on the main settings screen is
 * tapped. The tapped view goes to addFragmentToUi with the ExpandedItem transition. The host
 * activity must be a FragmentNavigationActivity or the cast throws.
 */
package com.velnenor.ui.settings;

import android.support.v4.app.Fragment;
import android.view.View;

import com.velnenor.ui.settings.setup.ExpandedItemFragment;

import net.evendanan.pushingpixels.FragmentNavigationActivity;
import net.evendanan.pushingpixels.TransitionExperience;

final class ExpandedItemClickListener implements View.OnClickListener
{
    final MainSettingsFragment mainFragment;

    ExpandedItemClickListener(MainSettingsFragment fragment)
    {
        mainFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment f = new ExpandedItemFragment();
        ((FragmentNavigationActivity) mainFragment.getActivity()).addFragmentToUi(f, TransitionExperience.ExpandedItem, v);
    }
}
