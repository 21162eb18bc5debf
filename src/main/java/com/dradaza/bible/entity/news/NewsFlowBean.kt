/*
 * Holds one news-feed entry with title, content, HTML, images, counters and an audio address.
 * Almost every setter is private and nothing in the class assigns values; like is the only
 * property writable from outside, so a like count can change on an existing instance. There is no
 * equals or hashCode override, so instances compare by reference. It is Serializable with no
 * declared serialVersionUID, so adding or removing fields changes the computed stream version and
 * older serialized copies stop loading.
 */
package com.dradaza.bible.entity.news

import java.io.Serializable

class NewsFlowBean : Serializable {

    /**
     * 本地唯一key
     */
    @get:JvmName("getId") var _id: Int = 0
        private set

    /**
     * 新闻类型
     */
    @get:JvmName("getNewsType") var news_type = 0
        private set

    /**
     * 新闻链接
     */
    private var url = ""

    /**
     * 新闻图片列表
     */
    private var img: ArrayList<String> = ArrayList()

    /**
     * 新闻图片链接
     */
    private var img_url = ""

    /**
     * 新闻标题
     */
    var title = ""
        private set

    /**
     * 新闻内容
     */
    var content = ""
        private set

    /**
     * 新闻
     */
    @get:JvmName("getContentHtml") var content_html = ""
        private set

    /**
     * 时间
     */
    private var date_time = ""

    /**
     * 创建时间
     */
    private var createdAt = ""

    /**
     * 修改时间
     */
    var updatedAt = ""
        private set

    /**
     * 显示位置
     */
    private var show = ""

    /**
     * 显示样式:small large many
     */
    private var style = ""

    /**
     * 评论数
     */
    @get:JvmName("getCommentCount") var comment_count = 0
        private set

    /**
     * 热度
     */
    private var hot = 0

    /**
     * 点赞数
     */
    var like = 0

    /**
     * 当前是否点赞
     */
    @get:JvmName("getIsLike") var is_like = 0
        private set

    /**
     * 是否是广告
     */
    private var isAd = false

    /**
     * 音频网址
     */
    @get:JvmName("getAudioUrl") var audio_url = ""
        private set


    companion object {
        /**
         * These strings are the values listed for style, but nothing in the class checks style
         * against them.
         */
        const val STYPE_SMALL = "small"
        const val STYPE_LARGE = "large"
        const val STYPE_MANY = "many"

        /**
         * 小图
         */
        const val ITEM_TYPE_SMALL_PIC = 0

        /**
         * 大图
         */
        const val ITEM_TYPE_BIG_PIC = 1

        /**
         * 多图
         */
        const val ITEM_TYPE_MULTI_PIC = 2
    }


}
