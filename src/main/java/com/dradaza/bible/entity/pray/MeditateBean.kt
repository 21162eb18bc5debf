/*
 * One meditation text with its language, timestamps, night flag, prayer date and time, all
 * starting empty or false.
 */
package com.dradaza.bible.entity.pray

class MeditateBean {
    private var _id = 0
    var title = ""
    @get:JvmName("getLanguageType") @set:JvmName("setLanguageType") var language_type = ""
    var content = ""
    var createdAt = ""
    var updatedAt = ""
    var isNight = false
    var prayer_date = ""
    var time = ""
}
