// Stand-in for the payment SDK, which no registry serves: it answers unpaid.
package com.ralravel.zalo.zalosdk.payment.direct;

public interface ZaloTransactionListener {
    /** Called with each uncompleted transaction. */
    void onUncompletedTx(ZaloPaymentWraper tx);
}
