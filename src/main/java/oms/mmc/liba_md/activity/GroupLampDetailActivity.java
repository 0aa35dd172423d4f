/*
 * Shows one group lamp passed in the intent, lets the user pick one of four durations, pays for
 * it, and registers the lamps with the server once payment succeeds. onCreate reads the model and
 * builds the screen in initView, where the radio group sets selectedPayIndex and the pay button
 * passes that index to doPay. doPay fills lampOrders with one order per lamp id and hands the
 * request to the SDK's click handler. onActivityResult later reads lampOrders back, so doPay must
 * run first. The first back press may show a VIP dialog instead of leaving.
 */
package oms.mmc.liba_md.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvavan.pay.model.CouponModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;
import com.lzy.okgo.callback.StringCallback;
import app.http3.ApiResponse;

import com.common.util.TimeUtils;

import app.login.MsgHandler;

import java.util.ArrayList;
import java.util.List;

import app.activity3.BaseActivity;

import image.loader.ImageLoader2;

import oms.mmc.liba_md.MDMainActivity;
import oms.mmc.liba_md.R;
import com.talvavan.mingdeng.model.GroupLampModel;
import oms.mmc.liba_md.model.QiFuLampOrder;
import oms.mmc.liba_md.view.ShapeFlowView;
import oms.mmc.liba_md.view.VerticalTextView;
import oms.mmc.liba_md.view.VipJoinView;

import app.lib.config.KeyHelper;
import app.lib.pay.PayHelper;
import app.lib.lamp.LampSdk;
import app.lib.lamp.util.Analytics;
import app.lib.lamp.util.LampApi;
import oms.mmc.liba_md.LampConfig;
import app.lib.lamp.ui.LampInfoDialog;
import app.lib.lamp.ui.LoadingDialog;
import app.lib.lamp.ui.PrizeHelper;
import app.lib.lamp.ui.ShapeEntity;
import app.lib.lamp.ui.ShapeParticle;
import app.lib.lamp.ui.VipDialog;

