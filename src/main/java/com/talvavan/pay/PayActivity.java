package com.talvavan.pay;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.gm.GmPayFragment;
import com.talvavan.pay.model.PayParams;

/**
 * The pay screen that PayParams.startPay* opens: it shows the Google Play pay page when the
 * intent asks for Google Pay, else the pay-channel page, each given the intent's extras (the
 * PayParams among them). The page sets this screen's result ("pay_status", "pay_order_data")
 * and closes it.
 */
public class PayActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (extras == null || extras.getSerializable(PayParams.COM_MMC_PAY_INTENT_PARAMS) == null) {
            finish();
            return;
        }
        boolean isGoogle = extras.getBoolean(PayParams.COM_MMC_PAY_IS_GOOGLE_PAY, false);
        Fragment page = isGoogle ? new GmPayFragment() : new PayFragment();
        page.setArguments(extras);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
    }

    /** Coming back (from a pay app or page), the pay-channel page re-checks its order (PayFragment.onRestart). */
    @Override
    protected void onRestart() {
        super.onRestart();
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page instanceof PayFragment) ((PayFragment) page).onRestart();
        }
    }

    /** The coupon picker, started from this screen (PayFragment.openCouponPicker), hands its choice to the pay-channel page. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page instanceof PayFragment) page.onActivityResult(requestCode, resultCode, data);
        }
    }
}
