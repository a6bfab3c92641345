/*
 * Grid adapter for keyboard add-ons. Each cell shows the add-on name, an icon chosen by position
 * from the fragment's keyboardIcons, and a check box whose state comes from the default
 * preferences keyed by add-on id. The check box and the icon get click listeners that write that
 * preference and call notifyDataSetChanged, which reruns getView so rows reread it. checkBox and
 * selectedItem hold the last row drawn or clicked and are shared with those listeners.
 */
package com.velnenor.ui.settings;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnenor.addons.AddOn;
import com.velnenor.keyboards.KeyboardAddOn;
import com.ixvara.keyboard.emoji.R;

final class KeyboardThemeAdapter extends ArrayAdapter<AddOn> implements CompoundButton.OnCheckedChangeListener {
    /**
     * Points only at the check box of the row bound most recently.
     */
    CheckBox checkBox;
    AddOn selectedItem;
    final KeyboardThemeSelectorFragment fragment;

    public KeyboardThemeAdapter(KeyboardThemeSelectorFragment keyboardThemeSelectorFragment, Context context, AddOn[] addOns) {
        super(context, R.layout.addon_language_items, addOns);
        this.fragment = keyboardThemeSelectorFragment;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        this.selectedItem = getItem(position);
        // An id with no stored value falls back to defaultEnabled for keyboards and to false for
        // other add-ons.
        boolean defaultChecked = this.selectedItem instanceof KeyboardAddOn ? ((KeyboardAddOn) this.selectedItem).defaultEnabled : false;
        View itemView = view;
        // A recycled view is reused as is; a new one is inflated only when none is passed in.
        if (view == null) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.addon_language_items, viewGroup, false);
        }
        ((TextView) itemView.findViewById(R.id.addon_title)).setText(this.selectedItem.getName());
        ImageView imageView = (ImageView) itemView.findViewById(R.id.addon_lang_image);
        // position indexes keyboardIcons directly, so the add-on order must match the icon order
        // and stay below the array's 21 entries.
        imageView.setImageResource(this.fragment.keyboardIcons[position]);

        this.checkBox = (CheckBox) itemView.findViewById(R.id.maddon_checkbox);
        this.checkBox.setOnCheckedChangeListener(this);
        this.checkBox.setChecked(PreferenceManager.getDefaultSharedPreferences(this.fragment.getActivity()).getBoolean(this.selectedItem.getId(), defaultChecked));
        // Fresh listeners capture this row's position and replace any left on a recycled view by
        // its previous row.
        this.checkBox.setOnClickListener(new AddOnCheckClickListener(this, position));
        imageView.setOnClickListener(new AddOnToggleClickListener(this, position));
        return itemView;
    }

    @Override // CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        compoundButton.setChecked(isChecked);
    }
}
