/*
 * Read-only result holder whose status is filled by deserialization, because there is no setter.
 */
package com.dradaza.bible.entity.billing;

/**
 * Answer to a remove-ads purchase: status 1 when accepted.
 */
public class PaySubBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
