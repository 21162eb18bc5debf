package com.dradaza.bible.entity.news

import adapter.CommentItem

class NewsRecruitBean : CommentItem {


    /**
     * This bean holds no data; only its item type, 2, sets it apart from other rows.
     */
    override fun getItemType(): Int {
        return 2
    }


}
