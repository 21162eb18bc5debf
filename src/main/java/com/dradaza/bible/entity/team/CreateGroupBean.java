/*
 * Wraps a single _id, read back through getId.
 */
package com.dradaza.bible.entity.team;

public class CreateGroupBean {

    private int _id;

    public int getId() {
        return _id;
    }
}
