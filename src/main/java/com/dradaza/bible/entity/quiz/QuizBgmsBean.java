/*
 * Plain holder of an id and a url, both filled directly.
 */
package com.dradaza.bible.entity.quiz;

/**
 * One quiz sound: its id (what it is played for) and where it comes from.
 */
public class QuizBgmsBean {

    public int _id;
    public String url;
}
