/*
 * Holds one entry that pairs a type code with a chapter reference and its text. Only some fields
 * have public getters, all setters are private, and nothing in the class assigns values. There is
 * no equals or hashCode override, so two entries with identical content are still unequal unless
 * they are the same instance.
 */
package com.dradaza.bible.entity.howareyou

class HowareyouBean {

    /**
     * 本地唯一key
     */
    private var _id: Int = 0

    private var num = 0

    /**
     * 类型，取值见 MOOD_ 常量
     */
    var type: Int = 0
        private set

    /**
     * 章节id
     */
    @get:JvmName("getChapterId") var chapter_id: String = ""
        private set

    @get:JvmName("getChapterNameEn") var chapter_name_en: String = ""
        private set

    private var chapter_name_pt = ""

    private var chapter_name_es = ""

    private var chapter_name_de = ""

    private var chapter_name_fr = ""

    /**
     * 空格
     */
    var space = ""
        private set

    /**
     * 从哪一章
     */
    var from = ""
        private set

    /**
     * 到哪一章
     */
    var to = ""
        private set

    /**
     * 内容英文
     */
    var en = ""
        private set

    /**
     * 内容葡萄牙文
     */
    private var pt = ""

    /**
     * 内容西班牙文
     */
    private var es = ""

    /**
     * 内容德文
     */
    private var de = ""

    /**
     * 内容法文
     */
    private var fr = ""

    /**
     * 创建时间
     */
    private var createdAt = ""

    /**
     * 修改时间
     */
    private var updatedAt = ""

    /**
     * The values run from 1 to 10 with no gaps, so a range check of 1..10 accepts every constant
     * and rejects the default 0.
     */
    companion object {
        const val MOOD_YOUQING = 1
        //狂喜
        const val MOOD_KUANGXI = 2
        //怒
        const val MOOD_NU = 3
        //无聊
        const val MOOD_WULIAO = 4
        //神圣
        const val MOOD_SHENSHENG = 5
        //坚定
        const val MOOD_JIANDING = 6
        //开心
        const val MOOD_KAIXIN = 7
        //难过
        const val MOOD_NANGUO = 8
        //苦恼
        const val MOOD_KU = 9
        //爱
        const val MOOD_LOVE = 10
    }

}
