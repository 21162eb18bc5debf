/*
 * Turns Bible references in a TextView's text into underlined clickable spans. On the first
 * lookup, every BookChapter is loaded into the shared chapterList and one alternation regex is
 * built and cached in REGEX_CHAPTER. Each match is mapped back to its book and split into chapter,
 * verse and end verse as a SpanItem. Each SpanItem is then handed to the caller's listener on
 * click.
 */
package com.dradaza.bible.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.dradaza.bible.dao.bible.BookChapter
import com.dradaza.bible.dao.bible.DaoManager

import java.util.regex.Pattern

class BibleChapterLink {
    companion object{

        /**
         * Book name or abbreviation, optional space, then the chapter, optional ":verse" and "-verse".
         * For example, "John 3:16-18" gives groups John, 3, 16, 18. The chapter number is
         * required; the verse groups are optional.
         */
        const val REGEX_CHAPTER_FORMAT = "(%s)[ ]?(\\d+):?(\\d*)?-?(\\d*)?"

        val chapterList:MutableList<BookChapter> = mutableListOf()

        /**
         * Empty until the first lookup, and a non-empty value marks the list and pattern as built.
         * Nothing in this class clears it, so books loaded afterwards are not matched.
         */
        var REGEX_CHAPTER = ""

        private fun getChapterSpanList(s: String):List<SpanItem> {
            if (REGEX_CHAPTER.isEmpty()) {
                val allChapters = DaoManager.getInstance().loadAllInBookChapter()
                chapterList.clear()
                chapterList.addAll(allChapters)

                var chapters = ""
                chapterList.forEachIndexed { index: Int, bookChapter: BookChapter ->
                    chapters = "${chapters}${bookChapter.chapter}|${bookChapter.abbreviation}${if (index < chapterList.size - 1) "|" else ""}"
                }
                REGEX_CHAPTER = String.format(REGEX_CHAPTER_FORMAT, chapters)
                LogUtils.i("REGEX_CHAPTER = $REGEX_CHAPTER")
            }
            val pattern = Pattern.compile(REGEX_CHAPTER)
            val sm = pattern.matcher(s)
            val spanItemList:MutableList<SpanItem> = mutableListOf()
            while (sm.find()) {
                val start = sm.start()
                var spanString = sm.group()
                spanString = spanString.trim()
                // Strip trailing spaces and colons
                val chars = spanString.toCharArray()
                // Walks back from the end, dropping one character per trailing space or colon, so
                // "John 3:" becomes "John 3". The match can end in ':' when no verse follows.
                for (index in chars.size - 1 downTo 0) {
                    val c = chars[index]
                    if (c != ' ' && c != ':') {
                        break
                    }
                    spanString = spanString.substring(0, spanString.length - 1)
                }
                // The first book in list order whose name or abbreviation appears in the match is
                // chosen.
                val bookChapter = chapterList.find {
                    spanString.contains(it.chapter) || spanString.contains(it.abbreviation)
                }
                if (bookChapter != null) {
                    var numberString = spanString
                    // Removing the book text keeps any digits in the name from being read as
                    // chapter or verse numbers.
                    numberString = numberString.replace(bookChapter.chapter, "")
                    numberString = numberString.replace(bookChapter.abbreviation, "")

                    val p = Pattern.compile("\\d+")
                    val m = p.matcher(numberString)
                    val numbers = mutableListOf<Int>()
                    while (m.find()) {
                        numbers.add(m.group().toIntOrNull() ?: 0)
                    }
                    var chapter = 0
                    var verse = 0
                    var versionTo = 0
                    // For example, "John 3:16-18" leaves [3, 16, 18], giving chapter 3, verse 16
                    // and end 18. With zero numbers, or more than three, all three stay 0.
                    when (numbers.size) {
                        1 -> {
                            chapter = numbers[0]
                        }
                        2 -> {
                            chapter = numbers[0]
                            verse = numbers[1]
                        }
                        3 -> {
                            chapter = numbers[0]
                            verse = numbers[1]
                            versionTo = numbers[2]
                        }
                    }
                    spanItemList.add(SpanItem(start, spanString, bookChapter.id.toInt(), chapter, verse, versionTo))
                }
            }
            return spanItemList
        }
        @JvmStatic
        fun toSpanString(textView: TextView, onChapterSpanClickListener: OnChapterSpanClickListener) {
            val s = textView.text.toString()
            val spanString = SpannableString(s)
            try {
                getChapterSpanList(s).forEach {
                    // Each reference has its own try, so one bad range does not stop the rest from
                    // being linked.
                    try {
                        val clickableSpan = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                onChapterSpanClickListener.onChapterSpanClick(it)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.isUnderlineText = true
                            }
                        }
                        spanString.setSpan(clickableSpan, it.startIndex, it.startIndex + it.spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }  catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                textView.setTextIsSelectable(true)
                textView.movementMethod = LinkMovementMethod.getInstance()
            }  catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(e)
            }
            // Runs even when matching failed, so the view always gets the SpannableString, with or
            // without spans.
            textView.text = spanString
        }
    }
}
