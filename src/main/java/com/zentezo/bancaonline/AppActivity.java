/*
 * Starts a payment when the activity is launched with extras and reports unfinished transactions
 * each time it comes to the foreground. onCreate passes the intent's skey, uid, channel, amount
 * and displayInfo extras to the shared DirectPaymentModel instance. onResume logs how many
 * transactions are still uncompleted, then has the model hand each one to a listener that logs its
 * fields. Both steps use the same static instance, so onResume sees whatever the payment step left
 * behind.
 */
package com.zentezo.bancaonline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.quadeno.zing.zdice.DirectPaymentModel;
import com.ralravel.zalo.zalosdk.payment.direct.ZaloPaymentWraper;
import com.ralravel.zalo.zalosdk.payment.direct.ZaloTransactionListener;

public class AppActivity extends Activity {
    private static final String TAG = "APPACT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Only checks that some extras exist, not which ones; a missing key is passed on as null
        // for the strings, -1 for channel and 0 for amount, so any validation falls to pay.
        if (intent.getExtras() != null) {
            DirectPaymentModel.Instance.pay(this, intent.getStringExtra("skey"), intent.getStringExtra("uid"),
                    intent.getIntExtra("channel", -1), intent.getLongExtra("amount", 0L),
                    intent.getStringExtra("displayInfo"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "uncompleted tx: " + DirectPaymentModel.Instance.getUncompletedTransactionNumber(this));
        // Runs on every resume, including the first one that follows onCreate, so a payment
        // started at launch can already show up here.
        DirectPaymentModel.Instance.processUncompletedTx(this, new ZaloTransactionListener() {
            @Override
            public void onUncompletedTx(ZaloPaymentWraper tx) {
                Log.d(TAG, "uncompleted tx: code: [" + tx.code + "] status: [" + tx.status + "] amount: ["
                        + tx.amount + "] appTranxID: [" + tx.appTranxID + "] channel: [" + tx.channel + "]");
            }
        });
    }
}
