/*
 * Hosts PayCouponFragment below a top bar titled with the coupon title string. The intent's extras
 * become the fragment's arguments, so whatever the caller put in the intent is what the fragment
 * reads. When a coupon is chosen, the fragment sets this activity's result and finishes it.
 */
package com.talvavan.pay.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talvavan.pay.R;

import oms.mmc.widget.MMCTopBarView;
import ui.base.BaseFragmentActivity;

public class PayCouponActivity extends BaseFragmentActivity {

    public PayCouponFragment couponFragment;
    public MMCTopBarView topBar;
    private void setupTopBar() {
        topBar.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topBar.getTopTextView().setText(R.string.pay_activity_coupon_title);
        topBar.getRightButton().setVisibility(View.GONE);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_main_activity);
        topBar = findViewById(R.id.pay_top_bar);
        setupTopBar();
        Bundle arguments = getIntent().getExtras();
        couponFragment = (PayCouponFragment) Fragment.instantiate(getActivity(), PayCouponFragment.class.getName(), arguments);
        replaceFragmentNo(R.id.pay_container, couponFragment);
    }
}
