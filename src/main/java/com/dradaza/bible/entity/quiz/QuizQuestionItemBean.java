/*
 * Serializable question whose answer is a letter, so "B" points to the second entry of
 * select_option; Option wraps one text value.
 */
package com.dradaza.bible.entity.quiz;

import java.io.Serializable;
import java.util.List;

/**
 * One quiz question: its options and the letter ("A".."D") of the right one.
 */
public class QuizQuestionItemBean implements Serializable {

    public int _id;
    public String title;
    public List<Option> select_option;
    public String answer;
    public int isRight;

    public static class Option implements Serializable {

        public String value;
    }
}
