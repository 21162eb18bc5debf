/*
 * One-method callback that receives the SpanItem of the tapped reference.
 */
package com.dradaza.bible.utils

/** A Bible reference tapped in a text made by BibleChapterLink.toSpanString. */
interface OnChapterSpanClickListener {
    fun onChapterSpanClick(item: SpanItem)
}
