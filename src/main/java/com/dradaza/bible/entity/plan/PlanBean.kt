/*
 * One reading plan row for a sectioned list, or a section header when headTitle is non-empty,
 * since isHeader and itemType depend on headTitle alone. toPlanItem copies the plan's own fields
 * into a PlanItem and leaves out headTitle, isFinishRead and the part counters.
 */
package com.dradaza.bible.entity.plan

import com.dradaza.bible.dao.plan.PlanItem

import com.chad.library.adapter.base.entity.SectionEntity

import java.io.Serializable

/****阅读计划****/
class PlanBean : SectionEntity, Serializable {
    //头部标题
    var headTitle = ""

    /**
     * 是否有头部标题
     */
    override val isHeader: Boolean
        get() =
            headTitle.isNotEmpty()

    /**
     * Headers report -99 and plan rows report -100, so giving headTitle any non-empty text
     * switches the row type.
     */
    override val itemType: Int
        get() = if (isHeader) -99 else -100
    /**
     * The JvmName pairs give Java callers camel-case accessors such as getPlanId, while Kotlin
     * keeps the underscore names.
     */
    @get:JvmName("getPlanId") @set:JvmName("setPlanId") var plan_id: Int = 0
    /**
     * Only the setter is renamed here, so Java still reads this value through the default getter
     * name.
     */
    @set:JvmName("setClassificationId") var classification_id: Int = 0
    @get:JvmName("getPlanName") @set:JvmName("setPlanName") var plan_name: String? = null
    var imges: String? = null
    @get:JvmName("getSmallImges") @set:JvmName("setSmallImges") var small_imges: String? = null
    var describe: String? = null
    var reading: Int = 0
    var finish: Int = 0
    var days: Int = 0
    var createdAt: String? = null
    var updatedAt: String? = null
    var isFinishRead: Boolean = false
    var totalPlanPart: Long = 0//总部分
    var finishPlanPart: Long = 0//已完成部分

    fun toPlanItem(): PlanItem {
        val planItem = PlanItem()

        planItem.plan_id = this.plan_id
        planItem.classification_id = this.classification_id
        planItem.plan_name = this.plan_name
        planItem.imges = this.imges
        planItem.small_imges = this.small_imges
        planItem.describe = this.describe
        planItem.reading = this.reading
        planItem.finish = this.finish
        planItem.days = this.days
        planItem.createdAt = this.createdAt
        planItem.updatedAt = this.updatedAt
        return planItem
    }

    /**
     * totalPlanPart and finishPlanPart are not included in this text.
     */
    override fun toString(): String {
        return "PlanBean(headTitle='$headTitle', plan_id=$plan_id, classification_id=$classification_id, plan_name=$plan_name, imges=$imges, small_imges=$small_imges, describe=$describe, reading=$reading, finish=$finish, days=$days, createdAt=$createdAt, updatedAt=$updatedAt, isFinishRead=$isFinishRead)"
    }

}
