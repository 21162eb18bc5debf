/*
 * One audio record for a chapter, with equals, hashCode and toString built from all ten fields,
 * and only url readable from outside. equals and hashCode cover the same fields, so two instances
 * that are equal also hash alike.
 */
package com.dradaza.bible.entity.voice

class BibleVoiceModel {
    private var _id = 0
    private var language_type: String? = null
    private var chapter = 0
    private var space = 0
    val url: String? = null
    private var format: String? = null
    private var clicks = 0
    private var createdAt: String? = null
    private var updatedAt: String? = null
    private var deletedAt: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is BibleVoiceModel) return false
        if (_id != o._id) return false
        // For each nullable string, the values are compared when this side is non-null, and
        // otherwise the other side must be null too.
        if (if (language_type != null) language_type != o.language_type else o.language_type != null) return false
        if (chapter != o.chapter) return false
        if (space != o.space) return false
        if (if (url != null) url != o.url else o.url != null) return false
        if (if (format != null) format != o.format else o.format != null) return false
        if (clicks != o.clicks) return false
        if (if (createdAt != null) createdAt != o.createdAt else o.createdAt != null) return false
        // deletedAt is compared with Kotlin's ==, which already treats two nulls as equal.
        return if (if (updatedAt != null) updatedAt != o.updatedAt else o.updatedAt != null) false else deletedAt == o.deletedAt
    }

    override fun hashCode(): Int {
        // Starts from _id and folds in each later field with a factor of 31, counting nulls as 0.
        // With _id 1 and every other field null or 0, the result is 31 to the ninth power, wrapped
        // by Int overflow.
        var result = _id
        result = 31 * result + if (language_type != null) language_type.hashCode() else 0
        result = 31 * result + chapter
        result = 31 * result + space
        result = 31 * result + if (url != null) url.hashCode() else 0
        result = 31 * result + if (format != null) format.hashCode() else 0
        result = 31 * result + clicks
        result = 31 * result + if (createdAt != null) createdAt.hashCode() else 0
        result = 31 * result + if (updatedAt != null) updatedAt.hashCode() else 0
        result = 31 * result + if (deletedAt != null) deletedAt.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "BibleVoiceModel(_id=$_id, language_type=$language_type, chapter=$chapter, space=$space, url=$url, format=$format, clicks=$clicks, createdAt=$createdAt, updatedAt=$updatedAt, deletedAt=$deletedAt)"
    }
}
