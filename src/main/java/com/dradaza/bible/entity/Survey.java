/*
 * Plain holder; options holds the answer texts and is null until filled.
 */
package com.dradaza.bible.entity;

import java.util.List;

/**
 * A survey: its title, question and the answers to choose from.
 */
public class Survey {

    public String title;
    public String question;
    public List<String> options;
}
