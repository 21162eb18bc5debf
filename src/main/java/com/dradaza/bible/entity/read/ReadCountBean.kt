/*
 * Read-only reading statistics, kept as nullable strings that default to empty and carry renamed
 * Java getters.
 */
package com.dradaza.bible.entity.read

class ReadCountBean {
    @get:JvmName("getReadTime") val times: String? = ""

    @get:JvmName("getWeekReadTime") val times_week: String? = ""
    @get:JvmName("getReadPercent") val readed: String? = ""
    @get:JvmName("getReadCount") val read_count: String? = ""
}
