/*
 * Pairs a period string with an integer clicked flag.
 */
package com.dradaza.bible.entity.pray

class PrayClicked {
    var period = ""
    /**
     * Kotlin would expose the getter of an is-prefixed property to Java as isClicked, so this
     * forces the name getIsClicked.
     */
    @get:JvmName("getIsClicked") var isClicked = 0
}
