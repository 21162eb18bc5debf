/*
 * Story row for a list adapter. The server fields are read-only, while the pray count, comment
 * count, prayed flag, item type and expanded state have setters so the list can update a row in
 * place.
 */
package com.dradaza.bible.entity.community;

/**
 * A community story as listed. The list's header (item type 1) and footer (2) rows are empty
 * instances of it.
 */
public class CommunityInfo {

    private int _id;
    private int user_id;
    private String title;
    private String content;
    private String share_name;
    private int pray_count;
    private int comment_count;
    private boolean is_prayed;
    /**
     * Defaults to 0, which marks a normal story row and sets it apart from the header and footer
     * types.
     */
    private int itemType;
    /**
     * State kept only by the UI; it starts false until the list sets it.
     */
    private boolean expanded;

    public int getId() {
        return _id;
    }

    public int getUserId() {
        return user_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return share_name;
    }

    public int getPrayCount() {
        return pray_count;
    }

    public void setPrayCount(int prayCount) {
        this.pray_count = prayCount;
    }

    public int getCommentCount() {
        return comment_count;
    }

    public void setCommentCount(int commentCount) {
        this.comment_count = commentCount;
    }

    public boolean isPrayed() {
        return is_prayed;
    }

    public void setPrayed(boolean prayed) {
        this.is_prayed = prayed;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
