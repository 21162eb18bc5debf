/*
 * Plain purchase record; the google_ fields keep the store's signature and original JSON as
 * strings, exactly as received.
 */
package com.dradaza.bible.entity.voice;

/**
 * A store purchase as the app keeps and reports it.
 */
public class PayInfo {

    public int user_id;
    public String platform;
    public String order_id;
    public String token;
    public String product_id;
    public String product_type;
    public String google_signature;
    public String google_originalJson;
}
