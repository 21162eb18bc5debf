/*
 * Read-only holder for highlight_id, filled by deserialization because there is no setter.
 */
package com.dradaza.bible.entity.note;

/**
 * The server's answer to a saved highlight: its id there.
 */
public class HighLightBean {

    private int highlight_id;

    public int getHighlightId() {
        return highlight_id;
    }
}
