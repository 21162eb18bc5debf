/*
 * Serializable plain record of one day; both time fields are longs, and mood stays 0 when unset.
 */
package com.dradaza.bible.entity.checkin;

import java.io.Serializable;

/**
 * One day of the local check-in record: checked in, mood (0 none, 1..10) and the morning and
 * evening thoughts.
 */
public class UserCheckInBean implements Serializable {

    public long time;
    public long update_time;
    public int checkin;
    public int mood;
    public String morning;
    public String evening;
}
