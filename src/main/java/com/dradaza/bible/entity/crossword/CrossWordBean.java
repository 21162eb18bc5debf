/*
 * Plain holder for the whole crossword file; list holds the levels and stays null until it is
 * filled.
 */
package com.dradaza.bible.entity.crossword;

import java.util.ArrayList;

/**
 * The crossword levels with the player's score, kept in the crossword file.
 */
public class CrossWordBean {

    public int version;
    public String language;
    public ArrayList<CrossWordItemBean> list;
    public int points;
    public int rank;
    public int userCount;
}
