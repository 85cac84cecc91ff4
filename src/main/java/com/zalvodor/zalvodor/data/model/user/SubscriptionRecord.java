/*
 * Carries three purchase fields behind getters only; nothing here sets them, so their values come
 * from parsing the purchase JSON.
 */
package com.zalvodor.zalvodor.data.model.user;

/** A Play purchase, parsed from its original JSON. */
public class SubscriptionRecord {
    private String productId;
    private long purchaseTime;
    private boolean autoRenewing;

    public String getProductId() {
        return productId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public boolean getAutoRenewing() {
        return autoRenewing;
    }
}
