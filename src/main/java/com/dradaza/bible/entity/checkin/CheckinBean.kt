package com.dradaza.bible.entity.checkin

import java.io.Serializable

/**
 * Identity is the check-in date alone. equals and hashCode ignore _id, user_id and is_checkin, so
 * two records for the same date collapse to one in a set or map even when their user or status
 * differs.
 */
class CheckinBean(

    /**
     * 签到日期
     */
    @get:JvmName("getDate") val checkin_date: String

) : Serializable {

    /**
     * 本地唯一key
     */
    var _id: Int = 0
        private set
    /**
     * 用户id
     */
    var user_id = 0
        private set
    /**
     * 是否签到
     */
    var is_checkin = 0
        private set
    /**
     * 备注
     */
    private var remark = ""
    /**
     * 手机品牌
     */
    private var brand = ""
    /**
     * 手机型号
     */
    private var model = ""
    /**
     * 手机唯一编号
     */
    private var uuid = ""
    /**
     * 所在国家
     */
    private var country = ""
    /**
     * 签到时的语言
     */
    private var language_type = ""
    /**
     * 创建时间
     */
    private var createdAt = ""
    /**
     * 修改时间
     */
    private var updatedAt = ""
    /**
     * 状态
     */
    var status = 0
        private set

    fun setUserId(user_id: Int) {
        this.user_id = user_id
    }

    fun setIsCheckin(is_checkin: Int) {
        this.is_checkin = is_checkin
    }

    /**
     * The public setters cover only _id, user_id and is_checkin; every other field keeps its
     * default unless filled by reflection.
     */
    fun setId(_id: Int) {
        this._id = _id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CheckinBean) return false
        if (checkin_date != other.checkin_date) return false
        return true
    }

    override fun hashCode(): Int {
        return checkin_date.hashCode()
    }

    override fun toString(): String {
        return "CheckinBean(" +
                "checkin_date=$checkin_date" +
                ")"
    }


}
