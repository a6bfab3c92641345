package com.velnenor.ui.settings.widget;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.velnenor.addons.AddOn;

import java.util.List;

/**
 * A list of add-ons to choose one from. The choice is stored as the add-on's id; the screens show
 * its name as the summary ("%s").
 */
public final class AddOnListPreference extends ListPreference
{
    public AddOnListPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public static void populate(AddOnListPreference preference, List<? extends AddOn> addOns, AddOn active)
    {
        CharSequence[] names = new CharSequence[addOns.size()];
        CharSequence[] ids = new CharSequence[addOns.size()];
        for (int i = 0; i < names.length; i++)
        {
            names[i] = addOns.get(i).getName();
            ids[i] = addOns.get(i).getId();
        }
        preference.setEntries(names);
        preference.setEntryValues(ids);
        if (active != null)
            preference.setValue(active.getId());
    }
}
