package com.ixvara.keyboard.stickersemojiutils.emoji;

/**
 * The emoji categories of the popup's top pages. Each is a run of consecutive code points, all of
 * them emoji: {first, last, tab icon}.
 */
public final class DefaultEmojis {
    static final int[][] RANGES = {
            {0x1F600, 0x1F64F, 0x1F600}, // smileys and people
            {0x1F400, 0x1F43E, 0x1F436}, // animals
            {0x1F345, 0x1F37C, 0x1F354}, // food and drink
            {0x1F3A0, 0x1F3CA, 0x1F3C0}, // activities
            {0x1F680, 0x1F6C5, 0x1F697}, // travel
            {0x1F4A0, 0x1F4FC, 0x1F4A1}, // objects
    };
    /**
     * Icon of the recent page's tab (a clock).
     */
    public static final int RECENT_ICON = 0x1F552;
    public static final Emojicon[][] CATEGORIES = new Emojicon[RANGES.length][];
    /**
     * The first category; StickersPanel shows it when given no data.
     */
    public static final Emojicon[] DATA;

    static {
        for (int i = 0; i < RANGES.length; i++) {
            CATEGORIES[i] = new Emojicon[RANGES[i][1] - RANGES[i][0] + 1];
            for (int j = 0; j < CATEGORIES[i].length; j++) {
                CATEGORIES[i][j] = Emojicon.fromCodePoint(RANGES[i][0] + j);
            }
        }
        DATA = CATEGORIES[0];
    }

    private DefaultEmojis() {
    }

    public static Emojicon icon(int category) {
        return Emojicon.fromCodePoint(RANGES[category][2]);
    }
}
