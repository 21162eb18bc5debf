/*
 * Read-only holder; status has no setter and is filled only by deserialization.
 */
package com.dradaza.bible.entity.billing;

/**
 * The user's remove-ads subscription state: 1 when bought.
 */
public class PayGetStatusBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
