package com.velnenor.utils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlParserUtils {

	/**
	 * Skips to the next start tag.
	 */
	public static final void skipToNextStartTag(XmlPullParser parser)
			throws IOException, XmlPullParserException {
		// Also stops at END_DOCUMENT, so callers must check the event type to tell a found tag
		// from the end of input.
		int type;
		do {
			type = parser.next();
		} while (type != XmlPullParser.START_TAG
				&& type != XmlPullParser.END_DOCUMENT);
	}

	/**
	 * Skips to the next start tag and checks that it has the tag-name passed. If
	 * not, throws an exception
	 * 
	 * @param tagName
	 *            the expected tag name.
	 */
	public static final void requireStartTag(XmlPullParser parser, String tagName)
			throws IOException, XmlPullParserException {
		int type;
		do {
			type = parser.next();
		} while (type != XmlPullParser.START_TAG
				&& type != XmlPullParser.END_DOCUMENT);

        // Unlike skipToNextStartTag, reaching the end of the document is an error here; the tag
        // name check is case-sensitive.
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        } else if (!parser.getName().equals(tagName)) {
            throw new XmlPullParserException("Unexpected start tag: found "
                    + parser.getName() + ", expected " + tagName);
        }
	}
}
