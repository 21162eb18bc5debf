/*
 * Holder with a single field, quiz_version, which is 0 until filled.
 */
package com.dradaza.bible.entity.quiz;

/**
 * The server's quiz data version.
 */
public class QuizVersionBean {

    public int quiz_version;
}
