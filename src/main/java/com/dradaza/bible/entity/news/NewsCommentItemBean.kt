/*
 * Holds one comment row for a list that mixes row kinds through the MultiItemEntity contract, and
 * this class always reports item type 3. Only id, user name, images and comment text are readable
 * from outside, and no field is writable from outside. equals and hashCode use all eight fields in
 * the same order, so they agree. Four of those fields are lateinit strings that must be assigned
 * before equals, hashCode or toString runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.dradaza.bible.entity.news

import com.chad.library.adapter.base.entity.MultiItemEntity

class NewsCommentItemBean : MultiItemEntity {

    /**
     * 本地唯一key
     */
    var _id = 0
        private set

    /**
     * 用户名
     */
    @get:JvmName("getUserName") lateinit var user_name: String
        private set

    /**
     * 用户id
     */
    private var user_id = 0

    /**
     * 新闻的id
     */
    private var news_id = 0

    /**
     * 图片
     */
    lateinit var images: String
        private set

    /**
     * 评论内容
     */
    lateinit var comment: String
        private set

    /**
     * 创建时间
     */
    private lateinit var createdAt: String

    /**
     * 修改时间
     */
    private lateinit var updatedAt: String

    /**
     * The value is computed, not stored, so every instance reports 3, while NewsRecommendBean
     * reports 1 and NewsRecruitBean 2, keeping the three kinds distinct.
     */
    override val itemType: Int
        get() = 3

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NewsCommentItemBean) return false
        if (_id != other._id) return false
        if (user_name != other.user_name) return false
        if (user_id != other.user_id) return false
        if (news_id != other.news_id) return false
        if (images != other.images) return false
        if (comment != other.comment) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = _id
        result = 31 * result + user_name.hashCode()
        result = 31 * result + user_id
        result = 31 * result + news_id
        result = 31 * result + images.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewsCommentItemBean(" +
                "_id=$_id," +
                " user_name=$user_name," +
                " user_id=$user_id," +
                " news_id=$news_id," +
                " images=$images," +
                " comment=$comment," +
                " createdAt=$createdAt," +
                " updatedAt=$updatedAt)"
    }

}
