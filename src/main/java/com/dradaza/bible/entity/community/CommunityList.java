/*
 * Wrapper for one page of stories; infos stays null until it is filled.
 */
package com.dradaza.bible.entity.community;

import java.util.List;

/**
 * One page of community stories.
 */
public class CommunityList {

    public List<CommunityInfo> infos;
}
