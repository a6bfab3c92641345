package com.velnenor.ui.settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

final class AddOnToggleClickListener implements View.OnClickListener {
    final KeyboardThemeAdapter adapter;
    final int position;

    AddOnToggleClickListener(KeyboardThemeAdapter keyboardThemeAdapter, int i) {
        this.adapter = keyboardThemeAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.selectedItem = this.adapter.getItem(this.position);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.adapter.fragment.getActivity());
        if (sharedPreferences.getBoolean(this.adapter.selectedItem.getId(), false)) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean(this.adapter.selectedItem.getId(), false);
            edit.commit();
        } else {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean(this.adapter.selectedItem.getId(), true);
            edit.commit();
        }
        this.adapter.notifyDataSetChanged();
    }
}
