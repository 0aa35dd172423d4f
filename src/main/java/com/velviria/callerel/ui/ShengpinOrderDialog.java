/*
 * Collects a buyer's name, phone, area, address and quantity for one physical goods item in a
 * popup window, then submits them as an order. The constructor sets the layout, starts an
 * asynchronous price request and binds the views; the price callback and bindViews each check for
 * the other having run first. Area parts and an area id reach the dialog only through the public
 * setters, and setAreaResult then shows their concatenation. On submit, after validation, the
 * fields go to the server and the URL from a successful reply opens in WebBrowserActivity.
 */
package com.velviria.callerel.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.model.HttpParams;
import com.velviria.callerel.R;
import com.velviria.callerel.activity.WebBrowserActivity;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;
import com.velviria.callerel.view.NumberPickerView;
import com.velviria.callerel.widget.BasePopWindow;

import org.json.JSONException;
import org.json.JSONObject;

import app.http.callback.StringCallback;
import app.core.AppPreferences;
import app.core.CbgEvents;
import app.core.CbgNavigator;
import app.core.GoodsApi;
import app.http3.ApiResponse;
import app.data.response.CbgResponse;
import app.data.response.CbgResponseParser;

public class ShengpinOrderDialog extends BasePopWindow implements View.OnClickListener {
    public Activity activity;
    public ShengPinBaseInfo shopInfo;
    public ImageView closeButton;
    public TextView goodPriceTv;
    public TextView goodsNameTv;
    public NumberPickerView numberPicker;
    public EditText userNameEdt;
    public EditText userPhoneEdt;
    public EditText userAreaEdt;
    public EditText userAddressEdt;
    public Button commitButton;
    public String goodsName;

    public String fullArea;
    public String country;
    public String province;
    public String city;
    public String district;
    public int areaId;

    /**
     * Stays 0 until the price reply arrives; optInt also yields 0 when the reply has no price key.
     */
    public int price;


    public ShengpinOrderDialog(Activity activity, ShengPinBaseInfo shopInfo) {
        super(activity);
        this.activity = activity;
        this.shopInfo = shopInfo;
        setContentView(activity, R.layout.cbg_shengpin_order_dialog);
        // Called before bindViews, so the price callback cannot assume the views exist yet.
        loadPrice();
        bindViews();
    }


