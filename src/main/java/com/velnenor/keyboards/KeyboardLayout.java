package com.velnenor.keyboards;

import android.content.Context;
import android.graphics.RectF;

import com.ixvara.keyboard.emoji.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One keyboard on screen: the rows of keys of a language keyboard's letters, or of the symbols or
 * number pad shown with it.
 */
public final class KeyboardLayout
{
    public static final int KEYCODE_SHIFT = -1;
    /** Letters and symbols back and forth. */
    public static final int KEYCODE_SYMBOLS = -2;
    public static final int KEYCODE_DELETE = -5;
    public static final int KEYCODE_QUICK_TEXT = -10;
    /** Back to the letters of the current language. */
    public static final int KEYCODE_ALPHABET = -99;
    public static final int KEYCODE_NEXT_LANGUAGE = -97;
    public static final int KEYCODE_PREVIOUS_LANGUAGE = -96;
    /** Symbols and more symbols back and forth. */
    public static final int KEYCODE_MORE_SYMBOLS = -95;
    /** The number pad. */
    public static final int KEYCODE_NUMBERS = -94;
    /** A tap opens the options popup, a long press the keyboard menu. */
    public static final int KEYCODE_OPTIONS = -100;
    public static final int KEYCODE_EMOJI = -101;
    public static final int KEYCODE_ENTER = 10;
    public static final int KEYCODE_SPACE = 32;

    public static final class Key
    {
        public final int code;
        public final String label;
        public final String shiftedLabel;
        /** The key's share of its row's width. */
        public final float weight;
        /** Where the view drew the key. */
        public final RectF bounds = new RectF();

        Key(int code, String label, String shiftedLabel, float weight)
        {
            this.code = code;
            this.label = label;
            this.shiftedLabel = shiftedLabel;
            this.weight = weight;
        }

        public boolean isFunctionKey()
        {
            return code < 0 || code == KEYCODE_ENTER;
        }
    }

    public final KeyboardAddOn addOn;
    public final KeyboardType type;
    public final Key[][] rows;
    private boolean shifted;

    private KeyboardLayout(KeyboardAddOn addOn, KeyboardType type, Key[][] rows)
    {
        this.addOn = addOn;
        this.type = type;
        this.rows = rows;
    }

    /**
     * Builds the keyboard of the given type for a language keyboard: its letter rows, or the
     * shared symbol and number rows, each with the function keys of that type.
     */
    public static KeyboardLayout create(Context context, KeyboardAddOn addOn, KeyboardType type)
    {
        ArrayList<Key[]> rows = new ArrayList<Key[]>();
        switch (type)
        {
            case Alphabet:
                Locale locale = new Locale(addOn.locale);
                for (int r = 0; r < addOn.layout.length; r++)
                {
                    String[] keys = addOn.layout[r];
                    String[] shiftedKeys = addOn.shiftedLayout[r];
                    ArrayList<Key> row = new ArrayList<Key>();
                    boolean last = r == addOn.layout.length - 1;
                    if (last)
                        row.add(new Key(KEYCODE_SHIFT, "⇧", null, 1.5f));
                    for (int k = 0; k < keys.length; k++)
                    {
                        String shiftedLabel = shiftedKeys != null ? shiftedKeys[k] : keys[k].toUpperCase(locale);
                        row.add(new Key(keys[k].codePointAt(0), keys[k], shiftedLabel, 1f));
                    }
                    if (last)
                        row.add(new Key(KEYCODE_DELETE, "⌫", null, 1.5f));
                    rows.add(row.toArray(new Key[row.size()]));
                }
                rows.add(new Key[] {new Key(KEYCODE_SYMBOLS, "?123", null, 1.5f), new Key(KEYCODE_OPTIONS, "≡", null, 1f),
                        new Key(KEYCODE_NEXT_LANGUAGE, addOn.label, null, 1f), new Key(KEYCODE_EMOJI, "☺", null, 1f),
                        new Key(KEYCODE_SPACE, " ", null, 4f), new Key(KEYCODE_QUICK_TEXT, ":-)", null, 1f),
                        new Key('.', ".", null, 1f), new Key(KEYCODE_ENTER, "↵", null, 1.5f)});
                break;

            case Symbols:
            case MoreSymbols:
                boolean more = type == KeyboardType.MoreSymbols;
                addRows(context, rows, more ? R.array.kbd_more_symbols_rows : R.array.kbd_symbols_rows,
                        new Key(KEYCODE_MORE_SYMBOLS, more ? "?123" : "=\\<", null, 1.5f));
                rows.add(new Key[] {new Key(KEYCODE_ALPHABET, "ABC", null, 1.5f), new Key(KEYCODE_OPTIONS, "≡", null, 1f),
                        new Key(KEYCODE_NUMBERS, "123", null, 1f), new Key(KEYCODE_EMOJI, "☺", null, 1f),
                        new Key(KEYCODE_SPACE, " ", null, 4f), new Key(KEYCODE_QUICK_TEXT, ":-)", null, 1f),
                        new Key(',', ",", null, 1f), new Key(KEYCODE_ENTER, "↵", null, 1.5f)});
                break;

            case Numbers:
                addRows(context, rows, R.array.kbd_numbers_rows, null);
                rows.add(new Key[] {new Key(KEYCODE_ALPHABET, "ABC", null, 1f), new Key(KEYCODE_SYMBOLS, "?123", null, 1f),
                        new Key(KEYCODE_SPACE, " ", null, 1f), new Key(KEYCODE_DELETE, "⌫", null, 1f),
                        new Key(KEYCODE_ENTER, "↵", null, 1f)});
                break;
        }
        return new KeyboardLayout(addOn, type, rows.toArray(new Key[rows.size()][]));
    }

    /**
     * Adds the rows of a string-array; the last one gets firstKey (when given) before its keys
     * and the delete key after them.
     */
    private static void addRows(Context context, ArrayList<Key[]> rows, int arrayId, Key firstKey)
    {
        String[] lines = context.getResources().getStringArray(arrayId);
        for (int r = 0; r < lines.length; r++)
        {
            ArrayList<Key> row = new ArrayList<Key>();
            boolean last = r == lines.length - 1 && firstKey != null;
            if (last)
                row.add(firstKey);
            for (String label : lines[r].split(" "))
                row.add(new Key(label.codePointAt(0), label, label, 1f));
            if (last)
                row.add(new Key(KEYCODE_DELETE, "⌫", null, 1.5f));
            rows.add(row.toArray(new Key[row.size()]));
        }
    }

    public boolean isShifted()
    {
        return shifted;
    }

    public void setShifted(boolean shifted)
    {
        this.shifted = shifted;
    }

    /**
     * What the key shows and types: its shifted label while the keyboard is shifted.
     */
    public String getLabel(Key key)
    {
        return shifted && key.shiftedLabel != null ? key.shiftedLabel : key.label;
    }

    public int getCode(Key key)
    {
        return key.isFunctionKey() || key.code == KEYCODE_SPACE ? key.code : getLabel(key).codePointAt(0);
    }

    /**
     * The key drawn at (x, y), or null.
     */
    public Key findKey(float x, float y)
    {
        for (Key[] row : rows)
        {
            for (Key key : row)
            {
                if (key.bounds.contains(x, y))
                    return key;
            }
        }
        return null;
    }
}
