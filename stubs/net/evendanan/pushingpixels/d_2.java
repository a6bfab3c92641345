// Stand-in for pushingpixels' fragment chauffeur: a(fragment, f, view) opens a fragment in the
// host; static a(intent, class, args) asks the host started with that intent to open the fragment.
package net.evendanan.pushingpixels;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public interface d_2 {
    String EXTRA_FRAGMENT_CLASS = "net.evendanan.pushingpixels.FRAGMENT_CLASS";
    String EXTRA_FRAGMENT_ARGS = "net.evendanan.pushingpixels.FRAGMENT_ARGS";

    void a(Fragment fragment, f experience, View originView);

    static void a(Intent intent, Class<? extends Fragment> fragmentClass, Bundle args) {
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass.getName());
        if (args != null) {
            intent.putExtra(EXTRA_FRAGMENT_ARGS, args);
        }
    }
}
