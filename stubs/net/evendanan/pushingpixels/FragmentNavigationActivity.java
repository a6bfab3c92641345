// Stand-in for pushingpixels' navigation contract: an activity that shows fragments in its main
// content through its fragment manager.
package net.evendanan.pushingpixels;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

public interface FragmentNavigationActivity {
    FragmentManager getSupportFragmentManager();

    /** Shows the fragment in the main content, Back returning to what was there. */
    void addFragmentToUi(Fragment fragment, TransitionExperience experience, View originView);
}
