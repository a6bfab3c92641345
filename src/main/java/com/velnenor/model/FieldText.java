package com.velnenor.model;

import java.io.Serializable;

/**
 * The text of one AlertAnnouncement field, read at each use, so a read name always gives what was
 * written under the other name. An unset field reads as empty text.
 */
public final class FieldText implements CharSequence, Serializable {
    private static final long serialVersionUID = 1L;
    static final int MESSAGE = 0;
    static final int URL = 1;
    static final int IMAGE = 2;
    static final int DATE_TIME = 3;

    final AlertAnnouncement owner;
    final int field;

    FieldText(AlertAnnouncement owner, int field) {
        this.owner = owner;
        this.field = field;
    }

    @Override
    public String toString() {
        String value;
        switch (field) {
            case MESSAGE:
                value = owner.message;
                break;
            case URL:
                value = owner.url;
                break;
            case IMAGE:
                // the server names it imagePath, a push message image
                value = owner.imagePath != null ? owner.imagePath : owner.image;
                break;
            default:
                value = owner.dateTime;
                break;
        }
        return value == null ? "" : value;
    }

    @Override
    public int length() {
        return toString().length();
    }

    @Override
    public char charAt(int index) {
        return toString().charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return toString().subSequence(start, end);
    }
}
