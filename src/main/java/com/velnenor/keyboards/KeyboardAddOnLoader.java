/*
 * Turns the keyboards XML resource into KeyboardAddOn objects. Each Keyboard tag supplies the
 * attributes, and the Row tags right after it supply the letter rows and optional shifted rows.
 * One forward pass over start tags drives both the outer and the inner loop, so each keyboard's
 * rows must follow it directly.
 */
package com.velnenor.keyboards;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.velnenor.utils.XmlParserUtils;
import com.ixvara.keyboard.emoji.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * Reads the language keyboards listed in res/xml/kbd_keyboards.xml, in their order.
 */
public final class KeyboardAddOnLoader
{
    private KeyboardAddOnLoader()
    {
    }

    public static ArrayList<KeyboardAddOn> getKeyboardAddOns(Context context)
    {
        ArrayList<KeyboardAddOn> keyboards = new ArrayList<KeyboardAddOn>();
        XmlResourceParser parser = context.getResources().getXml(R.xml.kbd_keyboards);
        try
        {
            XmlParserUtils.requireStartTag(parser, "Keyboards");
            XmlParserUtils.skipToNextStartTag(parser);
            // The loop stops at the first start tag that is neither a Row nor a Keyboard, so
            // anything else after the rows ends the list instead of being skipped.
            while (parser.getEventType() == XmlPullParser.START_TAG && "Keyboard".equals(parser.getName()))
            {
                String id = parser.getAttributeValue(null, "id");
                String name = parser.getAttributeValue(null, "name");
                String label = parser.getAttributeValue(null, "label");
                String locale = parser.getAttributeValue(null, "locale");
                boolean defaultEnabled = parser.getAttributeBooleanValue(null, "defaultEnabled", false);
                // A missing dictionary attribute gives 0, which is not a valid resource id.
                int dictionary = parser.getAttributeResourceValue(null, "dictionary", 0);
                ArrayList<String[]> rows = new ArrayList<String[]>();
                ArrayList<String[]> shiftedRows = new ArrayList<String[]>();
                XmlParserUtils.skipToNextStartTag(parser);
                // the Row tags of this keyboard, up to the next Keyboard tag or the end
                while (parser.getEventType() == XmlPullParser.START_TAG && "Row".equals(parser.getName()))
                {
                    // Labels are split on single spaces, so keys="q w e" gives three keys. A Row
                    // without keys throws, which fails the whole load through the catch below.
                    rows.add(parser.getAttributeValue(null, "keys").split(" "));
                    String shifted = parser.getAttributeValue(null, "shifted");
                    // A null entry is still added so shiftedRows stays index-aligned with rows.
                    // KeyboardLayout reads that null as shifting by upper case.
                    shiftedRows.add(shifted == null ? null : shifted.split(" "));
                    XmlParserUtils.skipToNextStartTag(parser);
                }
                keyboards.add(new KeyboardAddOn(context, id, name, label, locale, dictionary,
                        rows.toArray(new String[rows.size()][]), shiftedRows.toArray(new String[shiftedRows.size()][]),
                        defaultEnabled));
            }
        } catch (Exception e)
        {
            throw new IllegalStateException("Bad res/xml/kbd_keyboards.xml", e);
        } finally
        {
            parser.close();
        }
        return keyboards;
    }
}
