/*
 * Carries no data and only reports item type 2 through MultiItemEntity.
 */
package com.dradaza.bible.entity.news

import com.chad.library.adapter.base.entity.MultiItemEntity

class NewsRecruitBean : MultiItemEntity {


    override val itemType: Int
        get() = 2


}
