/*
 * Lets the user pick one of six preset amounts and pay it as an offering for a wish. Prices and
 * service IDs come from two parallel string-array resources and are matched to the buttons by the
 * order in collectAmountButtons. A map from button view ID to price and service ID turns a tap
 * into the current selection. The pay button copies that selection into the wrapper from the
 * intent and starts payment through BaZiProducts, and a successful result closes the screen.
 */
package oms.mmc.WishingTree.UI.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import oms.mmc.WishingTree.R;
import oms.mmc.WishingTree.wrapper.pay.WishReturnPayWrapper;

import lib.modules.bazi.core.feature.pay.BaZiProducts;
import lib.modules.bazi.core.feature.pay.BaziViewCallback;
import lib.modules.wishing.ui.base.WishBaseActivity;
import lib.modules.wishing.util.WishStatKeys;

public class WtBackWishActivity extends WishBaseActivity implements View.OnClickListener, BaziViewCallback {

    /**
     * Holds the current selection; initAmountOptions presets both fields to the first array entry.
     */
    public int selectedPrice;
    public String selectedServiceId;
    /**
     * Keyed by button view ID, so the click listener can find a button's option from the clicked
     * view.
     */
    public HashMap<Integer, ServiceOption> serviceOptions;
    /**
     * Read from the intent in onCreate; payBackWish writes the chosen service ID and price into
     * it.
     */
    public WishReturnPayWrapper returnPayWrapper;

    /**
     * Single choice: every button is deselected before the tapped one is selected and its option
     * stored.
     */
    public View.OnClickListener amountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (Button button : amountButtons) {
                button.setSelected(false);
            }
            ServiceOption option = serviceOptions.get(v.getId());
            selectedPrice = option.getPrice();
            selectedServiceId = option.getServiceId();
            v.setSelected(true);
        }
    };

    public ArrayList<Button> amountButtons = new ArrayList<Button>();

    @Override
    public void setupLeftButton(Button leftButton) {
        leftButton.setBackgroundResource(R.drawable.dramevex_default_back);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void setupTitle(TextView titleView) {
        titleView.setText(R.string.aldalor_backwish_succ);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BaZiProducts.handlePayResult(requestCode, resultCode, data, this);
    }

    @Override
    public void onClick(View v) {
        // Views bound to this listener are the cancel button and the pay button, so any click
        // other than cancel starts payment.
        if (v.getId() == R.id.aldalor_backwish_cancel) {
            finish();
        } else {
            payBackWish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTopView(true);
        setContentView(R.layout.aldalor_activity_backwish);

        returnPayWrapper = (WishReturnPayWrapper) getIntent().getSerializableExtra("payReturnWishInfoWrapper");

        // Order matters: initAmountOptions indexes amountButtons by position, so the buttons must
        // be collected first.
        collectAmountButtons();
        initAmountOptions();
    }

    @Override
    public void onSuccess(String listId, String wishId) {
        finish();
    }

    @Override
    public void onFail() {
    }

    public void initAmountOptions() {
        // Parallel arrays: entry i of the prices, entry i of the service IDs and the i-th
        // collected button form one option.
        String[] service_ids = getActivity().getApplication().getApplicationContext().getResources().getStringArray(R.array.xys_hy_sx_service_id);
        String[] prices = getActivity().getApplication().getApplicationContext().getResources().getStringArray(R.array.xys_hy_sx_price);
        this.serviceOptions = new HashMap<Integer, ServiceOption>();
        for (int i = 0; i < prices.length; i++) {
            ServiceOption option = new ServiceOption(Integer.valueOf(prices[i]), service_ids[i]);
            this.serviceOptions.put(this.amountButtons.get(i).getId(), option);
        }

        for (int i = 0; i < this.amountButtons.size(); i++) {
            this.amountButtons.get(i).setOnClickListener(amountClickListener);
            if (i == 0) {
                this.amountButtons.get(0).setSelected(true);
            } else {
                this.amountButtons.get(i).setSelected(false);
            }
        }
        // Matches the first button being preselected above, so paying without a tap uses the first
        // option.
        this.selectedPrice = Integer.valueOf(prices[0]);
        this.selectedServiceId = service_ids[0];
    }

    /**
     * The order of these additions decides which array entry each button is paired with.
     */
    public void collectAmountButtons() {
        this.amountButtons.add((Button) findView(R.id.aldalor_backwish_6));
        this.amountButtons.add((Button) findView(R.id.aldalor_backwish_18));
        this.amountButtons.add((Button) findView(R.id.aldalor_backwish_30));
        this.amountButtons.add((Button) findView(R.id.aldalor_backwish_68));
        this.amountButtons.add((Button) findView(R.id.aldalor_backwish_168));
        this.amountButtons.add((Button) findView(R.id.aldalor_backwish_188));

        bindClick(R.id.aldalor_backwish_cancel, this);
        bindClick(R.id.aldalor_backwish_xisui, this);
    }

    public final void payBackWish() {
        returnPayWrapper.setServiceId(this.selectedServiceId);
        returnPayWrapper.setPrice(selectedPrice);
        onEvent(WishStatKeys.WT_BACKWISH_XISUI_CLICK, "许愿树-我的愿望-还愿-随喜功德 价格:" + String.valueOf(selectedPrice));
        PayParams.Products serviceContent = new PayParams.Products();
        // The product ID is fixed; the chosen amount goes only into the parameters and the custom
        // amount.
        serviceContent.setId("100160019");

        JsonObject body = new JsonObject();
        body.addProperty("type", "suixi");
        // Sent as a string here and as a float in setCustomAmount; for example, a selected price
        // of 30 gives "30" in the body and 30.0f as the custom amount.
        body.addProperty("_amount", String.valueOf(this.selectedPrice));
        serviceContent.setParameters(body);

        PayParams payParam = PayParams.genPayParams(this,
                "YOUR_PAY_APP_ID",
                "wishingtree",
                "user",
                new RecordModel(),
                Collections.singletonList(serviceContent));
        payParam.setCustomAmount((float) selectedPrice);
        BaZiProducts.goPay(this, payParam);
    }

    /**
     * One preset entry pairing an integer price with its service ID, built from the resource
     * arrays.
     */
    public static class ServiceOption {

        public int price;
        public String serviceId;

        public ServiceOption(int price, String serviceId) {
            this.price = price;
            this.serviceId = serviceId;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }
    }
}
