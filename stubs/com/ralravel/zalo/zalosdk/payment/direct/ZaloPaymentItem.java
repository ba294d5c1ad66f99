// Stand-in for the payment SDK, which no registry serves: it answers unpaid.
package com.ralravel.zalo.zalosdk.payment.direct;

public class ZaloPaymentItem {
    public String itemID;
    public String itemName;
    public long itemPrice;
    public long itemQuantity;
}
