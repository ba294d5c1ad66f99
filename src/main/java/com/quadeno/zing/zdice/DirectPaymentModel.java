/*
 * Starts an in-app coin purchase through the payment SDK and shows the outcome in dialogs. pay
 * maps a channel number to a payment method and writes a transaction ID into the shared appTxId
 * field. It then builds an Order with createOrder, copies the order into a ZaloPaymentInfo signed
 * with an HMAC, and hands that to ZaloPaymentService. The listener shows a success or failure
 * dialog on the UI thread. Callers reach it through the single Instance, since the constructor is
 * private.
 */
package com.quadeno.zing.zdice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.ralravel.zalo.zalosdk.googlebilling.IabResult;
import com.ralravel.zalo.zalosdk.googlebilling.Purchase;
import com.ralravel.zalo.zalosdk.payment.direct.HMACHelper;
import com.ralravel.zalo.zalosdk.payment.direct.ZaloPaymentInfo;
import com.ralravel.zalo.zalosdk.payment.direct.ZaloPaymentItem;
import com.ralravel.zalo.zalosdk.payment.direct.ZaloPaymentListener;
import com.ralravel.zalo.zalosdk.payment.direct.ZaloPaymentResultCode;
import com.ralravel.zalo.zalosdk.payment.direct.ZaloPaymentService;
import com.ralravel.zalo.zalosdk.payment.direct.ZaloPaymentService.PaymentMethodType;
import com.ralravel.zalo.zalosdk.payment.direct.ZaloPaymentStatus;
import com.ralravel.zalo.zalosdk.payment.direct.ZaloPaymentWraper;
import com.ralravel.zalo.zalosdk.payment.direct.ZaloTransactionListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DirectPaymentModel {
    private static final String TAG = "APPACT";
    public static DirectPaymentModel Instance = new DirectPaymentModel();
    /**
     * Accepts channel numbers 0 to 4; any other value makes get return null, and pay then only
     * logs and returns.
     */
    private static final HashMap<Integer, PaymentMethodType> S_CHANNEL_MAP = new HashMap<Integer, PaymentMethodType>();
    static {
    	S_CHANNEL_MAP.put(0, PaymentMethodType.SMS);
    	S_CHANNEL_MAP.put(1, PaymentMethodType.TELCO);
    	S_CHANNEL_MAP.put(2, PaymentMethodType.ZING_CARD);
    	S_CHANNEL_MAP.put(3, PaymentMethodType.ATM);
    	S_CHANNEL_MAP.put(4, PaymentMethodType.MERGE_CARD);
    }
	
    /**
     * Holds one purchase; item stays null when amount is not positive.
     */
    public static class Order {
        public long amount;
        public String description;
        public String appTranxID;
        public String paymentMac;
        public String embedData;
        public long timestamp;
        ZaloPaymentItem item;
    }
	
	
	
	private final long appID = 0L; // set to your app id
	private final String secretKey = "YOUR_SECRET_KEY"; // set to your secret key
	private final int securityMode = 1;
	private final int ownPrivateKey = 0xfabc0f0c;
	/**
	 * pay writes this just before createOrder copies it into the order, so those two steps must
	 * stay in that order.
	 */
	private String appTxId;
	/**
	 * Static buffer that pay reuses to format the transaction ID; pay clears it with setLength(0)
	 * before each use.
	 */
	private final static StringBuilder m_sb = new StringBuilder();

    private DirectPaymentModel() {

    }

    /**
     * Fills an Order from amount and description plus the current time and appTxId, then signs it
     * with genPaymentMac.
     */
    private Order createOrder(long amount, String description, Activity owner) throws UnsupportedEncodingException {
        Order order = new Order();
        if(amount > 0) {
	        order.item = new ZaloPaymentItem();
	        // For amount 500 this gives itemID "xu_500" and itemName "500 xu", with quantity 1.
	        order.item.itemID = "xu_" + amount;
	        order.item.itemName = String.valueOf(amount) + " xu";
	        order.item.itemPrice = amount;
	        order.item.itemQuantity = 1L;
        }
        order.description = description;
        order.amount = amount;
        order.timestamp = System.currentTimeMillis();
        order.appTranxID = appTxId;
        // Shift binds tighter than XOR, so this is (timestamp >> 2) ^ ownPrivateKey, with the int
        // widened to long before the XOR.
        order.embedData = String.valueOf(order.timestamp >> 2 ^ ownPrivateKey);
        genPaymentMac(order);

        return order;
    }

    /**
     * Joins one item's four fields with dots, e.g. "xu_500.500 xu.500.1"; a null item gives an
     * empty string, so the MAC input just skips it.
     */
    public static String buildItemMac(ZaloPaymentItem item) {
        return (item != null) ? item.itemID + "." + item.itemName + "." + item.itemPrice + "." + item.itemQuantity : "";
    }

    /**
     * Concatenates the fields with no separators in a fixed order and takes the hex HMAC keyed by
     * secretKey, using the algorithm at index securityMode. A null description becomes "" first,
     * so the text "null" never enters the input.
     */
    private void genPaymentMac(Order order) {
        if(order.description == null) order.description = "";
        final StringBuilder sb = new StringBuilder();
        sb.append(appID).append(order.appTranxID).append(order.amount).append(buildItemMac(order.item)).
                append(order.timestamp).append(order.description).append(order.embedData);
        System.out.println("input for mac: " + sb.toString());
        order.paymentMac = HMACHelper.HMacHexStringEncode(HMACHelper.HMACS.get(securityMode), secretKey, sb.toString());
    }

    /**
     * Dot-joins each item as above and appends the items back to back with no separator between
     * them; a null list gives "".
     */
    private String buildItemMac(List<ZaloPaymentItem> paymentItems) {
        String itemmac = "";
        if(paymentItems != null) {
            StringBuilder sb = new StringBuilder(256);
            for(ZaloPaymentItem i : paymentItems) {
                sb.append(i.itemID);
                sb.append(".");
                sb.append(i.itemName);
                sb.append(".");
                sb.append(i.itemPrice);
                sb.append(".");
                sb.append(i.itemQuantity);
            }
            itemmac = sb.toString();
        }

        return itemmac;
    }

    /**
     * Builds the MAC over the payment info fields.
     */
    private String genPaymentMac(ZaloPaymentInfo info) {
        // Uses the same field order as the Order variant but reads the info's own fields. It does
        // not replace a null description, which StringBuilder would append as "null".
        StringBuilder sb = new StringBuilder(256);
        sb.append(appID).append(info.appTranxID).append(info.amount).append(buildItemMac(info.items)).
                append(info.appTime).append(info.description).append(info.embedData);
        return HMACHelper.HMacHexStringEncode(HMACHelper.HMACS.get(securityMode), secretKey, sb.toString());
    }

	
	/**
	 * Changes nothing locally; it only logs that the new value comes from the server.
	 */
	private void updateScore(Activity activity, long newMoney)
    {
    	try
    	{
				Log.d(TAG,"server should pushed new gold value already");
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }

    /**
     * Builds the message from value alone; the text argument does not appear in it.
     */
    protected  void showDialog(Activity owner, String id, String text, long value){
    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(owner);
		alertDialogBuilder.setTitle("ĐH:"+id).
			setMessage("Bạn đã nạp thành công "+value+" VNĐ").
				setNegativeButton("Tắt", new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which){
							// nothing to do
					}
			});

		AlertDialog alertDialog = alertDialogBuilder.create();
		// show the alerts

		alertDialog.show();
    }
    
    /**
     * Unlike showDialog, uses text as the message; the close button only dismisses the dialog.
     */
    private void showFailedDialog(Activity owner, String id, String text) {
    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(owner);
		alertDialogBuilder.setTitle("ĐH:"+id).
			setMessage(text).
				setNegativeButton("Tắt", new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which){
							// nothing to do
					}
			});

		AlertDialog alertDialog = alertDialogBuilder.create();
		// show the alerts

		alertDialog.show();
	}
	
    /**
     * Returns silently on an empty skey or uid, and only logs when the channel is unknown or
     * either one is null. Any exception, including an encoding failure from createOrder, is caught
     * and printed.
     */
    public void pay(final Activity owner, String skey, String uid, int channel, long amount, String displayInfo) {
		try {

			final PaymentMethodType paymethod = S_CHANNEL_MAP.get(channel);

			if (paymethod != null && skey != null && uid != null) {
				if (skey.isEmpty() || uid.isEmpty()) {
					Log.d(TAG, "bbb");
					return;
				}
				final Order order;

				m_sb.setLength(0);
				m_sb.append("");
				// Uses the current time in whole seconds as the transaction ID, e.g. 12345678 ms
				// gives "12345".
				m_sb.append(System.currentTimeMillis() / 1000);
				appTxId = m_sb.toString();
				order = createOrder(amount, "Nạp xu bắn cá", owner);
	        
				ZaloPaymentInfo paymentInfo = new ZaloPaymentInfo();
				paymentInfo.appTime = order.timestamp;
				paymentInfo.appTranxID = order.appTranxID;
				paymentInfo.appID = DirectPaymentModel.Instance.appID;
				paymentInfo.amount = amount;
				// Sends items only for a positive amount, matching createOrder, which leaves
				// order.item null otherwise.
				paymentInfo.items = null;
				if (amount > 0) {
					paymentInfo.items = new ArrayList<ZaloPaymentItem>(1);
					paymentInfo.items.add(order.item);
				}
				paymentInfo.displayInfo = displayInfo;
				paymentInfo.description = order.description;
				paymentInfo.displayName = "Nạp xu bắn cá";
				// Puts the uid here instead of the order's derived embedData, so this MAC differs
				// from order.paymentMac.
				paymentInfo.embedData = uid;
				// Signs at this point, so the four fields set below (skuID, payType,
				// suggestAmount, appUser) are not part of the MAC input.
				paymentInfo.mac = genPaymentMac(paymentInfo); // build mac after
																// finish all
																// info

				paymentInfo.skuID = "";
				paymentInfo.payType = "inapp";
				paymentInfo.suggestAmount = amount;
				paymentInfo.appUser = uid;

				Log.d(TAG, "cccc");
				
				ZaloPaymentService.Instance.pay(owner, paymethod, paymentInfo,
						new ZaloPaymentListener() {
							
							@Override
							public void onComplete(ZaloPaymentWraper raw) {
								final ZaloPaymentResultCode code = raw.code;
								final ZaloPaymentStatus status = raw.status;
								final long amount = raw.amount;
								final String appTranxID = raw.appTranxID;
								final int channel = raw.channel;
								final Purchase info = raw.info;
								final IabResult iabResult = raw.result;
								Log.d(TAG, "code: [" + code + "] amount: ["
										+ amount + "] appTranxID: ["
										+ appTranxID + "] channel: [" + channel
										+ "]");
								// Handles only the success code; every other code passes through
								// without a dialog.
								switch (code) {
		    					case ZAC_RESULTCODE_SUCCESS: {
		    						// Posts the result handling to the UI thread, because the
		    						// dialogs must be built there.
		    						owner.runOnUiThread(new Runnable() {
		    							
		    							@Override
		    							public void run() {
		    								// When a billing result is present, its success
		    								// decides which dialog shows. Without one, the SDK
		    								// success code alone counts and the channel number is
		    								// passed as text.
		    								if (iabResult != null) {
			    								if (iabResult.isSuccess()) {
												showDialog(owner, appTranxID, "Giao dịch thành công",amount);
												
												updateScore(owner, amount);
												
												} else {
													showFailedDialog(owner, appTranxID, "Giao dịch không thành công");														
												}
			    							} else {
			    								showDialog(owner, appTranxID, ""+channel,amount);
			    								updateScore(owner, amount);
			    							}
		    							}
		    						});
		    					}
		    						break;
		    					default:
		    						break;
		    				}
							}

							@Override
							public void onSMSCallBack(String appTranxID) {
								// Only logs how many SMS transactions are processing and how many
								// transactions are still uncompleted.
								final int smstx = ZaloPaymentService.Instance.getTotalSMSTransactionProcessing();
								final int uncompleteTx = ZaloPaymentService.Instance.getTotalUncompletedTx(owner);
								Log.d(TAG, "nSmsCallback uncomplete tx: "+ uncompleteTx+ " sms trx: "+smstx);
								
							}
							
							@Override
							public void onCancel() {
								Log.d(TAG, "cancel payment");
								
							}
						});
			} else {
				Log.d(TAG, "paymethod [" + paymethod + "], skey [" + skey
						+ "] uid [" + uid + "]");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Passes straight through to the service, so callers need not reach it directly.
	 */
	public void processUncompletedTx(Activity owner, final ZaloTransactionListener listener) {
		ZaloPaymentService.Instance.processUncompletedTx(owner, listener);
	}
	
	public int getUncompletedTransactionNumber(Activity owner) {
		return ZaloPaymentService.Instance.getTotalUncompletedTx(owner);
	}
}
