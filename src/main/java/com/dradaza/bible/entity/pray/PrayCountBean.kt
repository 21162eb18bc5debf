package com.dradaza.bible.entity.pray

/**
 * The prayer counts (in all, days prayed, this week) are read-only and start at 0; Kotlin code
 * cannot change them after construction.
 */
class PrayCountBean {
    @get:JvmName("getCount") val total = 0
    val days = 0
    @get:JvmName("getWeekCount") val week_count = 0
}
