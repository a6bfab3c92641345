package com.velnenor.model;

/**
 * A row of the Notes table: the tag shown in the notes grid and the text it sends.
 */
public class Note {
    public long id;
    public String tag;
    public String text;
}
