/*
 * Holder with a single field, the server's version number, which is 0 until filled.
 */
package com.dradaza.bible.entity.crossword;

/**
 * The server's crossword data version.
 */
public class CrossWordVersionBean {

    public int version;
}
