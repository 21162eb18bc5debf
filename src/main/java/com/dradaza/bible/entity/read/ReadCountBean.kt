package com.dradaza.bible.entity.read

/**
 * Counts are held as nullable strings defaulting to ""; parse them before doing arithmetic.
 */
class ReadCountBean {
    val times: String? = ""

    val times_week: String? = ""
    val readed: String? = ""
    @get:JvmName("getReadCount") val read_count: String? = ""
}
