// Stand-in for the support preference fragment: addPreferencesFromResource(xmlId) inflates
// preferences from XML into a ListView, findPreference(key) finds one; clicks and storage are the framework preferences' own, and a
// preference that names a fragment opens it through the host.
package android.support.v4.preference;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import net.evendanan.pushingpixels.UiColorHelper;
import net.evendanan.pushingpixels.FragmentLauncher;
import net.evendanan.pushingpixels.TransitionExperience;

public class PreferenceFragment extends Fragment {
    PreferenceManager manager;
    PreferenceScreen screen;
    ListView list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = new PreferenceManager(getActivity(), 0);
    }

    /** Opens the fragment that a preference names through the host. */
    static final class FragmentOpener implements Preference.OnPreferenceClickListener {
        final PreferenceFragment fragment;

        FragmentOpener(PreferenceFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            if (!(fragment.getActivity() instanceof FragmentLauncher)) {
                return false;
            }
            ((FragmentLauncher) fragment.getActivity()).openFragment(Fragment.instantiate(fragment.getActivity(), preference.getFragment(),
                    preference.getExtras()), TransitionExperience.DeeperExperience, null);
            return true;
        }
    }

    /** Adds the preferences of the XML resource to this screen. */
    public void addPreferencesFromResource(int preferencesResId) {
        screen = manager.inflateFromResource(getActivity(), preferencesResId, screen);
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            if (screen.getPreference(i).getFragment() != null) {
                screen.getPreference(i).setOnPreferenceClickListener(new FragmentOpener(this));
            }
        }
        if (list != null) {
            screen.bind(list);
        }
    }

    /** The preference with the given key, or null. */
    public Preference findPreference(CharSequence key) {
        return screen == null ? null : screen.findPreference(key);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(inflater.getContext());
        list.setId(android.R.id.list);
        if (UiColorHelper.color != 0) {
            list.setDivider(new ColorDrawable(UiColorHelper.color));
            list.setDividerHeight(1);
        }
        if (screen != null) {
            screen.bind(list);
        }
        return list;
    }

    @Override
    public void onDestroyView() {
        list = null;
        super.onDestroyView();
    }
}
