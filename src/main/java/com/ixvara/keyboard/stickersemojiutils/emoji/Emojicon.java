/*
 * Holds an emoji's text; equals and hashCode use only that text.
 */
package com.ixvara.keyboard.stickersemojiutils.emoji;

/**
 * One emoji: the text it commits.
 */
public final class Emojicon {
    public final String text;

    public Emojicon(String text) {
        this.text = text;
    }

    public static Emojicon fromCodePoint(int codePoint) {
        // For a code point above 0xFFFF, such as 0x1F600, toChars gives two UTF-16 chars.
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Emojicon && ((Emojicon) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
