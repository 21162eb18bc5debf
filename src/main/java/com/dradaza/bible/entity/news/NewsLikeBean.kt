/*
 * Carries a like count and a liked flag, both read-only from outside, and equals, hashCode and
 * toString use just these two.
 */
package com.dradaza.bible.entity.news

class NewsLikeBean {

    /**
     * 点赞数
     */
    var like = 0
        private set

    /**
     * 是否点赞过 0:没有 1：点过
     */
    @get:JvmName("getIsLike") var is_like = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NewsLikeBean) return false
        if (like != other.like) return false
        if (is_like != other.is_like) return false
        return true
    }

    override fun hashCode(): Int {
        // For example, like 5 and is_like 1 give 31*5+1 = 156.
        var result = like
        result = 31 * result + is_like
        return result
    }

    override fun toString(): String {
        return "NewsLikeBean(like=$like, is_like=$is_like)"
    }

}
