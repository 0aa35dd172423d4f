package oms.mmc.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Locale;

import oms.mmc.pay.OnPayLinstener;

/**
 * The old MMC SDK's Alipay payer, as the standalone apps call it: {@code new AliPay(activity, listener)},
 * then {@code buyAndPay(payload, subject, body, price)}. It builds the order string from
 * {@link PartnerConfig} and hands it to Alipay's {@link PayTask} on a worker thread; the result
 * comes back to the listener on the main thread with the payload: resultStatus 9000 is paid, 6001
 * cancelled, anything else a failure with that status as its code. The merchant's private key is
 * not in the tree ({@code PartnerConfig.RSA_PRIVATE} is a placeholder), so the order carries no
 * signature and Alipay does not accept it: every order ends unpaid.
 */
public class AliPay {
    public static final String STATUS_PAID = "9000";
    public static final String STATUS_CANCEL = "6001";

    private final Activity activity;
    private final OnPayLinstener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AliPay(Activity activity, OnPayLinstener listener) {
        this.activity = activity;
        this.listener = listener;
        if (listener != null) {
            listener.onInitFinished();
        }
    }

    /** The order string Alipay reads (unsigned: see the class comment). */
    public String buildOrderInfo(String developerPayload, String subject, String body, float price) {
        return "partner=\"" + PartnerConfig.PARTNER + "\""
                + "&seller_id=\"" + PartnerConfig.SELLER + "\""
                + "&out_trade_no=\"" + developerPayload + "_" + System.currentTimeMillis() + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + String.format(Locale.US, "%.2f", price) + "\""
                + "&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
    }

    public void buyAndPay(final String developerPayload, String subject, String body, float price) {
        final String orderInfo = buildOrderInfo(developerPayload, subject, body, price);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result;
                try {
                    result = new PayTask(activity).pay(orderInfo, true);
                } catch (Throwable e) {
                    result = null;
                }
                final String status = resultStatus(result);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(developerPayload, status);
                    }
                });
            }
        }).start();
    }

    /** Tells the listener the outcome of one order. */
    public void deliver(String developerPayload, String status) {
        if (listener == null) {
            return;
        }
        if (STATUS_PAID.equals(status)) {
            listener.onPaySuccessed(developerPayload);
        } else if (STATUS_CANCEL.equals(status)) {
            listener.onPayCancel(developerPayload);
        } else {
            listener.onPayFailture(developerPayload, status);
        }
    }

    /** The resultStatus of Alipay's answer ("resultStatus={9000};memo={...};result={...}"), or "" if none. */
    public static String resultStatus(String result) {
        if (TextUtils.isEmpty(result)) {
            return "";
        }
        for (String part : result.split(";")) {
            String p = part.trim();
            if (p.startsWith("resultStatus=")) {
                String v = p.substring("resultStatus=".length());
                if (v.startsWith("{") && v.endsWith("}")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return "";
    }
}
