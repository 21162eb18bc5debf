/*
 * Read-only record of one task: its id, name, status, completed count and total count. The counts
 * are separate ints, so any ratio such as 2 of 5 is left to callers.
 */
package com.dradaza.bible.entity.team;

public class ProgressItemBean {

    private int _id;
    private int task_total_count;
    private int completed;
    private int status;
    private String task_name;
    private String createdAt;
    private String updatedAt;


    public int getCompleted() {
        return completed;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskName() {
        return task_name;
    }

    public int getTaskTotalCount() {
        return task_total_count;
    }

    public int getId() {
        return _id;
    }
}
