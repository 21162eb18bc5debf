/*
 * Describes one downloadable edition: id, name, description, URL, size string and version code.
 * Two runtime fields, a downloading flag and a download percent, are the only values that setters
 * change. The percent starts at 0 and the flag at false. Neither is validated, so callers must
 * keep the percent in the range they display.
 */
package com.dradaza.bible.entity;

@SuppressWarnings("all")
public class CyroBexItemBean {
    private int edition_id;
    private int downloadPercent = 0;
    private String edition_name;
    private String language_type;
    private String edition_desc;
    private String edition_url;
    private String size;
    private boolean isDownloading;
    private int version_code;
    private boolean isWeakNet;

    public String getEditionDesc() {
        return edition_desc;
    }

    public int getEditionId() {
        return edition_id;
    }

    public String getEditionName() {
        return edition_name;
    }

    public String getEditionUrl() {
        return edition_url;
    }

    public String getSize() {
        return size;
    }

    public int getVersionCode() {
        return version_code;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    /**
     * No method here assigns this field, so a new instance reports false.
     */
    public boolean isWeakNet() {
        return isWeakNet;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    public void setDownloadPercent(int downloadPercent) {
        this.downloadPercent = downloadPercent;
    }

    public int getDownloadPercent() {
        return downloadPercent;
    }
}
