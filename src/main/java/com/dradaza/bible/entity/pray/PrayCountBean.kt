package com.dradaza.bible.entity.pray

/**
 * Both counts are read-only and start at 0; Kotlin code cannot change them after construction.
 */
class PrayCountBean {
    val total = 0
    val days = 0
}
