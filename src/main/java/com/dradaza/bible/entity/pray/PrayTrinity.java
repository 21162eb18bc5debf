/*
 * Groups three lists that Gson fills from the JSON keys prayer, silentPrayer and oneDay into
 * prays, meditates and days. The getters and setters pass the list references through unchanged,
 * so a caller holding one of these lists shares it with this object.
 */
package com.dradaza.bible.entity.pray;

import com.google.gson.annotations.SerializedName;
import com.dradaza.bible.dao.bible.OneDay;

import java.util.List;

public class PrayTrinity {
    @SerializedName("prayer")
    private List<PrayBean> prays;
    @SerializedName("silentPrayer")
    private List<MeditateBean> meditates;
    @SerializedName("oneDay")
    private List<OneDay> days;

    public List<OneDay> getDays() {
        return days;
    }

    public List<MeditateBean> getMeditates() {
        return meditates;
    }

    public List<PrayBean> getPrays() {
        return prays;
    }

    public void setDays(List<OneDay> days) {
        this.days = days;
    }

    public void setMeditates(List<MeditateBean> meditates) {
        this.meditates = meditates;
    }

    public void setPrays(List<PrayBean> prays) {
        this.prays = prays;
    }
}
