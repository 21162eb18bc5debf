/*
 * Holds one text entry tagged with a slot value, a content kind and a language. Every setter is
 * private and nothing in the class assigns a field, so outside code can only read them. equals,
 * hashCode and toString cover the same five fields in the same order, so two entries are equal
 * only when the id and all four strings match. The four lateinit strings must be assigned before
 * any of those methods runs, because reading an unset lateinit property throws
 * UninitializedPropertyAccessException.
 */
package com.dradaza.bible.entity

class PushWordModel {

    /**
     * JvmName makes Java callers see getId() instead of the default get_id(); Kotlin callers still
     * read _id.
     */
    @get:JvmName("getId") var _id = 0
        private set

    //morning night
    @get:JvmName("getMorningNight") lateinit var morning_night: String
        private set

    //title  subtitle
    @get:JvmName("getContentType") lateinit var content_type: String
        private set

    lateinit var content: String
        private set

    @get:JvmName("getLanguageType") lateinit var language_type: String
        private set

    companion object {
        const val PUSH_MORNING = "morning"
        const val PUSH_NIGHT = "night"
        const val CONTENT_TYPE_TITLE = "title"
        const val CONTENT_TYPE_SUBTITLE = "subtitle"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PushWordModel) return false
        if (_id != other._id) return false
        if (morning_night != other.morning_night) return false
        if (content_type != other.content_type) return false
        if (content != other.content) return false
        if (language_type != other.language_type) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashing starts from the id and folds in each string with multiplier 31. For example, _id
        // 2 gives 31*2 + morning_night.hashCode() after the first step, and Int overflow wraps
        // silently.
        var result = _id
        result = 31 * result + morning_night.hashCode()
        result = 31 * result + content_type.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + language_type.hashCode()
        return result
    }

    override fun toString(): String {
        return "PushWordModel(_id=" +
                "$_id," +
                " morning_night=$morning_night," +
                " content_type=$content_type," +
                " content=$content," +
                " language_type=$language_type)"
    }


}
