/*
 * Carries a rank with a duration, progress and user id; getRank is its only accessor.
 */
package com.dradaza.bible.entity.read;

public class Rank {
    /**
     * 从排行榜获取的排名
     */
    private int rank;
    private long duration;
    private int progress;
    private long user_id;

    public int getRank() {
        return rank;
    }
}