public class GroupLampDetailActivity extends BaseActivity
{
    /**
     * Read once from the "lamp" intent extra; every other method assumes it is non-null because
     * onCreate finishes early otherwise.
     */
    private GroupLampModel lampModel;
    private ImageView      lampImageView;
    private ShapeFlowView  shapeFlowView;
    /**
     * Position shared by the four radio buttons, lampModel.getPays() and the four comma-separated
     * pay ids, so those lists must line up by index. Starts at 3, the fourth option, unless a pays
     * entry is marked default.
     */
    private int            selectedPayIndex = 3;
    /**
     * Filled by doPay and read after payment in onActivityResult; it stays empty until a pay
     * attempt has been built.
     */
    private List<QiFuLampOrder> lampOrders = new ArrayList<>();

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfmd_group_detail_activity);
        lampModel = (GroupLampModel) getIntent().getSerializableExtra("lamp");
        // Finishing and returning before initView keeps the views and click handlers from ever
        // seeing a null model.
        if (lampModel == null)
        {
            finish();
            return;
        }
        initView();
        Analytics.onEvent("qfmd_lamp_group_detail", "进入：" + lampModel.getName());
    }

    private void initView()
    {
        lampImageView = (ImageView) findViewById(R.id.qfmdDetailLampView);
        ImageLoader2.getInstance()
                .loadUrlImage(this, lampModel.getLampImageUrl(), lampImageView, R.drawable.qifu_lamp_default);

        findViewById(R.id.qfmdTitleLeftView).setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                finish();
            }
        });
        ImageView imageView = (ImageView) findViewById(R.id.qifu_qingdeng_bg_hua);
        // On Huawei builds this screen swaps the flower background, and further down it also hides
        // the effects button.
        if (LampSdk.getInstance().isHuawei()) {
            imageView.setBackgroundResource(R.drawable.lj_md_lamp_bg);
        }
        TextView tvTitleName = (TextView) findViewById(R.id.qfmdTitleNameView);
        tvTitleName.setText(lampModel.getName());
        ImageView imageViewM = (ImageView) findViewById(R.id.qfmdMainTopBg);
        imageViewM.setBackgroundResource(R.drawable.qifu_main_top_bg2);

        TextView rightView = (TextView) findViewById(R.id.qfmdTitleRightView);
        rightView.setText(R.string.md_gongxiao);
        if (LampSdk.getInstance().isHuawei()) {
            rightView.setVisibility(View.GONE);
        }
        rightView.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                LampInfoDialog infoDialog = new LampInfoDialog(GroupLampDetailActivity.this);
                // The dialog shows the model's profile, description, effect and target text.
                infoDialog.setData(lampModel.getProfile(), lampModel.getDesc(), lampModel.getEffect(),
                        lampModel.getTarget());
                infoDialog.show();
                Analytics.onEvent("明灯_灯_功效：qfmd_lamp_detail_gongxiao", "功效弹窗");
            }
        });

        // 初始化 lizi
        shapeFlowView = (ShapeFlowView) findViewById(R.id.qfmdDetailLiZi);
        // Ten particles, each made with a random value in [0, 60) and 0.5f, are prepared for the
        // flow view.
        List<ShapeEntity> entityList = new ArrayList<>();
        if (entityList.size() <= 0)
        { // 初始化粒子
            int size = 10;
            for (int i = 0; i < size; i++)
            {
                entityList.add(new ShapeParticle(Math.random() * 60, 0.5f, shapeFlowView));
            }
        }
        List<ShapeEntity> shapeEntity1 = shapeFlowView.getShapeEntity();
        if (shapeEntity1 != null) {
            // The new list is installed and started only when the view already holds a non-null
            // list that is empty or has more than ten entries; a null list or one with one to ten
            // entries is left running as is.
            if (shapeEntity1.size() > 10 || shapeEntity1.size() <= 0) {
                shapeFlowView.setShapeEntity(entityList);
                shapeFlowView.start();
            }
        }

        VerticalTextView tvDesc = (VerticalTextView) findViewById(R.id.qfmdDetailGongXiao);
        tvDesc.setFirstHighLight(true);
        tvDesc.setText(getString(R.string.qfmd_key_shiyong2).concat(lampModel.getTarget()));
        TextView tvTip = (TextView) findViewById(R.id.qfmdDetailTip);
        String s = getString(R.string.qfmd_tips_add_time, lampModel.getName());
        SpannableString ss = new SpannableString(s);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#fa3e23"));
        // Colors everything from index 5 up to two characters before the end. For a 20-character
        // tip, characters 5 through 17 turn red and the first five and last two keep the default
        // color.
        ss.setSpan(span, 5, s.length() - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvTip.setText(ss);

        findViewById(R.id.qfmdDetailPayButton).setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // The SDK must supply exactly four pay ids separated by commas, one per duration.
                // With "a,b,c,d" and selectedPayIndex 1, doPay gets "b". An empty or wrongly sized
                // value only shows a toast.
                String payidStr = LampSdk.getInstance().getPayid();
                if (TextUtils.isEmpty(payidStr))
                {
                    Toast.makeText(GroupLampDetailActivity.this, "请设置正确的付费点", Toast.LENGTH_SHORT).show();
                    return;
                }
                String[] payids = payidStr.split(",");
                if (payids.length != 4)
                {
                    Toast.makeText(GroupLampDetailActivity.this, "请设置正确的付费点", Toast.LENGTH_SHORT).show();
                    return;
                }
                String appidv3 = LampSdk.getInstance().getAppidV3();
                // A v3 product id is also required, because doPay passes it to
                // PayParams.genPayParams.
                if (TextUtils.isEmpty(appidv3))
                {
                    Toast.makeText(GroupLampDetailActivity.this, "请设置正确的v3产品id", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The same index picks both the pays entry and its pay id, so the model's pays
                // list and the SDK's pay ids must list durations in the same order.
                doPay(lampModel.getPays().get(selectedPayIndex), payids[selectedPayIndex]);
                Analytics.onEvent(getApplicationContext(), "明灯_灯_前往点灯：v1024_qfmd_qingdengge_diandeng_diandeng");
            }
        });

        RadioGroup rg = (RadioGroup) findViewById(R.id.radioGroup_lamp);
        // This listener is registered before the default button is checked below, so that
        // programmatic check also runs it and sends the matching analytics event.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId)
            {

                if (checkedId == R.id.radio_1)
                {
                    selectedPayIndex = 0;
                    Analytics.onEvent(getApplicationContext(), "明灯_灯_30天：v1024_qfmd_qingdengge_diandeng_30");
                }
                else if (checkedId == R.id.radio_2)
                {
                    selectedPayIndex = 1;
                    Analytics.onEvent(getApplicationContext(), "明灯_灯_90天：v1024_qfmd_qingdengge_diandeng_90");
                }
                else if (checkedId == R.id.radio_3)
                {
                    selectedPayIndex = 2;
                    Analytics.onEvent(getApplicationContext(), "明灯_灯_1年：v1024_qfmd_qingdengge_diandeng_1y");
                }
                else if (checkedId == R.id.radio_4)
                {
                    selectedPayIndex = 3;
                    Analytics.onEvent(getApplicationContext(), "明灯_灯_3年：v1024_qfmd_qingdengge_diandeng_3y");
                } else {
                    // An id that matches none of the four buttons leaves selectedPayIndex
                    // unchanged.
                    return;
                }

            }
        });

        // The first pays entry whose default_pay is the string "true" wins; with none marked, the
        // index stays at 3.
        for (int i =0; i < lampModel.getPays().size(); i++) {
            if (lampModel.getPays().get(i).getDefault_pay() != null && "true".equals(lampModel.getPays().get(i).getDefault_pay())) {
                selectedPayIndex = i;
                break;
            }
        }
        // Checking a button here fires the listener above, which sets the same index again. An
        // index outside 0 to 3 checks no button.
        switch (selectedPayIndex) {
            case 0:
                ((RadioButton) findViewById(R.id.radio_1)).setChecked(true);
                break;
            case 1:
                ((RadioButton) findViewById(R.id.radio_2)).setChecked(true);
                break;
            case 2:
                ((RadioButton) findViewById(R.id.radio_3)).setChecked(true);
                break;
            case 3:
                ((RadioButton) findViewById(R.id.radio_4)).setChecked(true);
                break;
        }

        TextView vip1 = (TextView) findViewById(R.id.tv_vip_price1);
        TextView vip2 = (TextView) findViewById(R.id.tv_vip_price2);
        TextView vip3 = (TextView) findViewById(R.id.tv_vip_price3);
        TextView vip4 = (TextView) findViewById(R.id.tv_vip_price4);
        RadioButton radioButton1 = (RadioButton) findViewById(R.id.radio_1);
        RadioButton radioButton2 = (RadioButton) findViewById(R.id.radio_2);
        RadioButton radioButton3 = (RadioButton) findViewById(R.id.radio_3);
        RadioButton radioButton4 = (RadioButton) findViewById(R.id.radio_4);
        // Groups of 2, 3 or 5 lamps each have a four-entry product id array; entries 0 to 3 match
        // the 30 day, 90 day, 1 year and 3 year buttons for both the regular and VIP price. Any
        // other group size hides the VIP prices and keeps the buttons' layout text.
        if (lampModel.getLampIds().size() == 2) {
            String[] Ids = LampConfig.MING_DENG_GROUP_2_PRODUCT_ID;
            vip1.setText("￥" + LampConfig.getVipPrice(this, Ids[0]));
            vip2.setText("￥" + LampConfig.getVipPrice(this, Ids[1]));
            vip3.setText("￥" + LampConfig.getVipPrice(this, Ids[2]));
            vip4.setText("￥" + LampConfig.getVipPrice(this, Ids[3]));
            radioButton1.setText("30天 ￥" + LampConfig.getPrice(this, Ids[0]));
            radioButton2.setText("90天 ￥" + LampConfig.getPrice(this, Ids[1]));
            radioButton3.setText("1年 ￥" + LampConfig.getPrice(this, Ids[2]));
            radioButton4.setText("3年 ￥" + LampConfig.getPrice(this, Ids[3]));

        } else if (lampModel.getLampIds().size() == 3) {
            String[] Ids = LampConfig.MING_DENG_GROUP_3_PRODUCT_ID;
            vip1.setText("￥" + LampConfig.getVipPrice(this, Ids[0]));
            vip2.setText("￥" + LampConfig.getVipPrice(this, Ids[1]));
            vip3.setText("￥" + LampConfig.getVipPrice(this, Ids[2]));
            vip4.setText("￥" + LampConfig.getVipPrice(this, Ids[3]));
            radioButton1.setText("30天 ￥" + LampConfig.getPrice(this, Ids[0]));
            radioButton2.setText("90天 ￥" + LampConfig.getPrice(this, Ids[1]));
            radioButton3.setText("1年 ￥" + LampConfig.getPrice(this, Ids[2]));
            radioButton4.setText("3年 ￥" + LampConfig.getPrice(this, Ids[3]));

        } else if (lampModel.getLampIds().size() == 5) {
            String[] Ids = LampConfig.MING_DENG_GROUP_5_PRODUCT_ID;
            vip1.setText("￥" + LampConfig.getVipPrice(this, Ids[0]));
            vip2.setText("￥" + LampConfig.getVipPrice(this, Ids[1]));
            vip3.setText("￥" + LampConfig.getVipPrice(this, Ids[2]));
            vip4.setText("￥" + LampConfig.getVipPrice(this, Ids[3]));
            radioButton1.setText("30天 ￥" + LampConfig.getPrice(this, Ids[0]));
            radioButton2.setText("90天 ￥" + LampConfig.getPrice(this, Ids[1]));
            radioButton3.setText("1年 ￥" + LampConfig.getPrice(this, Ids[2]));
            radioButton4.setText("3年 ￥" + LampConfig.getPrice(this, Ids[3]));

        } else {
            vip1.setVisibility(View.GONE);
            vip2.setVisibility(View.GONE);
            vip3.setVisibility(View.GONE);
            vip4.setVisibility(View.GONE);
        }

        // When the SDK has VIP features switched off, the VIP prices stay hidden for every group
        // size.
        if (!LampSdk.getInstance().isOpenVipFunc()) {
            vip1.setVisibility(View.GONE);
            vip2.setVisibility(View.GONE);
            vip3.setVisibility(View.GONE);
            vip4.setVisibility(View.GONE);
        }

        VipJoinView viewById1 = (VipJoinView) findViewById(R.id.vipjoinView);
        viewById1.setText("vip免费点亮90天 ");
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The callback receives the record id of the paid order and sends the orders built by
        // doPay.
        LampConfig.handlePayResult(requestCode, resultCode, data, new LampConfig.PayResultCallback() {
            @Override
            public void onSuccess(String recordId) {
                // Without orders from doPay there is nothing to register, so the prize and server
                // steps are skipped.
                if (lampOrders == null || lampOrders.size() == 0) {
                    return;
                }

                PrizeHelper.getPrize(GroupLampDetailActivity.this, new PrizeHelper.PrizeCallback() {
                    @Override
                    public void onSuccess(CouponModel mCouponModel) {
                        // These static fields on MDMainActivity record which dialog the main
                        // screen should show and the coupon it should use.
                        MDMainActivity.showDialogType = 1;
                        MDMainActivity.mCouponModel = mCouponModel;
                    }
                });
                // A logged-in user who is not VIP sets dialog type 2.
                if (MsgHandler.getMsgHandler().isLogin() && !MsgHandler.getMsgHandler().getUserInFo().isVip()) {
                    MDMainActivity.showDialogType = 2;
                }

                // The whole order list is serialized with Gson into one JSON array and sent along
                // with the record id.
                String values = new Gson().toJson(lampOrders);
                final LoadingDialog loadingDialog = new LoadingDialog(GroupLampDetailActivity.this);
                // Not cancelable, so the user cannot close the dialog until the request's onFinish
                // dismisses it.
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                LampApi.createOrenewLamp(recordId, values, new StringCallback() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        // The click handler's paySuccess runs only if the SDK has one registered.
                        Toast.makeText(GroupLampDetailActivity.this, R.string.md_buy_success, Toast.LENGTH_SHORT).show();
                        if (LampSdk.getInstance().getMdClickHandler() != null) {
                            LampSdk.getInstance().getMdClickHandler().paySuccess(GroupLampDetailActivity.this);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingDialog.dismiss();
                        Intent broadintent = new Intent();
                        broadintent.setAction("qifumingdeng_update");
                        sendBroadcast(broadintent);
                        finish();
                    }
                });
            }

            @Override
            public void onFail() {
            }
        });
        // 支付取消的情况
        if (requestCode == 567 && data != null) {
            // A missing extra gives 0, which does not take the cancel path.
            int status = data.getIntExtra("pay_status", 0);
            // Only request code 567 with pay_status 4 goes down this path, and it runs separately
            // from handlePayResult above. PayHelper may ask to open a url, which is forwarded to
            // the SDK's click handler only if one is registered.
            if (status == 4) {
                PayHelper.payCancel(GroupLampDetailActivity.this, new PayHelper.OpenUrlCallback() {
                    @Override
                    public void openUrl(Context context, String url) {
                        if (LampSdk.getInstance().getMdClickHandler() != null) {
                            LampSdk.getInstance().getMdClickHandler().openUrl(GroupLampDetailActivity.this, url);
                        }
                    }
                });
            }
        }
    }

    /**
     * Lets the VIP dialog take over the back press at most once per screen instance.
     */
    private boolean canShowVipDialog = true;

    @Override
    public void onBackPressed() {
        // Title, message and price text come from KeyHelper, which falls back to the Chinese
        // defaults given here.
        String vipDialogTitle = KeyHelper.getInstance().getKey(this, "mingdeng_vip_dialog_title", "点亮明灯，身心光明");
        String vipDialogMsg = KeyHelper.getInstance().getKey(this, "mingdeng_vip_dialog_msg", "Vip免费点亮90天");
        String vipDialogPrice = KeyHelper.getInstance().getKey(this, "mingdeng_vip_dialog_price", "会员明灯全场7折");
        String img = "";
        // A true result from VipDialog.show uses up the one chance and consumes this back press,
        // so the next back press leaves normally. A false result keeps the flag set and leaves at
        // once.
        if (canShowVipDialog && VipDialog.show(this, vipDialogTitle, vipDialogMsg, vipDialogPrice, img)) {
            canShowVipDialog = false;
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the particle view and drops the reference once the screen is destroyed.
        if (shapeFlowView != null) {
            shapeFlowView.reset();
            shapeFlowView = null;
        }
    }

    private void doPay(GroupLampModel.PaysBean itemBean, String payID) {
        List<PayParams.Products> products = new ArrayList<>();
        RecordModel recordModel = new RecordModel();
        String recordId ="";
        // Cleared first so orders from an earlier attempt on this screen are not sent with the
        // next payment.
        lampOrders.clear();

        // Builds one product and one order per lamp id, all with the same pay id and duration.
        for (int i = 0; i < lampModel.getLampIds().size(); i++) {
            PayParams.Products product = new PayParams.Products();
            product.setId(payID);

            // 处理paymodel
            JsonObject jsonParams1 = new JsonObject();
            // Each lamp gets its own record id: "MD", the formatted current time, then a
            // five-digit random number. The factor (random * 9 + 1) lies in [1, 10), so the cast
            // gives 10000 to 99999. For example, random 0.5 gives (4.5 + 1) * 10000 = 55000.
            recordId = "MD" + TimeUtils.getNeedTime(System.currentTimeMillis()) + (int)((Math.random() * 9 + 1) * 10000);
            QiFuLampOrder qiFuLampOrder = new QiFuLampOrder();
            // Integer.parseInt throws NumberFormatException if a lamp id or the validity string is
            // not a plain integer.
            qiFuLampOrder.setLamp_id(Integer.parseInt(lampModel.getLampIds().get(i)));
            qiFuLampOrder.setList_id(recordId);
            qiFuLampOrder.setBuy_time(itemBean.getValidity());
            qiFuLampOrder.setType("create");
            lampOrders.add(qiFuLampOrder);

            jsonParams1.addProperty("_duration", Integer.parseInt(itemBean.getValidity()));
            jsonParams1.addProperty("lamp_id", lampModel.getLampIds().get(i));
            jsonParams1.addProperty("list_id", recordId);
            jsonParams1.addProperty("type", "create");
            product.setParameters(jsonParams1);
            products.add(product);
        }
        // After the loop this holds the record id of the last lamp's order, and that id is used
        // for the whole payment.
        recordModel.setId(recordId);

        PayParams payParams = PayParams.genPayParams(this, LampSdk.getInstance().getAppidV3(), "mingdeng", "unique", recordModel,products);

        // The validity string chooses the coupon rule and which of the four price product ids to
        // use. Three exact values select entries 0, 1 and 2; every other value selects entry 3.
        // Group sizes other than 2, 3 or 5 leave the price product id unset.
        if (itemBean.getValidity().equals("2592000")) {
            payParams.setCouponRule("0707006");
            if (lampModel.getLampIds().size() == 2) {
                payParams.setPriceProductId(LampConfig.MING_DENG_GROUP_2_PRODUCT_ID[0]);
            } else if (lampModel.getLampIds().size() == 3) {
                payParams.setPriceProductId(LampConfig.MING_DENG_GROUP_3_PRODUCT_ID[0]);
            } else if (lampModel.getLampIds().size() == 5) {
                payParams.setPriceProductId(LampConfig.MING_DENG_GROUP_5_PRODUCT_ID[0]);
            }
        } else if (itemBean.getValidity().equals("7776000")) {
            payParams.setCouponRule("0707007");
            if (lampModel.getLampIds().size() == 2) {
                payParams.setPriceProductId(LampConfig.MING_DENG_GROUP_2_PRODUCT_ID[1]);
            } else if (lampModel.getLampIds().size() == 3) {
                payParams.setPriceProductId(LampConfig.MING_DENG_GROUP_3_PRODUCT_ID[1]);
            } else if (lampModel.getLampIds().size() == 5) {
                payParams.setPriceProductId(LampConfig.MING_DENG_GROUP_5_PRODUCT_ID[1]);
            }
        } else if (itemBean.getValidity().equals("31536000")) {
            payParams.setCouponRule("0707008");
            if (lampModel.getLampIds().size() == 2) {
                payParams.setPriceProductId(LampConfig.MING_DENG_GROUP_2_PRODUCT_ID[2]);
            } else if (lampModel.getLampIds().size() == 3) {
                payParams.setPriceProductId(LampConfig.MING_DENG_GROUP_3_PRODUCT_ID[2]);
            } else if (lampModel.getLampIds().size() == 5) {
                payParams.setPriceProductId(LampConfig.MING_DENG_GROUP_5_PRODUCT_ID[2]);
            }
        } else {
            payParams.setCouponRule("0707009");
            if (lampModel.getLampIds().size() == 2) {
                payParams.setPriceProductId(LampConfig.MING_DENG_GROUP_2_PRODUCT_ID[3]);
            } else if (lampModel.getLampIds().size() == 3) {
                payParams.setPriceProductId(LampConfig.MING_DENG_GROUP_3_PRODUCT_ID[3]);
            } else if (lampModel.getLampIds().size() == 5) {
                payParams.setPriceProductId(LampConfig.MING_DENG_GROUP_5_PRODUCT_ID[3]);
            }
        }

        payParams.setUseCoupon(true);
        // Coupons are switched on with coupon app id "4" for every duration.
        payParams.setCouponAppId("4");
        // Payment starts only through the SDK's click handler. Without one, nothing is paid even
        // though lampOrders is already filled.
        if (LampSdk.getInstance().getMdClickHandler() != null) {
            LampSdk.getInstance().getMdClickHandler().pay(this,payParams);
        }
    }
}
