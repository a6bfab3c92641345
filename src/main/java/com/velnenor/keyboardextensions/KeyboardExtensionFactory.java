/*
 * Reads the extension list from an XML resource, keeps the entries whose numeric type matches, and
 * picks the stored choice for a type from the default preferences. getSelectedAddOn calls
 * getAddOns and getPreferenceKey, then matches the stored id against that list.
 */
package com.velnenor.keyboardextensions;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.preference.PreferenceManager;

import com.velnenor.utils.XmlParserUtils;
import com.ixvara.keyboard.emoji.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyboard extensions listed in res/xml/addons_extensions.xml, by type: 1 bottom row, 2 top
 * row, 3 extension keyboard. Each type's choice is stored under its settings_key_ext_kbd_* key.
 */
public final class KeyboardExtensionFactory
{
    private KeyboardExtensionFactory()
    {
    }

    public static List<KeyboardExtension> getAddOns(Context context, int type)
    {
        ArrayList<KeyboardExtension> addOns = new ArrayList<KeyboardExtension>();
        XmlResourceParser parser = context.getResources().getXml(R.xml.addons_extensions);
        try
        {
            // The root must be Extensions. After it, each loop pass reads one tag's attributes and
            // moves on, and the loop ends once the parser no longer sits on a start tag.
            XmlParserUtils.requireStartTag(parser, "Extensions");
            XmlParserUtils.skipToNextStartTag(parser);
            while (parser.getEventType() == XmlPullParser.START_TAG)
            {
                // A missing type attribute reads as 0, so that entry is listed only when type 0 is
                // requested.
                if (parser.getAttributeIntValue(null, "type", 0) == type)
                    addOns.add(new KeyboardExtension(context, parser.getAttributeValue(null, "id"),
                            parser.getAttributeValue(null, "name")));
                XmlParserUtils.skipToNextStartTag(parser);
            }
        } catch (Exception e)
        {
            // Any parse or attribute failure, including a wrong root, becomes an unchecked
            // exception naming the resource, and the finally block still closes the parser.
            throw new IllegalStateException("Bad res/xml/addons_extensions.xml", e);
        } finally
        {
            parser.close();
        }
        return addOns;
    }

    static String getPreferenceKey(Context context, int type)
    {
        switch (type)
        {
            case 1:
                return context.getString(R.string.settings_key_ext_kbd_bottom_row_key);
            case 2:
                return context.getString(R.string.settings_key_ext_kbd_top_row_key);
            // Every type other than 1 and 2, not only 3, shares the extension keyboard key.
            default:
                return context.getString(R.string.settings_key_ext_kbd_ext_ketboard_key);
        }
    }

    /**
     * The stored extension of that type; the first of the type when nothing (or an unknown id) is
     * stored; null when the type has none.
     */
    public static KeyboardExtension getSelectedAddOn(Context context, int type)
    {
        List<KeyboardExtension> addOns = getAddOns(context, type);
        String id = PreferenceManager.getDefaultSharedPreferences(context).getString(getPreferenceKey(context, type), null);
        for (KeyboardExtension addOn : addOns)
        {
            // Comparing from the add-on's id means a missing (null) stored id matches nothing, and
            // the method falls through to the first entry.
            if (addOn.id.equals(id))
                return addOn;
        }
        return addOns.isEmpty() ? null : addOns.get(0);
    }
}
