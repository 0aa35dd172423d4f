/*
 * Sits between its callers and the payment SDK's screen. onCreate reads the app's gm flag and,
 * when it is false, opens com.talvavan.pay.PayActivity with this activity's own extras under
 * request code 567. onActivityResult turns the SDK's reply into this activity's result, always
 * with RESULT_OK, where "pay_status" 2 means paid and 3 means failed or cancelled, and then
 * finishes. On success it also sends PAY_SUCCESS_BROADCAST before setting the result.
 */
package oms.mmc.fortunetelling.baselibrary.core.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.PayResultCallback;
import com.talvavan.pay.http.JsonUtils;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

import base.ui.BaseActivity;
import oms.mmc.util.LogUtil;

public class PayActivity extends BaseActivity implements PayResultCallback {
    public static final String PAY_SUCCESS_BROADCAST = "PAY_SUCCESS_BROADCAST";

    /**
     * 是否是GM状态
     */
    public boolean gm;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 567 is the request code that startPayActivity uses.
        if (requestCode == 567) {
            if (resultCode == RESULT_OK && null != data) {
                //支付返回的订单数据
                String orderData = data.getStringExtra("pay_order_data");
                if (!TextUtils.isEmpty(orderData)) {
                    int payStatus = data.getIntExtra("pay_status", 0);
                    // Only status 2 with non-empty order data counts as paid. A cancel, missing
                    // data or any other status falls through to onPayFail.
                    if (payStatus == 2) {
                        //封装的PayOrderModel
                        PayOrderModel orderModel = JsonUtils.fromJson(orderData, PayOrderModel.class);
                        onPaySuccess(orderModel);
                        return;
                    }
                }
            }
            // onPayFail does not use its argument, so null is passed.
            onPayFail(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gm = BaseLingJiApplication.getApp().isGm();
        startPayActivity();
    }

    @Override
    public void onPayFail(PayOrderModel payOrderModel) {
        Intent intent = new Intent();
        intent.putExtra("pay_status", 3);
        // RESULT_OK is set for a failure as well, so callers must read "pay_status" to tell the
        // outcomes apart.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPaySuccess(PayOrderModel payOrderModel) {
        sendPaySuccessBroadcast();
        Intent intent = new Intent();
        //封装的PayOrderModel
        intent.putExtra("lj_pay_success_order_data", JsonUtils.toJson(payOrderModel));
        //订单ID
        intent.putExtra("pay_order_data", payOrderModel.getOrderId());

        // The first product's id, with the product cast to PayPointModel. It is an empty string
        // when there are no products or the first product has no id.
        intent.putExtra("pay_order_data_productId", (payOrderModel.getProducts() == null ||
                payOrderModel.getProducts().getList() == null ||
                payOrderModel.getProducts().getList().size() <= 0 ||
                ((PayPointModel) payOrderModel.getProducts().getList().get(0)).getId() == null) ? "" :
                ((PayPointModel) payOrderModel.getProducts().getList().get(0)).getId());

        //返回状态
        intent.putExtra("pay_status", 2);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void startPayActivity() {
        // When gm is true, no payment screen is opened.
        if (!gm) {
            //调起支付页面
            Intent intent = new Intent(getActivity(), com.talvavan.pay.PayActivity.class);
            intent.putExtras(getIntent().getExtras());
            try {
                startActivityForResult(intent, 567);
            } catch (Exception e) {
                // A failed launch is only logged, and no result is set here.
                LogUtil.e("PayParams", "开启支付Activity失败", e);
            }
        }
    }

    /**
     * 发送支付成功广播
     */
    public final void sendPaySuccessBroadcast() {
        Intent intent = new Intent();
        // The broadcast carries only this action, with no extras.
        intent.setAction(PAY_SUCCESS_BROADCAST);
        sendBroadcast(intent);
    }
}
