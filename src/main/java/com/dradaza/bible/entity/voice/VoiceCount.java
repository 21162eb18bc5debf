/*
 * Both counts are strings here, unlike the int counts in ShareCountBean.
 */
package com.dradaza.bible.entity.voice;

/**
 * How often the user listened: in all and this week.
 */
public class VoiceCount {

    public String count;
    public String week_count;
}
