/*
 * Serializable record for either a quiz entry or a title row, chosen by type, with its questions,
 * daily-challenge flags and progress counters.
 */
package com.dradaza.bible.entity.quiz;

import java.io.Serializable;
import java.util.ArrayList;

public class QuizItemBean implements Serializable {

    public static final int TYPE_QUIZ = 0;
    public static final int TYPE_TITLE = 1;

    public String key;
    public String name;
    public int difficulty;
    public String type_name;
    public int level;
    public int img_index;
    public int chances = 3;
    /**
     * Serializing an item with a filled list needs each QuizQuestionItemBean to be Serializable
     * too.
     */
    public ArrayList<QuizQuestionItemBean> list;

    /**
     * Items are quiz rows unless type is set to TYPE_TITLE.
     */
    public int type = TYPE_QUIZ;
    public String date;
    public int isDailyChallenge;
    public int isDailyChallengeUsed;

    public int index;

    public int isUnLocked;//该quize是否解锁

    public int rightCount;//Quiz正确的数目

    public int isPass;//Quiz = 1 表示通过
}
