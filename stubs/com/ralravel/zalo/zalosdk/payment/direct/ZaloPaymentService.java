// Stand-in for the payment SDK, which no registry serves: it answers unpaid.
// Each request is kept in memory as an uncompleted transaction; none is ever paid.
package com.ralravel.zalo.zalosdk.payment.direct;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ZaloPaymentService {
    public static ZaloPaymentService Instance = new ZaloPaymentService();

    public enum PaymentMethodType { SMS, TELCO, ZING_CARD, ATM, MERGE_CARD }

    private final List<ZaloPaymentWraper> uncompleted = new ArrayList<ZaloPaymentWraper>();
    private int smsProcessing;

    public void pay(Activity owner, PaymentMethodType method, ZaloPaymentInfo info, ZaloPaymentListener listener) {
        ZaloPaymentWraper tx = new ZaloPaymentWraper();
        tx.code = ZaloPaymentResultCode.ZAC_RESULTCODE_FAIL;
        tx.status = ZaloPaymentStatus.PROCESSING;
        tx.amount = info.amount;
        tx.appTranxID = info.appTranxID;
        tx.channel = method.ordinal();
        uncompleted.add(tx);
        if (method == PaymentMethodType.SMS) {
            smsProcessing++;
            listener.onSMSCallBack(info.appTranxID);
        } else {
            listener.onComplete(tx);
        }
    }

    public int getTotalSMSTransactionProcessing() {
        return smsProcessing;
    }

    public int getTotalUncompletedTx(Activity owner) {
        return uncompleted.size();
    }

    public void processUncompletedTx(Activity owner, ZaloTransactionListener listener) {
        for (ZaloPaymentWraper tx : uncompleted) {
            tx.status = ZaloPaymentStatus.UNPAID;
            listener.onUncompletedTx(tx);
        }
        uncompleted.clear();
        smsProcessing = 0;
    }
}
