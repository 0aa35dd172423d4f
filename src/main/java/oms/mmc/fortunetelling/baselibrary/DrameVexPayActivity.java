/*
 * Screen that runs one payment from its launch intent and reports the outcome to the caller.
 * onCreate gets a FortunePayFragment from the version helper and registers itself as its pay
 * listener. It then calls startPay, which reads either a full product description or, on the
 * isyiqiwen path, an existing order id and platform id, and hands them to the fragment. The
 * cancel, failure and success callbacks and result code 1000 each set a result holding a copy of
 * the launch intent and finish. Back press sets RESULT_CANCELED before the default handling.
 */
package oms.mmc.fortunetelling.baselibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.dramevex.FortunePayFragment;

import app.activity3.BaseActivity;

import oms.mmc.pay.MMCPayController;
import oms.mmc.util.LogUtil;

import version.BackPressHandler;

public class DrameVexPayActivity extends BaseActivity implements BackPressHandler {
    public static final String KEY_SERVICE_ID = "service_id";
    // 支付时需要--SKU
    public static final String KEY_SKU = "sku";
    public static final String KEY_IMPORTTYPE = "importtype";
    public static final String KEY_SHOPNAME = "shopname";
    public static final String KEY_SHOPCONTENT = "shopcontent";
    public static final String KEY_PRICE = "price";
    // 用于判断是否是从一起问里面进来的
    public static final String KEY_ISYIQIWEN = "isyiqiwen";
    public static final String KEY_SERVICE_CONTENT = "service_content";
    public static final String KEY_FINGERPRINT = "fingerprint";
    public static final String KEY_ISGOOUTLINE = "isgooutline";

    public static final String KEY_PRIZEID = "prizeid";

    public static final String KEY_PLATFORM_ID = "order_platform_id";
    public static final String KEY_ORDER_ID = "order_id";

    public static final String KEY_PRIZERULEID = "prizeruleid";

    /**
     * Pay type that onCreate passes to startPay. Nothing in this class changes it from 0.
     */
    public int payType = 0;
    /**
     * Set only on the non-isyiqiwen path of startPay, defaulting to true when the extra is absent.
     */
    public boolean isGoOutLine;

    public FortunePayFragment payManager;
    public MMCPayController.ServiceContent sc;
    public String importtype;
    public String shopname;
    public String shopcontent;
    public String serviceid;
    public String prizeruleId;


    /**
     * Copies the launch intent, so every result returns the caller's original extras without
     * changing the object getIntent() returns.
     */
    public final Intent getResultIntent() {
        Intent intent = getIntent();
        return new Intent(intent);
    }

    public final void startPay(int type) {
        Intent intent = getIntent();
        boolean isyiqiwen = intent.getBooleanExtra(KEY_ISYIQIWEN, false);
        // The flag defaults to false, so when it is absent the product path runs.
        if (!isyiqiwen) {
            this.sc = intent.getParcelableExtra(KEY_SERVICE_CONTENT);
            this.serviceid = intent.getStringExtra(KEY_SERVICE_ID);
            this.importtype = intent.getStringExtra(KEY_IMPORTTYPE);
            this.shopname = intent.getStringExtra(KEY_SHOPNAME);
            this.shopcontent = intent.getStringExtra(KEY_SHOPCONTENT);

            String fingerprint = intent.getStringExtra(KEY_FINGERPRINT);
            String sku = intent.getStringExtra(KEY_SKU);
            // Price defaults to 10 when the caller passes none.
            float price = intent.getFloatExtra(KEY_PRICE, 10);
            String prizeid = intent.getStringExtra(KEY_PRIZEID);
            prizeruleId = intent.getStringExtra(KEY_PRIZERULEID);

            isGoOutLine = intent.getBooleanExtra(KEY_ISGOOUTLINE, true);

            // fingerprint, price, prizeid and prizeruleId may be absent. A missing required field
            // instead closes the screen without setting a result or starting a payment.
            if (sc == null || serviceid == null || sku == null || importtype == null || shopname == null || shopcontent == null) {
                finish();
                return;
            }

            payManager.pay(isGoOutLine, this, serviceid, sc, sku, importtype, shopname, shopcontent, price, fingerprint, type, prizeid, prizeruleId);
        } else {
            this.serviceid = intent.getStringExtra(KEY_SERVICE_ID);
            // Platform id defaults to 1 when absent. Unlike the product path, no extra here is
            // checked for null before pay is called.
            int platformId = intent.getIntExtra(KEY_PLATFORM_ID, 1);
            String orderId = intent.getStringExtra(KEY_ORDER_ID);
            prizeruleId = intent.getStringExtra(KEY_PRIZERULEID);
            this.sc = intent.getParcelableExtra(KEY_SERVICE_CONTENT);
            payManager.pay(this, sc, serviceid, platformId, orderId, prizeruleId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1000 ends the screen as cancelled. Every other result goes to the pay
        // fragment so it can carry on its payment flow.
        if (resultCode == 1000) {
            setResult(Activity.RESULT_CANCELED, getResultIntent());
            finish();
        } else {
            payManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED, getResultIntent());
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helper's object is cast to FortunePayFragment. It must be created and given this
        // listener before startPay uses payManager.
        payManager = (FortunePayFragment) getVersionHelper().getPayVersionManager(this);
        payManager.onCreate(savedInstanceState);
        payManager.setVersionPayListener(this);
        startPay(payType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the pay fragment after the activity's own teardown.
        payManager.onDestroy();
    }

    @Override
    public void onPayCancel() {
        Toast.makeText(this, R.string.dramevex_pay_cancel, Toast.LENGTH_LONG).show();
        setResult(Activity.RESULT_CANCELED, getResultIntent());
        finish();
    }

    @Override
    public void onPayFailture() {
        Toast.makeText(this, R.string.dramevex_pay_fail, Toast.LENGTH_LONG).show();
        setResult(Activity.RESULT_CANCELED, getResultIntent());
        finish();
    }

    @Override
    public void onPaySuccess(String productId) {
        String tag = LogUtil.TAG;
        // Only success returns RESULT_OK, again with a copy of the launch intent.
        setResult(Activity.RESULT_OK, getResultIntent());
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
