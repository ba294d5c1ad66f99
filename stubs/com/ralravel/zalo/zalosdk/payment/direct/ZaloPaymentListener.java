// Stand-in for the payment SDK, which no registry serves: it answers unpaid.
package com.ralravel.zalo.zalosdk.payment.direct;

public interface ZaloPaymentListener {
    void onComplete(ZaloPaymentWraper raw);

    void onSMSCallBack(String appTranxID);

    void onCancel();
}
