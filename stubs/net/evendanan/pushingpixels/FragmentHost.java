// Stand-in for pushingpixels' fragment host contract: showFragment opens a fragment one level
// deeper.
package net.evendanan.pushingpixels;

import android.support.v4.app.Fragment;
import android.view.View;

public interface FragmentHost extends FragmentNavigationActivity {
    void showFragment(Fragment fragment, TransitionExperience experience, View originView);
}
