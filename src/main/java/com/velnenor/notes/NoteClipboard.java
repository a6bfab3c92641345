package com.velnenor.notes;

/**
 * Text waiting to go into the editor once: a note picked in the popup, or a map link from
 * PlacePickerActivity. EasyNotesSendListener commits it and clears it.
 */
public final class NoteClipboard {
    public static StringBuilder pendingText;

    private NoteClipboard() {
    }
}
