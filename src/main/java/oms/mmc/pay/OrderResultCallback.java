/*
 * Receives the order-id result that MMCPayController.startPay requested and starts the payment on
 * the channel in MMCPayController.mFlow. It reads the controller's payers, payParams and order
 * callbacks directly, so these must be ready before the reply arrives. A network failure or empty
 * id opens a retry dialog that reuses this callback and orderContent, code 2 takes the free path,
 * and other codes start the channel payment, where any exception becomes a failure report. An
 * MMPAY payment that arrives before initialization is parked as a DelayedPayCallback in the
 * controller's pendingTask.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import alipay.AlipayUtils;
import pay.gm.GmPayClient;
import oms.mmc.R;
import oms.mmc.util.AppUtil;
import oms.mmc.util.LogUtil;
import app.payment.UnionPayOrders;
import wxpay.WxPayHelper;

class OrderResultCallback implements MMCPayController.OrderCallback {

        private final Activity activity;
        private final String orderContent;
        private final MMCPayController payController;

        public OrderResultCallback(MMCPayController payController, Activity activity, String orderContent) {
            this.payController = payController;
            this.activity = activity;
            this.orderContent = orderContent;

        }

        @Override
        public void callback(String orderId, int isOK) {
            // If the activity is finishing, the result is dropped and no listener is called.
            if (AppUtil.isFinishing(activity)) {
                return;
            }
            // 0: 联网失败，显示去重试联网的弹出框
            if (isOK == 0 || TextUtils.isEmpty(orderId)) {
                // Passing this object and the original orderContent lets a retried request come
                // back into this same callback.
                PayHelper.showRetryAddOrderDialog(activity, orderContent, this, payController.orderIdRequester, payController);
                return;
            }

            // 2: 免费的商品
            if (isOK == 2) {
                // Code 2 skips the channel payers entirely; PayHelper handles the order with the
                // product data and the order callbacks.
                PayHelper.payFree(orderId, isOK,
                        payController.payParams.productid, payController.payParams.serverid, payController.payParams.serviceContent, payController.orderCallbacks, payController);
            } else {
                try {
                    if (MMCPayController.mFlow == MMCPayController.MMCPayFlow.ALIPAY) {
                        AlipayUtils.alipay(activity, payController.aliPay, orderId, isOK, payController.orderCallbacks);
                    } else if (MMCPayController.mFlow == MMCPayController.MMCPayFlow.WECHAT) {
                        WxPayHelper.wxpay(activity, payController.wxPay, orderId, isOK, payController.payParams.isWxPayV3, payController.orderCallbacks);
                    } else if (MMCPayController.mFlow == MMCPayController.MMCPayFlow.UNIONPAY) {
                        UnionPayOrders.unipay(activity, payController.unionPay, orderId, isOK, payController.orderCallbacks);
                    } else if (MMCPayController.mFlow == MMCPayController.MMCPayFlow.GMPAY) {
                        // The channel order id is taken from the server result; if that gives an
                        // empty string, failure is reported with the product data but no order id.
                        String googleOrderId = PayHelper.getOrderIdFromResult(orderId);
                        if (TextUtils.isEmpty(googleOrderId)) {
                            payController.onPayFailture(null, payController.payParams.productid, payController.payParams.serverid, payController.payParams.serviceContent, null);
                            return;
                        }
                        // isGoogleSub chooses the subscription call, which takes two extra
                        // empty-string arguments, over the one-time payment call.
                        if ((payController.payParams.isGoogleSub)) {
                            GmPayClient.getInstance().subPay(activity, googleOrderId,
                                    payController.payParams.serverid, "", "", payController.payResultHandler);
                        } else {
                            GmPayClient.getInstance().pay(activity, googleOrderId,
                                    payController.payParams.serverid, payController.payResultHandler);
                        }
                    } else if (MMCPayController.mFlow == MMCPayController.MMCPayFlow.MMPAY) {
                        String orderNum = PayHelper.getOrderIdFromResult(orderId);
                        if (TextUtils.isEmpty(orderNum)) {
                            payController.onPayFailture(null, payController.payParams.productid, payController.payParams.serverid, payController.payParams.serviceContent, null);
                            return;
                        }
                        // Initialized: any older deferred task is discarded and the order is paid
                        // now through payOrder.
                        if (payController.initFinished) {
                            payController.pendingTask = null;
                            payController.payOrder(activity, payController.mmPay, orderNum, isOK, payController.payParams.mmAppCode);
                        } else {
                            Toast.makeText(activity, R.string.com_velviria_pay_init, Toast.LENGTH_LONG).show();
                            // Not initialized: a toast is shown and the order is parked under flag
                            // "3", replacing any earlier task, until onInitFinish replays it.
                            payController.pendingTask = new DelayedPayCallback("3", orderNum, isOK);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e(MMCPayController.TAG, "[PAY] pay\u65b9\u6cd5\u6267\u884c\u51fa\u9519", e);
                    e.printStackTrace();
                    // Any exception while starting a payer becomes a failure report with the
                    // product data and no order id.
                    payController.onPayFailture(null, payController.payParams.productid, payController.payParams.serverid, payController.payParams.serviceContent, null);
                }
            }
        }

        private class DelayedPayCallback extends MMCPayController.DelayedOrderTask {

            private String orderNum;
            private int isOK;

            public DelayedPayCallback(String orderFlag, String orderNum, int isOK) {
                // DelayedOrderTask is an inner class of MMCPayController, so its constructor needs
                // the enclosing controller given through this qualified super call.
                payController.super(orderFlag);
                this.orderNum = orderNum;
                this.isOK = isOK;
            }

            @Override
            public void run() {
                // Cleared first, so the controller keeps no reference to a task that has already
                // run.
                payController.pendingTask = null;
                payController.payOrder(activity, payController.mmPay, orderNum, isOK, payController.payParams.mmAppCode);
            }
        }
    }
