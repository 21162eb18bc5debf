/*
 * Holds one day of a reading plan: the plan's id, name and image, this day's number out of
 * totalDays, a date string and the list of PartForDayPlan parts for the day. isAllCompleted works
 * out from those parts whether the day is done.
 */
package com.dradaza.bible.entity.plan;

import com.dradaza.bible.dao.plan.PartForDayPlan;

import java.util.ArrayList;

public class PlanDayBean {
    private String date;
    private int day;
    private int planId;
    private String planImage;
    private String planName;
    private int totalDays;

    private ArrayList<PartForDayPlan> list;

    public String getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public ArrayList<PartForDayPlan> getList() {
        return list;
    }

    public int getPlanId() {
        return planId;
    }

    public String getPlanImage() {
        return planImage;
    }

    public String getPlanName() {
        return planName;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setList(ArrayList<PartForDayPlan> list) {
        this.list = list;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setPlanImage(String planImage) {
        this.planImage = planImage;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    /**
     * A null list counts as not completed. An empty list returns true because no part has status
     * 0. Any part with status 0 makes the result false, e.g. statuses 1, 0, 1 give false.
     */
    public boolean isAllCompleted() {
        if(list == null){
            return false;
        }
        for(PartForDayPlan part : list){
            if(part.getStatus() == 0){
                return false;
            }
        }
        return true;
    }
}
