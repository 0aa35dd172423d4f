/*
 * Forwards the outcome of a payment screen started for a result back to the web page.
 * onActivityResult hands the result code and data to the inherited setPayResult, with this
 * activity as the PayListener. The three listener callbacks then map success, failure and cancel
 * onto the base class's web hooks.
 */
package oms.mmc.web;

import android.content.Intent;
import android.os.Bundle;

import oms.mmc.pay.MMCPayController;

import webpay.BaseWebActivity;

public class PayWebActivity extends BaseWebActivity implements MMCPayController.PayListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        setPayResult(resultCode, data, this);
    }

    @Override
    public void onPaySuccessed(String orderId, String onLineOrderId, MMCPayController.ServiceContent serviceContent) {
        // Only the online order id reaches the page; the local order id and service content are
        // dropped.
        onWebPaySuccess(onLineOrderId);
    }

    @Override
    public void onPayFailture(String orderId, String errorDescription, MMCPayController.ServiceContent serviceContent) {
        onWebPayFail();
    }

    @Override
    public void onPayCancel(String orderId, String errorDescription, MMCPayController.ServiceContent serviceContent) {
        onWebPayCancel();
    }
}
