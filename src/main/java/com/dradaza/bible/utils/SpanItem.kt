/*
 * Holds one matched reference: its start offset, text, book id and numbers.
 */
package com.dradaza.bible.utils

data class SpanItem(
        var startIndex: Int,
        var spanString: String,
        var chapterId: Int,
        var space: Int,
        var from: Int,
        var to: Int
)
