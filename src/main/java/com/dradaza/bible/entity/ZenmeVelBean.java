/*
 * Holder for one fact; relatedVerses is transient, so serialization skips it and it has to be
 * filled locally.
 */
package com.dradaza.bible.entity;

import com.dradaza.bible.dao.bible.OneDay;

import java.util.ArrayList;

/**
 * One "Do you know?" fact and, once looked up, the verses that go with it.
 */
public class ZenmeVelBean {

    public int id;
    public String content;
    public transient ArrayList<OneDay> relatedVerses;
}
