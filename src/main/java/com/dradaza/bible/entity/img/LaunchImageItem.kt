/*
 * Holds an image address with its width and height, all private and without accessors, so only
 * equals, hashCode and toString expose them.
 */
package com.dradaza.bible.entity.img

class LaunchImageItem {

    /**
     * 图片地址
     */
    private var url: String? = null
    private var width = 0
    private var height = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LaunchImageItem) return false
        if (url != other.url) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        // A null url contributes 0. For example, url null, width 2 and height 3 give (0*31+2)*31+3
        // = 65.
        var result = url?.hashCode() ?: 0
        result = 31 * result + width
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        return "LaunchImageItem(url=$url, width=$width, height=$height)"
    }


}
