/*
 * Pairs a nested Story with the user's prayed flag; isPrayed and hasPrayed both read the same
 * field.
 */
package com.dradaza.bible.entity.community;

/**
 * A story's detail and whether the user has prayed for it.
 */
public class StoryInfo {

    private Story story;
    private boolean is_prayed;

    public Story getStory() {
        return story;
    }

    public boolean isPrayed() {
        return is_prayed;
    }

    public boolean hasPrayed() {
        return is_prayed;
    }

    /**
     * Read-only story detail; getSignature returns share_name, and getUtcTime returns createdAt as
     * the raw, unparsed string.
     */
    public static class Story {

        private int _id;
        private int user_id;
        private String content;
        private String share_name;
        private int pray_count;
        private int reply_count;
        private String createdAt;

        public int getId() {
            return _id;
        }

        public int getUserId() {
            return user_id;
        }

        public String getContent() {
            return content;
        }

        public String getSignature() {
            return share_name;
        }

        public int getPrayCount() {
            return pray_count;
        }

        public int getReplyCount() {
            return reply_count;
        }

        public String getUtcTime() {
            return createdAt;
        }
    }
}
