/*
 * Holds one point record that outside code cannot change: every setter is private, no constructor
 * takes values, and _id, user_id, type and updatedAt have no accessor at all. equals compares all
 * eight fields, and hashCode folds the same eight in the same order, so the two stay consistent;
 * toString prints them as well. describe, createdAt and updatedAt are lateinit, so any of these
 * three methods throws if one of them was never assigned.
 */
package com.dradaza.bible.entity.checkin

class CheckinPointCovertBean {

    /**
     * 本地唯一key
     */
    private var _id: kotlin.Int = 0
    /**
     * 用户id
     */
    private var user_id = 0
    /**
     * 积分类型
     */
    private var type = 0
    /**
     * 积分数量
     */
    var point = 0
        private set

    var days = 0
        private set
    /**
     * 描叙
     */
    lateinit var describe: String
        private set
    /**
     * 创建时间
     */
    lateinit var createdAt: String
        private set
    /**
     * 修改时间
     */
    private lateinit var updatedAt: String

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CheckinPointCovertBean) return false
        if (_id != other._id) return false
        if (user_id != other.user_id) return false
        if (type != other.type) return false
        if (point != other.point) return false
        if (days != other.days) return false
        if (describe != other.describe) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        return true
    }

    override fun hashCode(): Int {
        // With _id 1, user_id 2 and type 0, the running value goes 1, then 31*1+2 = 33, then
        // 31*33+0 = 1023, before point, days and the three strings are folded in.
        var result = _id
        result = 31 * result + user_id
        result = 31 * result + type
        result = 31 * result + point
        result = 31 * result + days
        result = 31 * result + describe.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckinPointCovertBean(" +
                "_id=$_id," +
                " user_id=$user_id," +
                " type=$type," +
                " point=$point," +
                " days=$days," +
                " describe=$describe," +
                " createdAt=$createdAt," +
                " updatedAt=$updatedAt)"
    }


}
