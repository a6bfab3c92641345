/*
 * Builds the quick-text sets from an XML resource, one set per element after the QuickTexts root,
 * and picks the active set from the default preferences. getAddOns parses the whole resource on
 * every call, and getAddOn calls it before matching the stored id, so each lookup parses the file
 * again.
 */
package com.velnenor.quicktext;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.preference.PreferenceManager;

import com.velnenor.utils.XmlParserUtils;
import com.ixvara.keyboard.emoji.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick-text sets listed in res/xml/addons_quick_text.xml. The active one is stored under
 * R.string.settings_key_active_quick_text_key.
 */
public final class QuickTextAddOnLoader
{
    private QuickTextAddOnLoader()
    {
    }

    public static List<QuickTextAddOn> getAddOns(Context context)
    {
        ArrayList<QuickTextAddOn> addOns = new ArrayList<QuickTextAddOn>();
        XmlResourceParser parser = context.getResources().getXml(R.xml.addons_quick_text);
        try
        {
            XmlParserUtils.requireStartTag(parser, "QuickTexts");
            XmlParserUtils.skipToNextStartTag(parser);
            // Each pass reads one element's attributes and then moves on. The loop stops at the
            // first event that is not a start tag.
            while (parser.getEventType() == XmlPullParser.START_TAG)
            {
                // texts and icons are space separated and parallel
                addOns.add(new QuickTextAddOn(context, parser.getAttributeValue(null, "id"),
                        parser.getAttributeValue(null, "name"),
                        parser.getAttributeValue(null, "texts").split(" "),
                        parser.getAttributeValue(null, "icons").split(" ")));
                XmlParserUtils.skipToNextStartTag(parser);
            }
        } catch (Exception e)
        {
            // Any parse error ends up as this unchecked exception. A missing texts or icons
            // attribute also lands here, because getAttributeValue gives null and split then
            // throws.
            throw new IllegalStateException("Bad res/xml/addons_quick_text.xml", e);
        } finally
        {
            // The parser is closed in finally, so it is released on both success and failure.
            parser.close();
        }
        return addOns;
    }

    /**
     * The active set: the stored one, else the default (R.string.settings_default_quick_text_key),
     * else the first.
     */
    public static QuickTextAddOn getAddOn(Context context)
    {
        List<QuickTextAddOn> addOns = getAddOns(context);
        String id = PreferenceManager.getDefaultSharedPreferences(context).getString(
                context.getString(R.string.settings_key_active_quick_text_key),
                context.getString(R.string.settings_default_quick_text_key));
        for (QuickTextAddOn addOn : addOns)
        {
            if (addOn.id.equals(id))
                return addOn;
        }
        // A stored id that matches no set falls straight to the first set, not to the default id.
        // An empty set list makes get(0) throw IndexOutOfBoundsException.
        return addOns.get(0);
    }
}
