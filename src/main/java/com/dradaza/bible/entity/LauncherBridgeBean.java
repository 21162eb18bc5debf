/*
 * Plain holder of flags; each true flag names one home card to open, and every flag defaults to
 * false.
 */
package com.dradaza.bible.entity;

/**
 * Which home card to open once the home screen shows.
 */
public class LauncherBridgeBean {

    public boolean isGotoQuiz;
    public boolean isGotoCrossWord;
    public boolean isGotoShareText;
    public boolean isGotoShareImage;
    public boolean isGotoPray;
}
