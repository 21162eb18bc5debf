/*
 * Holds one news entry together with ranking inputs: value and weight pairs for date, reads, likes
 * and comments, a group key and an overall order weight, none readable from outside. Apart from
 * like and view_type, every field is private or has a private setter, and nothing in the class
 * assigns it. title, url and several time fields are nullable, while content and img_url default
 * to empty strings, so only the nullable ones need null checks. There is no equals override, so
 * comparison is by reference.
 */
package com.dradaza.bible.entity.news

import java.io.Serializable

class NewsInformationBean : Serializable {

    companion object {
        /**
         * 新闻
         */
        const val ITEM_TYPE_NEWS = 0

        /**
         * 今日头条
         */
        const val ITEM_TYPE_TODAY_NEWS = 1

        /**
         * 精选
         */
        const val ITEM_TYPE_FIRST_NEWS = 2
    }

    /**
     * 本地唯一key
     */
    @get:JvmName("getId") var _id = 0
        private set

    /**
     * 排序计算值
     */
    private var order_weight = 0

    /**
     * 新闻链接
     */
    private var url: String? = null

    /**
     * 新闻图片列表
     */
    var img: ArrayList<String> = ArrayList()
        private set

    /**
     * 新闻图片链接
     */
    @get:JvmName("getImgUrl") var img_url = ""
        private set

    /**
     * 新闻标题
     */
    var title: String? = null
        private set

    /**
     * 新闻内容
     */
    var content = ""
        private set

    /**
     * html新闻
     */
    private var content_html: String? = null

    /**
     * 时间
     */
    private var date_time: String? = null

    /**
     * 创建时间
     */
    private var createdAt: String? = null

    /**
     * 修改时间
     */
    var updatedAt: String? = null
        private set

    /**
     * 显示位置
     */
    var show = 0
        private set

    /**
     * 点赞数
     */
    var like = 0

    /**
     * 显示样式: small large many
     */
    private var style: String? = null

    /**
     * 是否点赞
     */
    @get:JvmName("getIsLike") var is_like = 0
        private set

    /**
     * 评论数
     */
    private var comment_count = 0

    /**
     * 热度
     */
    var hot = 0
        private set

    /**
     * 语言
     */
    private var language_type: String? = null

    /**
     * 时间分组内的数值
     */
    private var date_value = 0

    /**
     * 时间分组内的权重
     */
    private var date_weight = 0

    /**
     * 阅读量分组内的数值
     */
    private var read_value = 0

    /**
     * 阅读量分组内的权重
     */
    private var read_weight = 0

    /**
     * 点赞分组内的数值
     */
    private var like_value = 0

    /**
     * 点赞分组内的权重
     */
    private var like_weight = 0

    /**
     * 评论分组内的数值
     */
    private var comment_value = 0

    /**
     * 评论量分组内的权重
     */
    private var comment_weight = 0

    /**
     * 分组类型
     */
    private var date_group_by: String? = null

    /**
     * 新闻类型
     */
    private var news_type = 0

    /**
     * Both accessors are renamed for Java, as getViewType and setViewType instead of getView_type
     * and setView_type. Together with like, this is the only field writable from outside, and it
     * starts at 0.
     */
    @get:JvmName("getViewType") @set:JvmName("setViewType") var view_type = 0

}
