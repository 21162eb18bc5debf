package com.dradaza.bible.entity.news

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Most fields have public setters, but like does not. img_url, title, date_time and updatedAt are
 * nullable, as in the NewsInformationBean they are copied from (the list's blank row has none). There
 * is no equals override, so beans compare by reference.
 */
class NewsRecommendBean : MultiItemEntity {

    /**
     * 本地唯一key
     */
    @set:JvmName("setId") var _id: Int = 0

    /**
     * url新闻链接
     */
    private var url = ""

    /**
     * img 新闻图片列表
     */
    var img:        ArrayList<String> = ArrayList()

    /**
     * img_url 新闻图片链接
     */
    @set:JvmName("setImgUrl") var img_url: String? = ""

    /**
     * title 新闻标题
     */
    var title: String? = ""

    /**
     * content 新闻内容
     */
    var content = ""

    /**
     * html新闻内容
     */
    private var content_html = ""

    /**
     * 显示样式: small large many
     */
    private var style = ""

    /**
     * 点赞数
     */
    var like = 0
        private set

    /**
     * 是否点赞
     */
    @set:JvmName("setIsLike") var is_like = 0

    /**
     * 评论数
     */
    private var comment_count = 0

    /**
     * 显示位置
     */
    var show = 0

    /**
     * 热度
     */
    var hot = 0

    /**
     * 时间
     */
    @set:JvmName("setDateTime") var date_time: String? = ""

    /**
     * 创建时间
     */
    private var createdAt = ""

    /**
     * 修改时间
     */
    var updatedAt: String? = ""

    /**
     * Type 1 marks a recommended-news row among the MultiItemEntity beans.
     */
    override val itemType: Int
        get() = 1
}
