/*
 * Shows the about screen. After the layout is inflated, onViewCreated reads the app's own package
 * info and writes the version name and code into the version line. Each onStart also resets the
 * activity title.
 */
package com.velnenor.ui.settings;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvara.keyboard.emoji.R;

public final class AboutFragment extends Fragment {
    public AboutFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot lets the fragment manager add the returned view to the
        // container itself.
        return inflater.inflate(R.layout.about_velnenor, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

        PackageInfo packageInfo = null;
        try {
            // Flag 0 requests no extra package details. If the package cannot be found, the
            // exception is only logged and the version text is never set.
            packageInfo = view.getContext().getPackageManager().getPackageInfo(view.getContext().getPackageName(), 0);
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            // Shown under the app's name, e.g. "Version 1.0 (1)".
            ((TextView) view.findViewById(R.id.app_about_version)).setText(getString(R.string.app_about_version, versionName, versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }

    @Override
    public final void onStart() {
        super.onStart();
        // This runs on every start, so coming back to this screen sets the title again.
        getActivity().setTitle(R.string.ime_name);
    }
}
