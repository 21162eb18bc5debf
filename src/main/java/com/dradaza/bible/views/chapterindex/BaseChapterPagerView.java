/*
 * A LinearLayout base for chapter-index pages that holds a chapter-selection listener and a
 * ReadFragment. Callers set both from outside, and subclasses read the public fields.
 */
package com.dradaza.bible.views.chapterindex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dradaza.bible.ui.read.ReadFragment;

import listener.ChapterSelectChangeListener;

public class BaseChapterPagerView extends LinearLayout {
    public ChapterSelectChangeListener onChapterSelectChangeListener;
    public BaseChapterPagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public void setOnChapterSelectChangeListener(ChapterSelectChangeListener onChapterSelectChangeListener) {
        this.onChapterSelectChangeListener = onChapterSelectChangeListener;
    }

    public ReadFragment mReadFragment;

    public void setReadFragment(ReadFragment readFragment){
        this.mReadFragment = readFragment;
    }

    /**
     * Returns false here, so the base page handles no back step itself; a subclass can override it
     * to take one.
     */
    public boolean back(){
        return false;
    }
}
