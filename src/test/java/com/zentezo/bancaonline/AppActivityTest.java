/*
 * Robolectric tests that launch AppActivity with payment extras and check three outputs: messages
 * logged under the APPACT tag, the latest alert dialog, and the ZaloPaymentInfo that reaches the
 * payment service. Each test installs its own ZaloPaymentService as the static Instance, either
 * the in-memory stub or PaidPaymentService below, before launching. The expected logs and dialogs
 * come from DirectPaymentModel's handling of those service callbacks.
 */
package com.zentezo.bancaonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.quadeno.zing.zdice.DirectPaymentModel;
import com.ralravel.zalo.zalosdk.googlebilling.IabResult;
import com.ralravel.zalo.zalosdk.payment.direct.ZaloPaymentInfo;
import com.ralravel.zalo.zalosdk.payment.direct.ZaloPaymentItem;
import com.ralravel.zalo.zalosdk.payment.direct.ZaloPaymentListener;
import com.ralravel.zalo.zalosdk.payment.direct.ZaloPaymentResultCode;
import com.ralravel.zalo.zalosdk.payment.direct.ZaloPaymentService;
import com.ralravel.zalo.zalosdk.payment.direct.ZaloPaymentWraper;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** A payment service that pays, for tests only: it records the request and completes it with a result. */
    static class PaidPaymentService extends ZaloPaymentService {
        /**
         * Handed back on every completion, so the dialog text can be tested with a null,
         * successful or failed result.
         */
        final IabResult result;
        /**
         * Stays null until pay is called, which lets a test assert that the service was never
         * reached.
         */
        ZaloPaymentInfo info;

        PaidPaymentService(IabResult result) {
            this.result = result;
        }

        /**
         * Calls onComplete before returning, so the callback has already run by the time start()
         * returns.
         */
        @Override
        public void pay(Activity owner, PaymentMethodType method, ZaloPaymentInfo info, ZaloPaymentListener listener) {
            this.info = info;
            ZaloPaymentWraper raw = new ZaloPaymentWraper();
            // The code is always SUCCESS and status is left null; only result varies between
            // tests.
            raw.code = ZaloPaymentResultCode.ZAC_RESULTCODE_SUCCESS;
            raw.amount = info.amount;
            raw.appTranxID = info.appTranxID;
            // The channel is the method's ordinal in SMS, TELCO, ZING_CARD, ATM, MERGE_CARD order,
            // so ATM gives 3.
            raw.channel = method.ordinal();
            raw.result = result;
            listener.onComplete(raw);
        }
    }

    @Before
    public void freshService() {
        // The stub keeps its uncompleted list and SMS count in instance fields, so a new instance
        // gives each test an empty record.
        ZaloPaymentService.Instance = new ZaloPaymentService();
    }

    /**
     * Amount is fixed at 20000. setup() drives create, start and resume, so onResume's processing
     * has also run before this returns.
     */
    private static Activity start(String skey, String uid, int channel) {
        Intent intent = new Intent().putExtra("skey", skey).putExtra("uid", uid).putExtra("channel", channel)
                .putExtra("amount", 20000L).putExtra("displayInfo", "Nạp 20000 xu");
        return Robolectric.buildActivity(AppActivity.class, intent).setup().get();
    }

    /**
     * Ends each message with a newline, so a check such as "uncompleted tx: 1\n" cannot match a
     * longer count such as 10.
     */
    private static String log() {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("APPACT")) {
            sb.append(item.msg).append('\n');
        }
        return sb.toString();
    }

    /**
     * With the stub on channel 3, pay records a FAIL transaction and completes at once. onResume
     * then reports it as UNPAID, and the stub clears its list.
     */
    @Test
    public void unpaidTopUpIsKeptAsUncompletedUntilProcessed() {
        Activity activity = start("k1", "u42", 3);
        String log = log();
        // (?s) lets .* cross the newlines between messages. This line has no status field, unlike
        // the activity's own line, so it is expected from the completion callback rather than from
        // onResume.
        assertTrue(log, log.matches("(?s).*code: \\[ZAC_RESULTCODE_FAIL\\] amount: \\[20000\\] appTranxID: \\[\\d+\\] channel: \\[3\\].*"));
        assertTrue(log, log.contains("uncompleted tx: 1\n"));
        assertTrue(log, log.matches("(?s).*uncompleted tx: code: .* status: \\[UNPAID\\] amount: \\[20000\\].*"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // 0 because the stub's processUncompletedTx clears the list after reporting it.
        assertEquals(0, DirectPaymentModel.Instance.getUncompletedTransactionNumber(activity));
    }

    @Test
    public void smsTopUpLogsTheTransactionsInProcessing() {
        start("k1", "u42", 0);
        assertTrue(log(), log().contains("nSmsCallback uncomplete tx: 1 sms trx: 1"));
    }

    @Test
    public void paidTopUpShowsTheOrderAndAmount() throws Exception {
        // A null result and a successful one are both expected to produce the success dialog. Each
        // pass starts a fresh activity, and getLatestAlertDialog returns the newest dialog.
        for (IabResult result : new IabResult[] {null, new IabResult(true)}) {
            PaidPaymentService paid = new PaidPaymentService(result);
            ZaloPaymentService.Instance = paid;
            start("k1", "u42", 1);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("ĐH:" + paid.info.appTranxID, shadowOf(dialog).getTitle().toString());
            assertEquals("Bạn đã nạp thành công 20000 VNĐ", shadowOf(dialog).getMessage().toString());
        }
    }

    @Test
    public void failedPurchaseShowsFailure() {
        // The code is SUCCESS but the result is unsuccessful, and the failure message is expected,
        // so the result decides the outcome.
        ZaloPaymentService.Instance = new PaidPaymentService(new IabResult(false));
        start("k1", "u42", 2);
        assertEquals("Giao dịch không thành công", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void paymentInfoCarriesTheItemUserAndMac() throws Exception {
        PaidPaymentService paid = new PaidPaymentService(null);
        ZaloPaymentService.Instance = paid;
        start("k1", "u42", 4);
        ZaloPaymentInfo info = paid.info;
        ZaloPaymentItem item = info.items.get(0);
        // The item ID and name are expected to be built from the amount, for example 20000 gives
        // xu_20000 and "20000 xu", with quantity 1.
        assertEquals("xu_20000", item.itemID);
        assertEquals("20000 xu", item.itemName);
        assertEquals(20000L, item.itemPrice);
        assertEquals(1L, item.itemQuantity);
        assertEquals("u42", info.embedData);
        assertEquals("u42", info.appUser);
        assertEquals("inapp", info.payType);
        Mac mac = Mac.getInstance("HmacSHA256");
        // The key here must match the one the model signs with, or the comparison below fails.
        mac.init(new SecretKeySpec("YOUR_SECRET_KEY".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // Expected signed string: appID (0), transaction ID, amount, the item as
        // ID.name.price.quantity, appTime, description and the user.
        String data = "0" + info.appTranxID + 20000 + "xu_20000.20000 xu.20000.1" + info.appTime + info.description + "u42";
        // HexFormat.of() writes lowercase hex, the same form as HMACHelper's %02x loop.
        assertEquals(HexFormat.of().formatHex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8))), info.mac);
    }

    @Test
    public void emptyUserOrKeyAndUnknownChannelNeverReachThePaymentService() {
        PaidPaymentService paid = new PaidPaymentService(null);
        ZaloPaymentService.Instance = paid;
        // An empty uid, then an empty skey, then channel 5, one past the last method ordinal. None
        // of the three should reach pay.
        start("k1", "", 3);
        start("", "u42", 3);
        start("k1", "u42", 5);
        assertNull(paid.info);
        // Only the third run has both key and user, and its unknown channel is expected to be
        // logged as a null payment method.
        assertTrue(log(), log().contains("paymethod [null], skey [k1] uid [u42]"));
    }
}
