/*
 * Plain data holder with four text fields that are filled directly.
 */
package com.dradaza.bible.entity;

/**
 * The texts of the encouragement screen.
 */
public class EncourageModel {

    public String title;
    public String subTitle;
    public String descr1;
    public String descr2;
}
