/*
 * Holds one reading part of a plan day as a row of the Room table PartForDayPlan. The generated
 * DAO binds each field through the getters on insert, and fills a new object through the setters
 * for each row it reads.
 */
package com.dradaza.bible.dao.plan;

import androidx.room.Entity;

import java.io.Serializable;

@Entity(primaryKeys = {"_id"})
public class PartForDayPlan implements Serializable {

    // Primary key; saving a part whose _id already exists replaces the stored row.
    private int _id;
    private int classification_id;
    private int plan_type_id;
    // Every DAO query filters on this column.
    private int plan_id;
    private String name;
    private String chapter_name;
    private String chapter_id;
    private String space;
    // The column names from and to are SQL keywords; the generated insert wraps every column name
    // in backticks.
    private String from;
    private String to;
    // Matched together with plan_id to fetch one day's parts.
    private int day;
    // The DAO counts a part as finished only when this equals 1.
    private int status;
    // Timestamps are kept as raw strings; no type converter parses them.
    private String createdAt;
    private String updatedAt;
    private String language_type;

    public String getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public int getClassification_id() {
        return classification_id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getDay() {
        return day;
    }

    public String getFrom() {
        return from;
    }

    public String getLanguage_type() {
        return language_type;
    }

    public String getName() {
        return name;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public int getPlan_type_id() {
        return plan_type_id;
    }

    public String getSpace() {
        return space;
    }

    public int getStatus() {
        return status;
    }

    public String getTo() {
        return to;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int get_id() {
        return _id;
    }

    // The generated query code creates the object with the implicit no-arg constructor, then calls
    // each setter once per row.
    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setClassification_id(int classification_id) {
        this.classification_id = classification_id;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setLanguage_type(String language_type) {
        this.language_type = language_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public void setPlan_type_id(int plan_type_id) {
        this.plan_type_id = plan_type_id;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Debug text listing every field; string fields are wrapped in single quotes, so a null
        // one shows as 'null'.
        return "PartForDayPlan{" +
                "_id=" + _id +
                ", classification_id=" + classification_id +
                ", plan_type_id=" + plan_type_id +
                ", plan_id=" + plan_id +
                ", name='" + name + '\'' +
                ", chapter_name='" + chapter_name + '\'' +
                ", chapter_id='" + chapter_id + '\'' +
                ", space='" + space + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", day=" + day +
                ", status=" + status +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", language_type='" + language_type + '\'' +
                '}';
    }
}
