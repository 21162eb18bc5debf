/*
 * Represents one calendar cell for quizzes: a day label, its time in milliseconds and a selection
 * flag.
 */
package com.dradaza.bible.entity.quiz;

import java.text.SimpleDateFormat;

public class QuizCalendarItemBean {
    public String day;
    public boolean isSelect;
    public long time;

    public QuizCalendarItemBean(String day, long time) {
        this.day = day;
        this.time = time;

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String calendarFormat = format.format(time);
        String nowFormat = format.format(System.currentTimeMillis());
        // Selected only when time falls on today's date in the default time zone, by comparing
        // yyyyMMdd strings rather than raw milliseconds.
        isSelect = calendarFormat.equals(nowFormat);
    }
}
