// Stand-in for the payment SDK, which no registry serves: it answers unpaid.
package com.ralravel.zalo.zalosdk.payment.direct;

import java.util.List;

public class ZaloPaymentInfo {
    public long appID;
    public String appTranxID;
    public long appTime;
    public long amount;
    public List<ZaloPaymentItem> items;
    public String displayInfo;
    public String displayName;
    public String description;
    public String embedData;
    public String mac;
    public String skuID;
    public String payType;
    public long suggestAmount;
    public String appUser;
}
