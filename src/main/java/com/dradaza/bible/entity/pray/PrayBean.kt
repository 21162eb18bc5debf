/*
 * One prayer text with its language, timestamps, night flag, day and time, where id is a read-only
 * view of the private _id.
 */
package com.dradaza.bible.entity.pray

class PrayBean {
    private var _id = 0
    var title = ""
    @get:JvmName("getLanguageType") @set:JvmName("setLanguageType") var language_type = ""
    var content = ""
    var createdAt = ""
    var updatedAt = ""
    var isNight = false
    var day = ""
    var time = ""

    val id: Int
        get() = _id

    companion object {
        //晚上
        const val NIGHT_HOUR = 18

        //早上
        const val MORNING_HOUR = 5
    }
}
