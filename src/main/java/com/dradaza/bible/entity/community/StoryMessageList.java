/*
 * Wrapper that holds the list of notices, null until it is filled.
 */
package com.dradaza.bible.entity.community;

import java.util.List;

/**
 * The user's community notices.
 */
public class StoryMessageList {

    public List<StoryMessage> messages;
}
