// Stand-in for the support preference fragment: a(xmlId) inflates preferences from XML into a
// ListView, a(key) finds one; clicks and storage are the framework preferences' own.
package android.support.v4.d;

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

public class a_2 extends Fragment {
    PreferenceManager manager;
    PreferenceScreen screen;
    ListView list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = new PreferenceManager(getActivity(), 0);
    }

    /** Adds the preferences of the XML resource to this screen. */
    public void a(int preferencesResId) {
        screen = manager.inflateFromResource(getActivity(), preferencesResId, screen);
        if (list != null) {
            screen.bind(list);
        }
    }

    /** The preference with the given key, or null. */
    public Preference a(CharSequence key) {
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
