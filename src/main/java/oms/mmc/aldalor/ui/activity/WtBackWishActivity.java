/*
 * Takes a "suixi" payment for a wish, with the amount chosen from six preset price buttons.
 * initButtons collects the buttons in a fixed order, and initPriceOptions pairs each one by index
 * with a price and a service id from two string arrays, selecting the first by default.
 * optionClickListener switches the selection, and payBackWish sends the chosen amount to
 * PayManager. The result comes back through onActivityResult to onSuccess, which closes the
 * screen.
 */
package oms.mmc.aldalor.ui.activity;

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

import app.dramevex.FortunePayFragment;

import oms.mmc.centerservice.manage.pay.PayManager;
import oms.mmc.centerservice.manage.pay.PayResultListener;
import oms.mmc.aldalor.R;
import oms.mmc.WishingTree.wrapper.pay.WishReturnPayWrapper;

import wishbase.BaseWishActivity;

import app.wish.WishStatEvents;

public class WtBackWishActivity extends BaseWishActivity implements View.OnClickListener, PayResultListener
{
    /**
     * Option buttons in initButtons order; index i matches entry i of the price and service id
     * arrays.
     */
    public ArrayList<Button> buttons = new ArrayList<Button>();
    public int selectedPrice;
    public String selectedServiceId;
    /**
     * Maps a button's view id to its price and service id, so the click listener can look up the
     * option from the clicked view.
     */
    public HashMap<Integer,ServiceOption> priceMap;
    /**
     * Payment wrapper taken from the intent; payBackWish writes the chosen service id and price
     * into it.
     */
    public WishReturnPayWrapper wrapper;

    @Override
    public void initLeftButton(Button leftButton) {
        leftButton.setBackgroundResource(R.drawable.dramevex_default_back);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initTitle(TextView title) {
        title.setText(R.string.aldalor_backwish_succ);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PayManager.handlePayResult(this, requestCode, resultCode, data, this);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel and xisui views are bound to this listener, so any id other than cancel
        // starts payment; the price buttons use optionClickListener instead.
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
        wrapper = (WishReturnPayWrapper) getIntent().getSerializableExtra("payReturnWishInfoWrapper");

        // initButtons must run first, because initPriceOptions indexes into the filled buttons
        // list.
        initButtons();
        initPriceOptions();
    }

    public void initPriceOptions() {
        String[] serviceIdGroup =
                getActivity().getApplication().getApplicationContext().getResources().getStringArray(R.array.xys_hy_sx_service_id);
        String[] priceGroup =
                getActivity().getApplication().getApplicationContext().getResources().getStringArray(R.array.xys_hy_sx_price);
        priceMap = new HashMap<Integer,ServiceOption>();
        // Loops over the price array, so that array may hold at most six entries (one per button),
        // the service id array must be at least as long, and each price must parse as an integer.
        for (int i = 0; i < priceGroup.length; i++) {
            ServiceOption serviceOption = new ServiceOption(Integer.valueOf(priceGroup[i]),serviceIdGroup[i]);
            priceMap.put(buttons.get(i).getId(), serviceOption);
        }

        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setOnClickListener(optionClickListener);
            // Only the first button starts selected, matching the default price and service id set
            // below.
            if (i == 0) {
                buttons.get(0).setSelected(true);
            } else {
                buttons.get(i).setSelected(false);
            }
        }

        selectedPrice = Integer.valueOf(priceGroup[0]);
        selectedServiceId = serviceIdGroup[0];
    }

    public void initButtons() {
        buttons.add((Button) findView(R.id.aldalor_backwish_6));
        buttons.add((Button)findView(R.id.aldalor_backwish_18));
        buttons.add((Button)findView(R.id.aldalor_backwish_30));
        buttons.add((Button)findView(R.id.aldalor_backwish_68));
        buttons.add((Button)findView(R.id.aldalor_backwish_168));
        buttons.add((Button)findView(R.id.aldalor_backwish_188));

        bindClick(R.id.aldalor_backwish_cancel,this);
        bindClick(R.id.aldalor_backwish_xisui,this);
    }

    public View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clears every button before selecting the clicked one, so exactly one stays
            // highlighted.
            for(Button btn:buttons) {
                btn.setSelected(false);
            }
            int id = v.getId();
            selectedPrice = priceMap.get(id).getPrice();
            selectedServiceId = priceMap.get(id).getServiceId();
            v.setSelected(true);
        }
    };

    /**
     * Sends one fixed product with type "suixi" and the chosen price as _amount, and sets the same
     * price as the custom amount; for example, picking the third button pays priceGroup[2].
     */
    public final void payBackWish() {
        wrapper.setServiceId(selectedServiceId);
        wrapper.setPrice(selectedPrice);
        onEvent(WishStatEvents.WT_BACKWISH_XISUI_CLICK, "心愿树-我的愿望-还愿-随喜功德 价格:"+selectedPrice);
        PayParams.Products products = new PayParams.Products();
        products.setId("100160019");
        JsonObject parameters = new JsonObject();
        parameters.addProperty("type", "suixi");
        parameters.addProperty("_amount", String.valueOf(selectedPrice));
        products.setParameters(parameters);
        RecordModel data = new RecordModel();
        PayParams payParams = PayParams.genPayParams(this, FortunePayFragment.APP_ID_V3,
                "wishingtree", "user", data, Collections.singletonList(products));
        payParams.setCustomAmount((float) selectedPrice);
        PayManager.goPay(this, payParams);
    }

    @Override
    public void onSuccess(String aliResult, String weixinResult) {
       finish();
    }

    @Override
    public void onFail() {

    }

    /**
     * Price and service id for one option button, built from matching entries of the two arrays.
     */
    public static class ServiceOption{
        public int price;
        public String serviceId;

        public int getPrice() {
            return price;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public ServiceOption(int price,String serviceId){
            this.price = price;
            this.serviceId = serviceId;
        }
    }
}
