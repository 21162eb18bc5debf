/*
 * Room entity for one reading plan, stored as a row of the PlanItem table keyed by plan_id, with a
 * getter and setter for each column and a conversion to PlanBean.
 */
package com.dradaza.bible.dao.plan;

import androidx.room.Entity;

import com.dradaza.bible.entity.plan.PlanBean;

/**
 * Because plan_id is the key, saving a plan whose id already exists replaces that row under
 * PlanItemDao's REPLACE strategy.
 */
@Entity(primaryKeys = {"plan_id"})
public class PlanItem {
    private int classification_id;
    private String createdAt;
    private int days;
    private String describe;
    private int finish;
    // Field names double as column names. Renaming one changes the table that PlanDatabase_Impl
    // creates and validates, so existing files would fail validation.
    private String imges;
    private int plan_id;
    private String plan_name;
    private int reading;
    private String small_imges;
    // Stored as NOT NULL. PlanDbManager passes it, together with System.currentTimeMillis(), to
    // TimeUtils.getDistanceDays to work out which day of the plan is today.
    private long start_time;
    private String updatedAt;

    public int getClassification_id() {
        return this.classification_id;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public int getDays() {
        return this.days;
    }

    public String getDescribe() {
        return this.describe;
    }

    public int getFinish() {
        return this.finish;
    }

    public String getImges() {
        return this.imges;
    }

    public int getPlan_id() {
        return this.plan_id;
    }

    public String getPlan_name() {
        return this.plan_name;
    }

    public int getReading() {
        return this.reading;
    }

    public String getSmall_imges() {
        return this.small_imges;
    }

    public long getStart_time() {
        return this.start_time;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public void setClassification_id(int classification_id) {
        this.classification_id = classification_id;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public void setImges(String imges) {
        this.imges = imges;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public void setReading(int reading) {
        this.reading = reading;
    }

    public void setSmall_imges(String small_imges) {
        this.small_imges = small_imges;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    // Copies every column except start_time into a new PlanBean, so the bean carries no start
    // time.
    public PlanBean toPlanBean() {
        PlanBean planBean = new PlanBean();
        planBean.setPlanId(plan_id);
        planBean.setClassificationId(classification_id);
        planBean.setPlanName(plan_name);
        planBean.setImges(imges);
        planBean.setSmallImges(small_imges);
        planBean.setDescribe(describe);
        planBean.setReading(reading);
        planBean.setFinish(finish);
        planBean.setDays(days);
        planBean.setCreatedAt(createdAt);
        planBean.setUpdatedAt(updatedAt);
        return planBean;
    }
}
