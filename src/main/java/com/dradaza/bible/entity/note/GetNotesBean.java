/*
 * Read-only wrapper around the notes list; there is no setter, so deserialization fills it.
 */
package com.dradaza.bible.entity.note;

import java.util.List;

/**
 * Other people's public notes on one verse.
 */
public class GetNotesBean {

    private List<NoteItemBean> notes;

    public List<NoteItemBean> getNotes() {
        return notes;
    }
}
