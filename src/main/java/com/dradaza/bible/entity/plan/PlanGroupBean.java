/*
 * Serializable category record; getTitle, getName and getGroupName all return title, and getPlans
 * and getPlanList return the same plans list itself, not a copy.
 */
package com.dradaza.bible.entity.plan;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A category of reading plans: its title and its plans.
 */
public class PlanGroupBean implements Serializable {

    private int _id;
    private String title;
    private ArrayList<PlanBean> plans;

    public int getId() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public String getGroupName() {
        return title;
    }

    public ArrayList<PlanBean> getPlans() {
        return plans;
    }

    public ArrayList<PlanBean> getPlanList() {
        return plans;
    }
}
