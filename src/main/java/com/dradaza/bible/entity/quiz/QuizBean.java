/*
 * Plain holder for the quiz file; list starts as an empty ArrayList, so it stays non-null unless
 * something replaces it.
 */
package com.dradaza.bible.entity.quiz;

import java.util.ArrayList;

/**
 * The quiz levels and discover quizzes with the player's score, kept in the quiz file.
 */
public class QuizBean {

    public int version;
    public int discover_version;
    public String language;
    public ArrayList<QuizItemBean> list = new ArrayList<>();
    public int points;
    public int rank;
    public int userCount;
}
