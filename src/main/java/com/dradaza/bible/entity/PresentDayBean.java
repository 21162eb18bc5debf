/*
 * Holds one count with no accessors; this class never reads or writes it.
 */
package com.dradaza.bible.entity;

public class PresentDayBean {
    //    剩余签到次数
    private int available_days;
}
