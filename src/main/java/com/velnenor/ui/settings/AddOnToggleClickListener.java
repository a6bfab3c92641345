/*
 * Flips an add-on's enabled preference when its image is tapped. It reads the stored value,
 * falling back to the keyboard's default or to false for other add-ons, writes the opposite value,
 * then redraws the adapter.
 */
package com.velnenor.ui.settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.velnenor.keyboards.KeyboardAddOn;

final class AddOnToggleClickListener implements View.OnClickListener {
    final KeyboardThemeAdapter adapter;
    final int position;

    AddOnToggleClickListener(KeyboardThemeAdapter keyboardThemeAdapter, int position) {
        this.adapter = keyboardThemeAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Setting the shared selectedItem first ties every id read below to this row rather than
        // to the last row drawn.
        this.adapter.selectedItem = this.adapter.getItem(this.position);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.adapter.fragment.getActivity());
        // An unstored keyboard is in its default state, as the check box shows it.
        boolean defaultEnabled = this.adapter.selectedItem instanceof KeyboardAddOn && ((KeyboardAddOn) this.adapter.selectedItem).defaultEnabled;
        // Example: a keyboard with defaultEnabled true and no stored value reads true, so false is
        // written and the row then shows unchecked.
        if (sharedPreferences.getBoolean(this.adapter.selectedItem.getId(), defaultEnabled)) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean(this.adapter.selectedItem.getId(), false);
            edit.commit();
        } else {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean(this.adapter.selectedItem.getId(), true);
            edit.commit();
        }
        // notifyDataSetChanged reruns getView, which rereads this preference and updates the row's
        // check box.
        this.adapter.notifyDataSetChanged();
    }
}
