package com.velnenor;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.velnenor.keyboards.KeyboardAddOn;
import com.velnenor.keyboards.KeyboardFactory;
import com.velnenor.keyboards.KeyboardLayout;
import com.velnenor.keyboards.KeyboardType;

import java.util.ArrayList;

/**
 * Finds the keyboard to show: a language keyboard by id, the next or previous enabled one, and
 * the symbols and number pad shown with it.
 */
final class KeyboardSwitcher
{
    final VelneNor keyboard;

    KeyboardSwitcher(VelneNor velnenor)
    {
        keyboard = velnenor;
    }

    /**
     * The enabled keyboards; the first available one when none is enabled, so there is always a
     * keyboard to type with.
     */
    ArrayList<KeyboardAddOn> getEnabledKeyboards()
    {
        ArrayList<KeyboardAddOn> enabled = KeyboardFactory.getEnabledKeyboards(keyboard);
        if (enabled.isEmpty())
            enabled.add(KeyboardFactory.getAllAvailableKeyboards(keyboard).get(0));
        return enabled;
    }

    KeyboardAddOn findKeyboard(String id)
    {
        for (KeyboardAddOn addOn : KeyboardFactory.getAllAvailableKeyboards(keyboard))
        {
            if (addOn.id.equals(id))
                return addOn;
        }
        return null;
    }

    /**
     * The letters of the keyboard with that id (the first enabled one for an unknown id), or its
     * number pad when the editor takes numbers.
     */
    KeyboardLayout getKeyboard(EditorInfo editorInfo, String id)
    {
        KeyboardAddOn addOn = id == null ? null : findKeyboard(id);
        if (addOn == null)
            addOn = getEnabledKeyboards().get(0);
        int inputClass = editorInfo == null ? InputType.TYPE_CLASS_TEXT : editorInfo.inputType & InputType.TYPE_MASK_CLASS;
        boolean numbers = inputClass == InputType.TYPE_CLASS_NUMBER || inputClass == InputType.TYPE_CLASS_PHONE
                || inputClass == InputType.TYPE_CLASS_DATETIME;
        return KeyboardLayout.create(keyboard, addOn, numbers ? KeyboardType.Numbers : KeyboardType.Alphabet);
    }

    /**
     * The letters of the enabled keyboard after (direction 1) or before (-1) the one with that id,
     * wrapping around; the first enabled one when that one is not enabled.
     */
    KeyboardLayout getNextKeyboard(String id, int direction)
    {
        ArrayList<KeyboardAddOn> enabled = getEnabledKeyboards();
        int index = -1;
        for (int i = 0; i < enabled.size(); i++)
        {
            if (enabled.get(i).id.equals(id))
                index = i;
        }
        int next = index < 0 ? 0 : (index + direction + enabled.size()) % enabled.size();
        return KeyboardLayout.create(keyboard, enabled.get(next), KeyboardType.Alphabet);
    }

    KeyboardLayout getKeyboard(KeyboardAddOn addOn, KeyboardType type)
    {
        return KeyboardLayout.create(keyboard, addOn, type);
    }
}
