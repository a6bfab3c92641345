// Stand-in for pushingpixels' fragment launcher: openFragment(fragment, experience, view) opens a
// fragment in the host; requestFragment(intent, class, args) asks the host started with that
// intent to open the fragment.
package net.evendanan.pushingpixels;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public interface FragmentLauncher {
    String EXTRA_FRAGMENT_CLASS = "net.evendanan.pushingpixels.FRAGMENT_CLASS";
    String EXTRA_FRAGMENT_ARGS = "net.evendanan.pushingpixels.FRAGMENT_ARGS";

    void openFragment(Fragment fragment, TransitionExperience experience, View originView);

    static void requestFragment(Intent intent, Class<? extends Fragment> fragmentClass, Bundle args) {
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass.getName());
        if (args != null) {
            intent.putExtra(EXTRA_FRAGMENT_ARGS, args);
        }
    }
}
