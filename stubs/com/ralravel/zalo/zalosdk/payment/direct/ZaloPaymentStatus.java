// Stand-in for the payment SDK, which no registry serves: it answers unpaid.
package com.ralravel.zalo.zalosdk.payment.direct;

public enum ZaloPaymentStatus {
    PROCESSING,
    UNPAID
}
