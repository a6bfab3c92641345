/*
 * Base class for preference screens that each list one kind of add-on. Subclasses supply the
 * add-ons, the active one, the preference key and the XML resource. The XML loads in onCreate, the
 * list preference is found in onViewCreated, and onStart fills it, so the field is set before
 * populate uses it.
 */
package com.velnenor.ui.settings;

import android.os.Bundle;
import android.view.View;

import com.velnenor.addons.AddOn;
import com.velnenor.ui.settings.widget.AddOnListPreference;

import java.util.List;

public abstract class AddOnPreferenceFragment<E extends AddOn> extends android.support.v4.preference.PreferenceFragment {
    /**
     * This is assigned in onViewCreated and read in onStart. It stays null if the XML has no
     * preference under the subclass's key.
     */
    private AddOnListPreference addOnPreference;

    protected abstract List<E> getAddOns();

    protected abstract AddOn getAddOn();

    protected abstract int getPreferenceKeyResId();

    protected abstract int getPreferencesResId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(getPreferencesResId());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list is re-read on every start, so the displayed choices follow the current
        // available and active add-ons.
        List<E> addOns = getAddOns();
        AddOn active = getAddOn();
        AddOnListPreference.populate(addOnPreference, addOns, active);
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addOnPreference = (AddOnListPreference) findPreference(getString(getPreferenceKeyResId()));
    }
}
