/*
 * Read-only answer: getSentenceIds gives the verse numbers within the chapter that getConditions
 * names, and either value is null if it was never filled.
 */
package com.dradaza.bible.entity.note;

import java.util.List;

/**
 * The verses of one chapter (conditions) on which others have notes.
 */
public class GetHasNoteBean {

    private ConditionsBean conditions;
    private List<Integer> sentence_ids;

    public ConditionsBean getConditions() {
        return conditions;
    }

    public List<Integer> getSentenceIds() {
        return sentence_ids;
    }

    public static class ConditionsBean {

        private int chapter;
        private int space;

        public int getChapter() {
            return chapter;
        }

        public int getSpace() {
            return space;
        }
    }
}