    public final void loadPrice() {
        goodsName = shopInfo.getGoods_name();
        GoodsApi.getInstance(activity).getGoodShengPinShiWuPrice(shopInfo.getGoods_shop_id(), new StringCallback() {
            @Override
            public void onCacheSuccess(ApiResponse<String> response) {
                super.onCacheSuccess(response);
                // A cached reply is handled exactly like a network one, so the price may be set
                // twice, first from cache and then from the server.
                onSuccess(response);
            }

            @Override
            public void onError(ApiResponse<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                // Only a success status is parsed; the content string holds a JSON object whose
                // data object carries the integer price. A parse failure is logged and leaves
                // price unchanged.
                CbgResponse res = CbgResponseParser.convert(response.body());
                if(res.isSuccess()){
                    try {
                        JSONObject data = new JSONObject(res.getContent());
                        JSONObject content = data.optJSONObject("data");
                        price = content.optInt("price");
                        if(goodPriceTv != null){
                            goodPriceTv.setText(price+"");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final void bindViews() {
        closeButton = getContentView().findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        goodsNameTv = getContentView().findViewById(R.id.goods_name_tv);
        goodsNameTv.setText(goodsName);
        goodPriceTv = getContentView().findViewById(R.id.good_price_tv);
        if(price != 0){
            goodPriceTv.setText(price);
        }
        numberPicker = getContentView().findViewById(R.id.good_buy_num_picker);
        // Caps the quantity at 99; a quantity of 0 is rejected on submit.
        numberPicker.setMaxValue(99);
        userNameEdt = getContentView().findViewById(R.id.user_name_tv);
        userPhoneEdt = getContentView().findViewById(R.id.user_phone_tv);
        userAreaEdt = getContentView().findViewById(R.id.user_area_edt);
        userAreaEdt.setOnClickListener(this);
        userAddressEdt = getContentView().findViewById(R.id.user_adress_edt);
        userAddressEdt.setOnClickListener(this);
        commitButton = getContentView().findViewById(R.id.gongqingdaojia_order_commit_btn);
        commitButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close) {
            CbgEvents.tianxiexinxiYeEvent(activity,"关闭");
            dismiss();
        } else if (id == R.id.gongqingdaojia_order_commit_btn) {
            CbgEvents.tianxiexinxiYeEvent(activity,"提交订单");
            // All inputs are read trimmed, so whitespace-only entries count as empty.
            int buyNum = numberPicker.getNumText();
            String userName = userNameEdt.getText().toString().trim();
            String userPhone = userPhoneEdt.getText().toString().trim();
            String userArea = userAreaEdt.getText().toString().trim();
            String userAddress = userAddressEdt.getText().toString().trim();
            // Any empty field or a zero quantity shows a tip toast and sends nothing.
            if(TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPhone) || TextUtils.isEmpty(userArea) || TextUtils.isEmpty(userAddress) || buyNum == 0){
                Toast.makeText(activity,activity.getResources().getString(R.string.cbg_order_shiwu_tip),Toast.LENGTH_SHORT).show();
                return;
            }
            HttpParams params = new HttpParams();
            params.put("consignee",userName);
            params.put("phone",userPhone);
            params.put("shop_goods_id",shopInfo.getGoods_shop_id());
            params.put("buy_number",buyNum);
            params.put("shop_order_channel", AppPreferences.getShopChannel(activity));
            params.put("address",userAddress);
            // areaId, country, province, city and district come only from the setters; areaId
            // stays 0 and the strings stay null if the setters were never called.
            params.put("area",areaId);
            params.put("country",country); //国家
            params.put("province",province); //省
            params.put("city",city); //市
            params.put("district",district); //区
            GoodsApi.getInstance(activity).getShangChengShiWuUrl(params, new StringCallback() {
                @Override
                public void onError(ApiResponse<String> response) {
                    super.onError(response);
                    Toast.makeText(activity,activity.getResources().getString(R.string.cbg_network_err),Toast.LENGTH_SHORT).show();
                }

                // Set only when the server replies with a failure status; each submit creates a
                // new callback, so the flag starts false for every attempt.
                private boolean rejected;

                // Dismisses after every outcome except a failure status from the server, which
                // leaves the form open so the entered data can be resubmitted.
                @Override
                public void onFinish() {
                    super.onFinish();
                    if(!rejected){
                        dismiss();
                    }
                }

                @Override
                public void onSuccess(ApiResponse<String> response) {
                    CbgResponse res = CbgResponseParser.convert(response.body());
                    if(res.isSuccess()){
                        try {
                            JSONObject data = new JSONObject(res.getContent());
                            // Unlike the price reply, getJSONObject here throws when data is
                            // missing, so that case is logged and the dialog still closes in
                            // onFinish without opening a page.
                            JSONObject dataObj = data.getJSONObject("data");
                            String urlStr = dataObj.optString("url");
                            CbgEvents.tianxiexinxiYeEvent(activity,"提交成功");
                            // Opens the returned URL in WebBrowserActivity, passing goodsName; the
                            // dialog then closes in onFinish.
                            WebBrowserActivity.goBrowser(activity,urlStr,null,goodsName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        rejected = true;
                        Toast.makeText(activity,activity.getResources().getString(R.string.cbg_network_err),Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else if (id == R.id.user_area_edt) {
            // Only starts the address selector; the chosen area has to come back through the
            // setters and setAreaResult.
            CbgNavigator.goToAddressSelector(activity);
        }
    }

    /**
     * Each setter stores one area part without updating the field text; setAreaResult has to be
     * called after the last one.
     */
    public void setAreaId(int areaId){
        this.areaId = areaId;
    }

    public void setCountryStr(String countryStr){
        this.country = countryStr;
    }

    public void setProvinceStr(String provinceStr){
        this.province = provinceStr;
    }

    public void setCityStr(String cityStr){
        this.city = cityStr;
    }

    public void setDistrictStr(String districtStr){
        this.district = districtStr;
    }

    public void setAreaResult(){
        // Joins the parts with no separator, so A, B, C and D give ABCD.
        fullArea = country+province+city+district;
        // Guards against being called before bindViews has found the field.
        if(userAreaEdt != null){
            userAreaEdt.setText(fullArea);
        }
    }

}
