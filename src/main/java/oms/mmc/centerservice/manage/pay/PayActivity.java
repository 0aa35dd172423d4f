/*
 * Activity that sits between a caller and the payment library's own PayActivity. It forwards its
 * extras to that screen, turns the returned result into a result of its own, and closes. A
 * successful payment sends PAY_SUCCESS_BROADCAST, returns RESULT_OK with pay_status 2 and the
 * order as JSON, and shows a success dialog before finishing. Any other outcome returns RESULT_OK
 * with pay_status 3, so callers must tell the two apart by pay_status, not by the result code.
 */
package oms.mmc.centerservice.manage.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import ui.base.BaseFragmentActivity;

import com.talvavan.pay.PayResultCallback;
import com.talvavan.pay.http.JsonUtils;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayPointModel;

import kotlin.Unit;

import oms.mmc.centerservice.dialog.ServicePaySuccessDialog;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.util.LogUtil;

/**
 * Description 支付中间层Activity
 */
public class PayActivity extends BaseFragmentActivity implements PayResultCallback {
    public static final String PAY_SUCCESS_BROADCAST = "PAY_SUCCESS_BROADCAST";
    public boolean gmMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In GM mode, startPayActivity launches nothing, so no payment screen opens from here.
        gmMode = BaseLingJiApplication.getApp().isGm();
        startPayActivity();
    }

    public final void startPayActivity() {
        if (!gmMode) {
            Intent intent = new Intent(getActivity(), com.talvavan.pay.PayActivity.class);
            Bundle oldBundle = getIntent().getExtras();
            // Passes the caller's extras through unchanged to the library activity.
            intent.putExtras(oldBundle);
            try {
                // Request code 567 is the one matched in onActivityResult.
                startActivityForResult(intent, 567);
            } catch (Exception e) {
                LogUtil.e("PayParams", "开启支付Activity失败", e);
            }
        }
    }

    @Override
    public void onPaySuccess(PayOrderModel order) {
        sendPaySuccessBroadcast();

        Intent intent = new Intent();
        intent.putExtra("pay_order_data", JsonUtils.toJson(order));
        // The product ID comes from the first product in the order; with no products, or a null ID
        // on the first one, an empty string is sent instead.
        if(order.getProducts() != null && order.getProducts().getList() != null && order.getProducts().getList().size() > 0 &&
                ((PayPointModel) order.getProducts().getList().get(0)).getId() != null) {
            intent.putExtra("pay_order_data_productId", ((PayPointModel) order.getProducts().getList().get(0)).getId());
        } else {
            intent.putExtra("pay_order_data_productId", "");
        }
        intent.putExtra("pay_status", 2);
        setResult(Activity.RESULT_OK, intent);

        ServicePaySuccessDialog.Companion companion = ServicePaySuccessDialog.Companion;
        ServicePaySuccessDialog dialog = companion.createDialog(this, order);
        if (dialog != null) {
            dialog.setOnDismissListener(this::onDialogDismissed);
            boolean shown = companion.show(this, dialog);
            // Finishes at once when there is no dialog or it could not be shown; otherwise
            // onDialogDismissed finishes the activity.
            if (!shown) {
                finish();
            }
        } else {
            finish();
        }
    }

    public final Unit onDialogDismissed() {
        finish();
        return null;
    }

    @Override
    public void onPayFail(PayOrderModel order) {
        Intent intent = new Intent();
        // Status 3 marks failure; the result code stays RESULT_OK and no order data is attached.
        intent.putExtra("pay_status", 3);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public final void sendPaySuccessBroadcast() {
        Intent intent = new Intent();
        intent.setAction(PAY_SUCCESS_BROADCAST);
        sendBroadcast(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*
         *  支付返回状态 requestCode = 567
         */
        if (requestCode == 567) {
            // Success needs RESULT_OK, non-null data, a non-empty pay_order_data and a pay_status
            // of 2; every other result, including a cancel, reaches onPayFail(null).
            if (resultCode == Activity.RESULT_OK && data != null) {
                String payData = data.getStringExtra("pay_order_data");
                if (!TextUtils.isEmpty(payData)) {
                    // 支付状态: 2 成功
                    int payStatus = data.getIntExtra("pay_status", 0);
                    if (payStatus == 2) {
                        PayOrderModel orderModel = JsonUtils.fromJson(payData, PayOrderModel.class);
                        onPaySuccess(orderModel);
                        return;
                    }
                }
            }
            onPayFail(null);
        }
    }
}
