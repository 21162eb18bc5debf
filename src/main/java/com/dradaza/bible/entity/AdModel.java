/*
 * Holds one ad slot entry read from JSON. Gson matches each @SerializedName key to the public
 * field below it, so a field can be renamed freely, but editing an annotation string changes which
 * key is read. A missing ad_priority key leaves the field at 0.
 */
package com.dradaza.bible.entity;

import com.google.gson.annotations.SerializedName;

/*
* 广告id bean
* */
public class AdModel {
    @SerializedName("scene_ad_channel")
    public String adType;
    @SerializedName("scene_ad_name")
    public String adIdName;
    @SerializedName("scene_ad_id")
    public String adId;
    @SerializedName("ad_priority")
    public int adPriority;
    @SerializedName("ad_type")
    public String adFormat;

    @Override
    public String toString() {
        return "AdModel{" +
                "adType='" + adType + '\'' +
                ", adIdName='" + adIdName + '\'' +
                ", adId='" + adId + '\'' +
                ", adPriority=" + adPriority +
                ", adFormat='" + adFormat + '\'' +
                '}';
    }
}
