/*
 * Activity with a translucent black background that runs one payment. onCreate reads the order
 * fields from the intent and finishes at once if any required extra is missing; otherwise it hands
 * them to the PayVersionManager fetched from the version helper and registers itself as that
 * manager's listener. Results from the billing or channel screens reach onActivityResult, which
 * forwards them to the GmPayHelper's billing helper and, for a channel payment, maps the
 * "pay_result" extra onto the channel listener. The PayListener callbacks show a toast, set the
 * result and finish. Every result, including the one set on back press, carries a copy of the
 * launching intent.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import oms.mmc.app.BaseActivity;
import oms.mmc.fortunetelling.core.PayVersionManager;
import oms.mmc.fortunetelling.res.ColorRes;
import oms.mmc.fortunetelling.res.StringRes;
import oms.mmc.manager.PayListener;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.channel.ChannelPay;
import oms.mmc.pay.gmpay.GmPayHelper;
import oms.mmc.util.DebugConfig;

public class DrameVexPayActivity extends BaseActivity implements PayListener {
    /**
     * Assigned in onCreate before any other use; onActivityResult and onDestroy dereference it.
     */
    private PayVersionManager payVersionManager;

    /**
     * Copies the launching intent so the caller gets its own extras, such as service id and sku,
     * back with the result.
     */
    private Intent buildResultIntent() {
        Intent intent = new Intent(getIntent());
        return intent;
    }

    @Override
    public final void onPaySuccess() {
        boolean debug = DebugConfig.debug;
        Toast.makeText(this, StringRes.dramevex_pay_success, Toast.LENGTH_LONG).show();
        // RESULT_OK is set only here. Failure and cancel both report RESULT_CANCELED, so the
        // caller receives the same code for both.
        setResult(RESULT_OK, buildResultIntent());
        finish();
    }

    @Override
    public final void onPayFail() {
        Toast.makeText(this, StringRes.dramevex_pay_fail, Toast.LENGTH_LONG).show();
        setResult(RESULT_CANCELED, buildResultIntent());
        finish();
    }

    @Override
    public final void onPayCancel() {
        Toast.makeText(this, StringRes.dramevex_pay_cancel, Toast.LENGTH_LONG).show();
        setResult(RESULT_CANCELED, buildResultIntent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The two helpers are checked independently, so when both exist the result is passed to
        // each.
        MMCPayController payController = payVersionManager.payController;
        if (payController.gmPayHelper != null) {
            GmPayHelper gmPayHelper = payController.gmPayHelper;
            new StringBuilder("onActivityResult(").append(requestCode).append(",").append(resultCode).append(",")
                    .append(data);
            gmPayHelper.billingHelper.handleActivityResult(requestCode, resultCode, data);
        }
        if (payController.channelPay != null) {
            ChannelPay channelPay = payController.channelPay;
            // Only a channel payment expects the "pay_result" extra; null data or extras give a
            // null result, which reaches no listener.
            String result = data != null && data.getExtras() != null ? data.getExtras().getString("pay_result") : null;
            new StringBuilder("result:").append(ChannelPay.orderId).append(" str:").append(result);
            new StringBuilder("Result CanonicalName:").append(channelPay.getClass().getCanonicalName());
            // 按支付结果回调订单状态
            if (ChannelPay.orderId != null && result != null) {
                if (result.equalsIgnoreCase("success")) {
                    String orderId = ChannelPay.orderId;
                    if (channelPay.listener != null) {
                        channelPay.listener.onSuccess(orderId);
                    }
                } else if (result.equalsIgnoreCase("fail")) {
                    String orderId = ChannelPay.orderId;
                    if (channelPay.listener != null) {
                        channelPay.listener.onFail(orderId, null);
                    }
                } else if (result.equalsIgnoreCase("cancel")) {
                    String orderId = ChannelPay.orderId;
                    if (channelPay.listener != null) {
                        channelPay.listener.onCancel(orderId);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, buildResultIntent());
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The manager is fetched by key and wired up before the intent extras are checked, so
        // onDestroy can still call it when onCreate finishes early.
        payVersionManager = (PayVersionManager) getVersionHelper().getManager(this, "pay_version_manager_key");
        payVersionManager.onCreate(savedInstanceState);
        payVersionManager.setListener(this);

        FrameLayout layout = new FrameLayout(this);
        layout.setBackgroundColor(getResources().getColor(ColorRes.oms_mmc_black_75_transparent));
        setContentView(layout);

        Intent intent = getIntent();
        MMCPayController.ServiceContent serviceContent = intent.getParcelableExtra("service_content");
        String serviceId = intent.getStringExtra("service_id");
        String importType = intent.getStringExtra("importtype");
        String shopName = intent.getStringExtra("shopname");
        String shopContent = intent.getStringExtra("shopcontent");
        String appfinger = intent.getStringExtra("fingerprint");
        String sku = intent.getStringExtra("sku");
        // Price defaults to 10.0 when the extra is absent. The fingerprint is not among the
        // required extras and is passed on even when null.
        float price = intent.getFloatExtra("price", 10.0f);

        if (serviceContent == null || serviceId == null || sku == null || importType == null || shopName == null
                || shopContent == null) {
            finish();
            return;
        }

        payVersionManager.startPay(this, serviceId, serviceContent, sku, importType, shopName, shopContent, price, appfinger);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        payVersionManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
