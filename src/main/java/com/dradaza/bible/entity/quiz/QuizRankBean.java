/*
 * Holds the rank as a string, shown as given rather than parsed.
 */
package com.dradaza.bible.entity.quiz;

/**
 * The player's quiz rank as the server words it.
 */
public class QuizRankBean {

    public String rank;
}
