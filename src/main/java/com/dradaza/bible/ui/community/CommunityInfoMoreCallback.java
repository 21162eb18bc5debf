/*
 * Implements the more-dialog listener and holds only the info activity given to its constructor.
 */
package com.dradaza.bible.ui.community;

public class CommunityInfoMoreCallback implements CommunityInfoMoreDialog.ActionListener {

    public final CommunityInfoActivity activity;

    public CommunityInfoMoreCallback(CommunityInfoActivity activity) {
        this.activity = activity;
    }
}
