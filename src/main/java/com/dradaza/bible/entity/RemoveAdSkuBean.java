/*
 * Groups product id, type and price strings. The constructor takes type before price, and the
 * public fields can be reassigned after construction.
 */
package com.dradaza.bible.entity;

public class RemoveAdSkuBean {
    public RemoveAdSkuBean(String productId, String type, String price) {
        this.productId = productId;
        this.price = price;
        this.type = type;
    }

    public String productId;
    public String price;
    public String type;
}
