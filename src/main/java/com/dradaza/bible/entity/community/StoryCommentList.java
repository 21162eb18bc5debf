package com.dradaza.bible.entity.community;

import java.util.List;

/**
 * One page of replies to a story.
 */
public class StoryCommentList {

    public List<StoryComment> comments;
}
