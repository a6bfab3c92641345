package com.velnenor.ui.settings.widget;

import android.content.Context;
import android.preference.CheckBoxPreference;

import com.velnenor.addons.AddOn;
import com.velnenor.keyboards.KeyboardAddOn;

/**
 * A language keyboard as a check box: checked when it is enabled, stored as a boolean under the
 * keyboard's id.
 */
public final class AddOnPreference extends CheckBoxPreference
{
    public AddOnPreference(Context context)
    {
        super(context);
    }

    public void setAddOn(AddOn addOn)
    {
        setKey(addOn.getId());
        setTitle(addOn.getName());
        // An unstored keyboard shows its default state.
        setDefaultValue(addOn instanceof KeyboardAddOn && ((KeyboardAddOn) addOn).defaultEnabled);
    }
}
