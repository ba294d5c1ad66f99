// Stand-in for the payment SDK, which no registry serves: it answers unpaid.
package com.ralravel.zalo.zalosdk.payment.direct;

public enum ZaloPaymentResultCode {
    ZAC_RESULTCODE_SUCCESS,
    ZAC_RESULTCODE_FAIL
}
