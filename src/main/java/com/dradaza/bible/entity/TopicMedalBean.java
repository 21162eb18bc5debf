/*
 * Groups medal items into two lists and one latest item. The getters return the stored lists
 * themselves, so edits a caller makes change this bean, and any value never assigned stays null.
 */
package com.dradaza.bible.entity;

import java.util.ArrayList;

public class TopicMedalBean {
    private ArrayList<TopicMedalItemBean> grade;//勋章
    private ArrayList<TopicMedalItemBean> others;//其他
    private TopicMedalItemBean latest_medal;//最新勋章进度

    public ArrayList<TopicMedalItemBean> getGrade() {
        return grade;
    }

    public TopicMedalItemBean getLatestMedal() {
        return latest_medal;
    }

    public ArrayList<TopicMedalItemBean> getOthers() {
        return others;
    }
}
