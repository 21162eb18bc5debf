/*
 * Serializable level record in which the server's fields sit beside the player's progress fields,
 * kept as ints rather than booleans.
 */
package com.dradaza.bible.entity.crossword;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One crossword level: its words and the player's progress on it.
 */
public class CrossWordItemBean implements Serializable {

    public int level;
    public String level_name;
    public int difficulty;
    public ArrayList<CrossWordQuestionItemBean> list;

    public int index;

    /**
     * An int flag rather than a boolean, 0 when unset.
     */
    public int isUnLocked;

    public int rightCount;

    /**
     * 1 once the level is passed.
     */
    public int isPass;
}
