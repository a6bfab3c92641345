/*
 * Shows the installed keyboard add-ons in a grid, each with an icon and a check box. onCreateView
 * loads the add-ons, copies them into an array for KeyboardThemeAdapter and registers a preference
 * listener with the app config. onDestroyView removes that listener, so each created view adds it
 * once and removes it once. The adapter reads keyboardIcons by position and uses this fragment's
 * activity for preferences.
 */
package com.velnenor.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.velnenor.addons.AddOn;
import com.velnenor.keyboards.KeyboardAddOn;
import com.velnenor.keyboards.KeyboardAddOnLoader;
import com.ixvara.keyboard.emoji.AnyApplication;
import com.ixvara.keyboard.emoji.R;

import java.util.ArrayList;

public final class KeyboardThemeSelectorFragment extends Fragment {
    /**
     * One instance is kept so that the object passed to addPreferenceListener is the same one
     * removed later.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new ThemePreferenceListener(this);
    /**
     * Entry i is the icon for the keyboard at position i of the loaded list, so the two orders
     * must agree.
     */
    int[] keyboardIcons = {R.drawable.english_keyboard, R.drawable.hindi_keyboard,
            R.drawable.bangali_keyboard, R.drawable.telagu_keyboard,
            R.drawable.marathi_keyboard, R.drawable.tamil_keyboard,
            R.drawable.urdu_keyboard, R.drawable.gujarati_keyboard,
            R.drawable.kannada_keyboard, R.drawable.malya_keyboard,
            R.drawable.punjabi_keyboard, R.drawable.akan_keyboard,
            R.drawable.dinka_keyboard, R.drawable.fronsie_keyboard,
            R.drawable.gbe_keyboard, R.drawable.ga_keyboard,
            R.drawable.gikuyu_keyboard, R.drawable.hausa_keyboard,
            R.drawable.igbo_keyboard, R.drawable.wolof_keyboard,
            R.drawable.yoruba_keyboard};

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_keyboard_theme_selector, viewGroup, false);
        GridView gridView = (GridView) view.findViewById(R.id.listView);
        ArrayList<KeyboardAddOn> keyboards = KeyboardAddOnLoader.getKeyboardAddOns(getActivity());
        // The presized array is filled by toArray; the adapter takes AddOn elements, so the
        // KeyboardAddOn list is copied into one.
        AddOn[] addOns = new AddOn[keyboards.size()];
        keyboards.toArray(addOns);
        gridView.setAdapter(new KeyboardThemeAdapter(this, getActivity(), addOns));
        AnyApplication.getConfig().addPreferenceListener(this.preferenceListener);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The listener added with this view goes with it.
        AnyApplication.getConfig().removePreferenceListener(this.preferenceListener);
    }
}
