// Stand-in for the payment SDK, which no registry serves: it answers unpaid.
package com.ralravel.zalo.zalosdk.payment.direct;

import com.ralravel.zalo.zalosdk.googlebilling.IabResult;
import com.ralravel.zalo.zalosdk.googlebilling.Purchase;

public class ZaloPaymentWraper {
    public ZaloPaymentResultCode code;
    public ZaloPaymentStatus status;
    public long amount;
    public String appTranxID;
    public int channel;
    public Purchase info;
    public IabResult result;
}
