/*
 * Saves a check box's new state as a boolean preference keyed by the clicked add-on's id. It then
 * redraws the adapter so every row rereads its stored value.
 */
package com.velnenor.ui.settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

final class AddOnCheckClickListener implements View.OnClickListener {
    final KeyboardThemeAdapter adapter;
    final int position;

    AddOnCheckClickListener(KeyboardThemeAdapter keyboardThemeAdapter, int position) {
        this.adapter = keyboardThemeAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // selectedItem is shared adapter state, and getView overwrites it for each row it draws,
        // so it is set here to make the id below belong to this row.
        this.adapter.selectedItem = this.adapter.getItem(this.position);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.adapter.fragment.getActivity());
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(this.adapter.selectedItem.getId(), ((CheckBox) view).isChecked());
        // commit writes before returning, so the redraw that follows reads the new value.
        edit.commit();
        this.adapter.notifyDataSetChanged();
    }
}
