/*
 * Read-only record whose getBook, getChapter and getSpace return the fields first, second and
 * third, alongside getPlanTypeId.
 */
package com.dradaza.bible.entity.plan;

public class PlanGolden {

    private int _id;
    private String first;
    private int second;
    private int third;
    private int plan_type_id;
    private String language_type;
    private String createdAt;
    private String updatedAt;

    public String getBook() {
        return first;
    }

    public int getPlanTypeId() {
        return plan_type_id;
    }

    public int getChapter() {
        return second;
    }

    public int getSpace() {
        return third;
    }

}
