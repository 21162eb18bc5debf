/*
 * Serializable word record: length cells are counted from the start cell in the given direction,
 * and isRight holds the answer state as an int.
 */
package com.dradaza.bible.entity.crossword;

import java.io.Serializable;

/**
 * One word of a 12x12 board: its clue (options), answer and place. Direction 0 runs along y
 * from (start_x, start_y), 1 along x.
 */
public class CrossWordQuestionItemBean implements Serializable {

    public int _id;
    public String answer;
    public String options;
    public int direction;
    public int length;
    public int start_x;
    public int start_y;
    public int isRight;
}
