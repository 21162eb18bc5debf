/*
 * Holds one snapshot of case statistics, keeping every count, the rate and the timestamp as
 * strings. Setters are private and nothing in the class assigns a field, so outside code only
 * reads. equals and hashCode cover all ten fields in one order and toString lists them; each
 * lateinit string must be set before any of these runs, or Kotlin throws. Because the figures are
 * text, sorting or summing them needs parsing first.
 */
package com.dradaza.bible.entity.news

class CovidBean {

    /**
     * 本地唯一key
     */
    private var _id = 0

    /**
     * 增加了确诊人数
     */
    @get:JvmName("getAddConfirmed") lateinit var add_confirmed: String
        /**
         * This is a string, not a number: compared as text, "9" sorts after "10", so parse before
         * ordering or adding.
         */
        private set

    /**
     * 总病例数
     */
    @get:JvmName("getTotalCases") lateinit var total_cases: String
        private set

    /**
     * 确诊人数
     */
    @get:JvmName("getTotalConfirmed") lateinit var total_confirmed: String
        private set

    /**
     * 死亡人数
     */
    @get:JvmName("getTotalDeaths") lateinit var total_deaths: String
        private set

    /**
     * 康复人数
     */
    @get:JvmName("getTotalRecovered") lateinit var total_recovered: String
        private set

    /**
     * 死亡率
     */
    @get:JvmName("getDeathRate") lateinit var death_rate: String
        /**
         * Stored as text, so no rounding or percent handling happens in this class; the value is
         * kept exactly as assigned.
         */
        private set

    /**
     * 日期时间
     */
    lateinit var datetime: String
        private set

    /**
     * 创建时间
     */
    private lateinit var createdAt: String

    /**
     * 修改时间
     */
    private lateinit var updatedAt: String

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CovidBean) return false
        // _id takes part in equality, so two snapshots with identical figures but different ids
        // are unequal.
        if (_id != other._id) return false
        if (add_confirmed != other.add_confirmed) return false
        if (total_cases != other.total_cases) return false
        if (total_confirmed != other.total_confirmed) return false
        if (total_deaths != other.total_deaths) return false
        if (total_recovered != other.total_recovered) return false
        if (death_rate != other.death_rate) return false
        if (datetime != other.datetime) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash follows the same field order as equals, so equal snapshots always hash alike.
        var result = _id
        result = 31 * result + add_confirmed.hashCode()
        result = 31 * result + total_cases.hashCode()
        result = 31 * result + total_confirmed.hashCode()
        result = 31 * result + total_deaths.hashCode()
        result = 31 * result + total_recovered.hashCode()
        result = 31 * result + death_rate.hashCode()
        result = 31 * result + datetime.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "CovidBean(" +
                "_id=$_id," +
                " add_confirmed=$add_confirmed," +
                " total_cases=$total_cases," +
                " total_confirmed=$total_confirmed," +
                " total_deaths=$total_deaths," +
                " total_recovered=$total_recovered," +
                " death_rate=$death_rate," +
                " datetime=$datetime," +
                " createdAt=$createdAt," +
                " updatedAt=$updatedAt)"
    }
}
