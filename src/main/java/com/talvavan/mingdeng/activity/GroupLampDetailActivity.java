/*
 * Shows a detail page for a group of lamps, lets the user pick one of four lighting durations, and
 * starts one payment that covers every lamp in the group. onCreate reads the group model from the
 * "lamp" intent extra and calls initView, which wires the views, picks the default duration into
 * selectedIndex and fills in prices by group size. The pay button passes selectedIndex to
 * createAndPay, which rebuilds lampRecords and hands PayParams to the configured click handler.
 * onActivityResult then sends those same records, as JSON, with the returned order id to
 * LampApi.createOrenewLamp.
 */
package com.talvavan.mingdeng.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvavan.mingdeng.MDMainActivity;
import com.talvavan.mingdeng.R;
import com.talvavan.mingdeng.model.GroupLampModel;
import com.talvavan.mingdeng.model.LampModel;
import com.talvavan.mingdeng.view.ShapeFlowView;
import com.talvavan.mingdeng.view.VerticalTextView;
import com.talvavan.mingdeng.view.VipJoinView;
import com.talvavan.pay.model.CouponModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;

import app.lamp.common.TimeUtils;
import app.lamp.core.AppConfig;
import app.lamp.core.bean.LampRecord;
import app.lamp.core.util.Analytics;
import app.lamp.core.util.LampApi;
import app.lamp.core.util.PayUtils;
import app.lamp.core.widget.LampEffectDialog;
import app.lamp.core.widget.LoadingDialog;
import app.lamp.core.widget.ParticleShape;
import app.lamp.core.widget.PrizeUtils;
import app.lamp.core.widget.ShapeEntity;
import app.lamp.core.widget.VipDialogUtils;
import app.user.login.core.manager.UserManager;
import base.support.pay.PayHelper;
import base.support.util.CacheUtils;
import base.support.util.EventUtils;
import f.q.a.d.f_2;
import f.q.a.i.a_2;

import java.util.ArrayList;
import java.util.List;

import image.loader.ImageLoader;

@NBSInstrumented
public class GroupLampDetailActivity extends AppCompatActivity {

    /**
     * Image view for the group lamp, loaded from the model's image URL with a built-in placeholder
     * drawable.
     */
    public ImageView lampImageView;
    /**
     * Set once in onCreate from the intent extra; initView and createAndPay read it without null
     * checks, so they must only run after onCreate has confirmed it is present.
     */
    public GroupLampModel lampModel;
    /**
     * Position of the chosen duration, 0 to 3, in the same order as the four radio buttons, the
     * payid entries and the product id arrays. It starts at 3, the three-year option, unless a
     * pays entry is marked as the default.
     */
    public int selectedIndex = 3;

    public ShapeFlowView shapeFlowView;
    /**
     * Filled by createAndPay just before payment and read in onActivityResult to register the
     * bought lamps; it is cleared on each new purchase attempt.
     */
    public List<LampRecord> lampRecords = new ArrayList<>();
    /**
     * Becomes false after the VIP dialog has been shown once, so the next back press leaves the
     * page.
     */
    public boolean vipDialogAvailable = true;

    /**
     * Binds every view to lampModel; it dereferences lampModel throughout, so it must run after
     * the null check in onCreate.
     */
    public final void initView() {
        lampImageView = findViewById(R.id.qfmdDetailLampView);
        // While the URL loads, or if it fails, the placeholder drawable stands in the view.
        ImageLoader.getInstance().loadUrlImage(this, lampModel.getLampImageUrl(), lampImageView, R.drawable.qifu_lamp_default);
        findViewById(R.id.qfmdTitleLeftView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ImageView qingdeng_bg_img = findViewById(R.id.qifu_qingdeng_bg_hua);
        // On Huawei builds the lamp backdrop uses its own drawable; other builds keep the layout's
        // background.
        if (AppConfig.getInstance().isHuawei()) {
            qingdeng_bg_img.setBackgroundResource(R.drawable.qifu_main_qing_big_lamp_bg_huawei);
        }
        ((TextView) findViewById(R.id.qfmdTitleNameView)).setText(lampModel.getName());
        ImageView top_bg_img = findViewById(R.id.qfmdMainTopBg);
        top_bg_img.setBackgroundResource(R.drawable.qifu_main_top_bg2);
        TextView rightTextView = findViewById(R.id.qfmdTitleRightView);
        rightTextView.setText(R.string.md_gongxiao);
        // Huawei builds hide the effects button, but its click listener is still attached below.
        if (AppConfig.getInstance().isHuawei()) {
            rightTextView.setVisibility(View.GONE);
        }
        // Copies profile, effect, description and target into a plain LampModel, because
        // LampEffectDialog takes that type rather than the group model.
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                LampModel lampModel = new LampModel();
                lampModel.setProfile(GroupLampDetailActivity.this.lampModel.getProfile());
                lampModel.setEffect(GroupLampDetailActivity.this.lampModel.getEffect());
                lampModel.setDesc(GroupLampDetailActivity.this.lampModel.getDesc());
                lampModel.setTarget(GroupLampDetailActivity.this.lampModel.getTarget());

                LampEffectDialog qiFuDialog = new LampEffectDialog(GroupLampDetailActivity.this);
                qiFuDialog.setQiFuLamp(lampModel);
                qiFuDialog.show();
                EventUtils.onEvent(GroupLampDetailActivity.this, "qfmd_lamp_detail_gongxiao","功效弹窗");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        shapeFlowView = findViewById(R.id.qfmdDetailLiZi);

        // Builds ten particle shapes, each given a random first argument in the range 0 to 60 and
        // 0.5 as its second.
        List<ShapeEntity> shapes = new ArrayList<>();
        if (shapes.size() <= 0) {
            for (int i = 0; i < 10; i++) {
                shapes.add(new ParticleShape(Math.random() * 60, 0.5f, shapeFlowView));
            }
        }
        // The particle set is replaced and the animation started only when the view already has a
        // list that is empty or holds more than ten shapes. If getShapeEntity returns null,
        // nothing is set and start is not called.
        List<ShapeEntity> old = shapeFlowView.getShapeEntity();
        if (old != null) {
            if (old.size() > 10 || old.size() <= 0) {
                shapeFlowView.setShapeEntity(shapes);
                shapeFlowView.start();
            }
        }

        VerticalTextView verticalTextView = findViewById(R.id.qfmdDetailGongXiao);
        verticalTextView.setFirstHighLight(true);
        // The target text is appended after a fixed prefix string, and the view is told to
        // highlight its first part.
        verticalTextView.setText(getString(R.string.qfmd_key_shiyong2).concat(lampModel.getTarget()));
        TextView textView = findViewById(R.id.qfmdDetailTip);
        String tipText = getString(R.string.qfmd_tips_add_time, lampModel.getName());
        SpannableString spannableString = new SpannableString(tipText);
        // Colors the tip from index 5 up to two characters before its end. For example, a
        // 20-character tip is colored across positions 5 to 18. The tip must be at least 7
        // characters long, or the span range becomes invalid.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fa3e23")), 5, tipText.length() - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
        findViewById(R.id.qfmdDetailPayButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The configured pay ids must be a comma list of exactly four entries, one per
                // duration, because payids[selectedIndex] picks the entry for the chosen radio
                // button.
                String payids[] = AppConfig.getInstance().getPayid().split(",");
                if (payids.length != 4) {
                    Toast.makeText(GroupLampDetailActivity.this, "请设置正确的付费点", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(AppConfig.getInstance().getAppidV3())) {
                    Toast.makeText(GroupLampDetailActivity.this, "请设置正确的v3产品id", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The pays list must have an entry at selectedIndex, and its position must match
                // the position of the pay id.
                createAndPay(lampModel.getPays().get(selectedIndex), payids[selectedIndex]);
                Analytics.onEvent(GroupLampDetailActivity.this.getApplicationContext(), "明灯_灯_前往点灯：v1024_qfmd_qingdengge_diandeng_diandeng");
                Analytics.onEvent(GroupLampDetailActivity.this, "qfmd_qingdengge_diandeng_click","点击组合灯购买按钮");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        RadioGroup radioGroup = findViewById(R.id.radioGroup_lamp);
        // Keeps selectedIndex in step with the checked radio button and logs each choice to both
        // analytics services.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_1) {
                    selectedIndex = 0;
                    Analytics.onEvent(GroupLampDetailActivity.this.getApplicationContext(), "明灯_灯_30天：v1024_qfmd_qingdengge_diandeng_30");
                    MobclickAgent.onEvent(GroupLampDetailActivity.this, "qfmd_qingdengge_diandeng_click","点击选择30天");
                } else if (checkedId == R.id.radio_2) {
                    selectedIndex = 1;
                    Analytics.onEvent(GroupLampDetailActivity.this.getApplicationContext(), "明灯_灯_90天：v1024_qfmd_qingdengge_diandeng_90");
                    MobclickAgent.onEvent(GroupLampDetailActivity.this, "qfmd_qingdengge_diandeng_click","点击选择90天");
                } else if (checkedId == R.id.radio_3) {
                    selectedIndex = 2;
                    Analytics.onEvent(GroupLampDetailActivity.this.getApplicationContext(), "明灯_灯_1年：v1024_qfmd_qingdengge_diandeng_1y");
                    MobclickAgent.onEvent(GroupLampDetailActivity.this, "qfmd_qingdengge_diandeng_click","点击选择1年");
                } else if (checkedId == R.id.radio_4) {
                    selectedIndex = 3;
                    Analytics.onEvent(GroupLampDetailActivity.this.getApplicationContext(), "明灯_灯_3年：v1024_qfmd_qingdengge_diandeng_3y");
                    MobclickAgent.onEvent(GroupLampDetailActivity.this, "qfmd_qingdengge_diandeng_click","点击选择3年");
                }
            }
        });

        // The first pays entry whose default_pay is the string "true" becomes the initial
        // selection. If none is marked, the field keeps its starting value of 3.
        for (int i = 0; i < lampModel.getPays().size(); i++) {
            if (lampModel.getPays().get(i).getDefault_pay() != null && "true".equals(lampModel.getPays().get(i).getDefault_pay())) {
                selectedIndex = i;
                break;
            }
        }
        // Checking a button here also fires the listener registered above, so the initial
        // selection logs an analytics event as well. An index above 3 matches no case, and no
        // button is checked.
        switch (selectedIndex) {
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
        TextView tv_vip_price1 = findViewById(R.id.tv_vip_price1);
        TextView tv_vip_price2 = findViewById(R.id.tv_vip_price2);
        TextView tv_vip_price3 = findViewById(R.id.tv_vip_price3);
        TextView tv_vip_price4 = findViewById(R.id.tv_vip_price4);

        RadioButton radio_1 = findViewById(R.id.radio_1);
        RadioButton radio_2 = findViewById(R.id.radio_2);
        RadioButton radio_3 = findViewById(R.id.radio_3);
        RadioButton radio_4 = findViewById(R.id.radio_4);
        // Price labels are looked up by group size: groups of 2, 3 and 5 lamps each have a
        // four-entry product id array, indexed like the radio buttons. Any other size hides the
        // VIP price labels, and the radio buttons keep their layout text.
        if (lampModel.getLampIds().size() == 2) {
            tv_vip_price1.setText("￥" + PayUtils.getVipPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_2_PRODUCT_ID[0]));
            tv_vip_price2.setText("￥" + PayUtils.getVipPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_2_PRODUCT_ID[1]));
            tv_vip_price3.setText("￥" + PayUtils.getVipPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_2_PRODUCT_ID[2]));
            tv_vip_price4.setText("￥" + PayUtils.getVipPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_2_PRODUCT_ID[3]));

            radio_1.setText("30天 ￥" + PayUtils.getPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_2_PRODUCT_ID[0]));
            radio_2.setText("90天 ￥" + PayUtils.getPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_2_PRODUCT_ID[1]));
            radio_3.setText("1年 ￥" + PayUtils.getPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_2_PRODUCT_ID[2]));
            radio_4.setText("3年 ￥" + PayUtils.getPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_2_PRODUCT_ID[3]));
        } else if (lampModel.getLampIds().size() == 3) {
            tv_vip_price1.setText("￥" + PayUtils.getVipPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_3_PRODUCT_ID[0]));
            tv_vip_price2.setText("￥" + PayUtils.getVipPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_3_PRODUCT_ID[1]));
            tv_vip_price3.setText("￥" + PayUtils.getVipPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_3_PRODUCT_ID[2]));
            tv_vip_price4.setText("￥" + PayUtils.getVipPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_3_PRODUCT_ID[3]));

            radio_1.setText("30天 ￥" + PayUtils.getPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_3_PRODUCT_ID[0]));
            radio_2.setText("90天 ￥" + PayUtils.getPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_3_PRODUCT_ID[1]));
            radio_3.setText("1年 ￥" + PayUtils.getPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_3_PRODUCT_ID[2]));
            radio_4.setText("3年 ￥" + PayUtils.getPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_3_PRODUCT_ID[3]));
        } else if (lampModel.getLampIds().size() == 5) {
            tv_vip_price1.setText("￥" + PayUtils.getVipPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_5_PRODUCT_ID[0]));
            tv_vip_price2.setText("￥" + PayUtils.getVipPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_5_PRODUCT_ID[1]));
            tv_vip_price3.setText("￥" + PayUtils.getVipPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_5_PRODUCT_ID[2]));
            tv_vip_price4.setText("￥" + PayUtils.getVipPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_5_PRODUCT_ID[3]));

            radio_1.setText("30天 ￥" + PayUtils.getPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_5_PRODUCT_ID[0]));
            radio_2.setText("90天 ￥" + PayUtils.getPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_5_PRODUCT_ID[1]));
            radio_3.setText("1年 ￥" + PayUtils.getPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_5_PRODUCT_ID[2]));
            radio_4.setText("3年 ￥" + PayUtils.getPrice(GroupLampDetailActivity.this, PayUtils.MING_DENG_GROUP_5_PRODUCT_ID[3]));

        } else {
            tv_vip_price1.setVisibility(View.GONE);
            tv_vip_price2.setVisibility(View.GONE);
            tv_vip_price3.setVisibility(View.GONE);
            tv_vip_price4.setVisibility(View.GONE);
        }
        // When VIP features are switched off, the VIP price labels are hidden whatever the group
        // size.
        if (!AppConfig.getInstance().isOpenVipFunc()) {
            tv_vip_price1.setVisibility(View.GONE);
            tv_vip_price2.setVisibility(View.GONE);
            tv_vip_price3.setVisibility(View.GONE);
            tv_vip_price4.setVisibility(View.GONE);
        }
        VipJoinView vipJoinView = findViewById(R.id.vipjoinView);
        vipJoinView.setText("vip免费点亮90天 ");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Payment results arrive here; the success path registers the bought lamps, and a failure
        // does nothing in this callback.
        PayUtils.handlePayResult(requestCode, resultCode, data, new PayUtils.PayCallback() {
            @Override
            public void onSuccess(String orderId) {
                // Without records from createAndPay, there is nothing to register with the order,
                // so the rest of the success handling is skipped.
                if (lampRecords == null || lampRecords.size() == 0) return;

                // Prize and VIP outcomes are left in static fields on MDMainActivity for that
                // screen to act on. The value 2 is set here directly for logged-in users who are
                // not VIP, while the value 1 comes later from the prize callback.
                PrizeUtils.getPrize(GroupLampDetailActivity.this, new PrizeUtils.PrizeCallback() {
                    @Override
                    public void onSuccess(CouponModel mCouponModel) {
                        MDMainActivity.showDialogType = 1;
                        MDMainActivity.mCouponModel = mCouponModel;
                    }
                });
                if (UserManager.getMsgHandler().isLogin() && !UserManager.getMsgHandler().getUserInFo().isVip()) {
                    MDMainActivity.showDialogType = 2;
                }
                // The records are sent as one JSON array together with the order id, so every lamp
                // in the group is created under a single paid order.
                String listStr = NBSGsonInstrumentation.toJson(new Gson(), lampRecords);
                final LoadingDialog dialog = new LoadingDialog(GroupLampDetailActivity.this);
                // The dialog cannot be cancelled, so the user stays on this page until the request
                // finishes.
                dialog.setCancelable(false);
                dialog.show();
                LampApi.createOrenewLamp(orderId, listStr, new f_2() {
                    @Override
                    public void onSuccess(final a_2<String> response) {
                        Toast.makeText(GroupLampDetailActivity.this, R.string.md_buy_success, Toast.LENGTH_SHORT).show();
                        AppConfig.getInstance().getMdClickHandler().paySuccess(GroupLampDetailActivity.this);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setAction("qifumingdeng_update");
                        sendBroadcast(intent);
                        finish();
                    }
                });
            }

            @Override
            public void onFail() {
            }
        });
        // Separately from the callback above, a result for request code 567 whose "pay_status"
        // extra is 4 is passed to PayHelper.payCancel. Any URL it asks to open goes through the
        // lamp click handler. A missing extra reads as 0 and is ignored.
        if (requestCode == 567 && data != null) {
            int paystatus = data.getIntExtra("pay_status", 0);
            if (paystatus == 4) {
                PayHelper.payCancel(this, new PayHelper.PayCancelListener() {
                    @Override
                    public void openUrl(Context context, final String url) {
                        AppConfig.getInstance().getMdClickHandler().openUrl(GroupLampDetailActivity.this, url);
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog's title, message and button text come from cached keys, with built-in
        // defaults when nothing is cached.
        String title = CacheUtils.getInstance().getKey(GroupLampDetailActivity.this, "mingdeng_vip_dialog_title", "点亮明灯，身心光明");
        String msg = CacheUtils.getInstance().getKey(GroupLampDetailActivity.this, "mingdeng_vip_dialog_msg", "Vip免费点亮90天");
        String btn = CacheUtils.getInstance().getKey(GroupLampDetailActivity.this, "mingdeng_vip_dialog_price", "会员明灯全场7折");
        // the VIP dialog is offered at most once before leaving
        if (vipDialogAvailable && VipDialogUtils.show(GroupLampDetailActivity.this, title, msg, btn, "")) {
            vipDialogAvailable = false;
        } else {
            // Reached when the dialog was already shown once or VipDialogUtils.show returns false,
            // so the back press proceeds normally.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and the end call comes after initView, so the
        // monitoring agent measures the whole setup.
        NBSTraceEngine.startTracing(GroupLampDetailActivity.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfmd_group_detail_activity);
        // Without a group model the page cannot render, so it finishes at once and initView is
        // never called.
        lampModel = (GroupLampModel) getIntent().getSerializableExtra("lamp");
        if (lampModel == null) {
            finish();
            return;
        }
        initView();
        EventUtils.onEvent(this, "qfmd_lamp_group_detail", "进入：" + lampModel.getName());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the particle view to stop its animation, then drops the reference; the null check
        // covers the case where onCreate finished before initView ran.
        if (shapeFlowView != null) {
            shapeFlowView.reset();
            shapeFlowView = null;
        }
    }


    /**
     * Builds one product per lamp id, all sharing the selected pay id and duration, and records
     * each lamp in lampRecords for the later order registration.
     */
    public final void createAndPay(GroupLampModel.PaysBean mLampVipModel, String payId) {
        List<PayParams.Products> products = new ArrayList<>();
        // Clearing first means a repeated tap on the pay button replaces the earlier attempt's
        // records instead of adding to them.
        lampRecords.clear();
        String list_id = "";
        for (int i = 0; i < lampModel.getLampIds().size(); i++) {
            PayParams.Products products1 = new PayParams.Products();
            products1.setId(payId);
            JsonObject parameters = new JsonObject();
            // A new list id is generated for every lamp: "MD", a time string, and a number from
            // 10000 to 99999. For example, a random value of 0.5 gives (0.5*9+1)*10000 = 55000.
            list_id = "MD" + TimeUtils.getNeedTime(System.currentTimeMillis()) + (int) ((Math.random() * 9 + 1) * 10000);
            LampRecord record = new LampRecord();
            record.setLamp_id(Integer.parseInt(lampModel.getLampIds().get(i)));
            record.setList_id(list_id);
            // Validity is a string of seconds; it is stored as given in the record and parsed to
            // an int for the "_duration" parameter, so it must be numeric.
            record.setBuy_time(mLampVipModel.getValidity());
            record.setType("create");
            lampRecords.add(record);
            parameters.addProperty("_duration", Integer.parseInt(mLampVipModel.getValidity()));
            parameters.addProperty("lamp_id", lampModel.getLampIds().get(i));
            parameters.addProperty("list_id", list_id);
            parameters.addProperty("type", "create");
            products1.setParameters(parameters);
            products.add(products1);
        }
        // 订单信息
        RecordModel recordModel = new RecordModel();
        recordModel.setId(list_id);
        PayParams params = PayParams.genPayParams(this, AppConfig.getInstance().getAppidV3(), "mingdeng", "unique", recordModel, products);
        // The validity in seconds selects the coupon rule and the price product index: 2592000 is
        // 30×86400, 7776000 is 90×86400, and 31536000 is 365×86400. Any other value takes the last
        // branch with index 3.
        if (mLampVipModel.getValidity().equals("2592000")) {  //30天
            params.setCouponRule("0707006");
            // Group sizes other than 2, 3 or 5 set no price product id in any branch.
            if (lampModel.getLampIds().size() == 2) {
                params.setPriceProductId(PayUtils.MING_DENG_GROUP_2_PRODUCT_ID[0]);
            } else if (lampModel.getLampIds().size() == 3) {
                params.setPriceProductId(PayUtils.MING_DENG_GROUP_3_PRODUCT_ID[0]);
            } else if (lampModel.getLampIds().size() == 5) {
                params.setPriceProductId(PayUtils.MING_DENG_GROUP_5_PRODUCT_ID[0]);
            }
        } else if (mLampVipModel.getValidity().equals("7776000")) {  //90天
            params.setCouponRule("0707007");
            if (lampModel.getLampIds().size() == 2) {
                params.setPriceProductId(PayUtils.MING_DENG_GROUP_2_PRODUCT_ID[1]);
            } else if (lampModel.getLampIds().size() == 3) {
                params.setPriceProductId(PayUtils.MING_DENG_GROUP_3_PRODUCT_ID[1]);
            } else if (lampModel.getLampIds().size() == 5) {
                params.setPriceProductId(PayUtils.MING_DENG_GROUP_5_PRODUCT_ID[1]);
            }
        } else if (mLampVipModel.getValidity().equals("31536000")) {  //1年
            params.setCouponRule("0707008");
            if (lampModel.getLampIds().size() == 2) {
                params.setPriceProductId(PayUtils.MING_DENG_GROUP_2_PRODUCT_ID[2]);
            } else if (lampModel.getLampIds().size() == 3) {
                params.setPriceProductId(PayUtils.MING_DENG_GROUP_3_PRODUCT_ID[2]);
            } else if (lampModel.getLampIds().size() == 5) {
                params.setPriceProductId(PayUtils.MING_DENG_GROUP_5_PRODUCT_ID[2]);
            }
        } else {
            params.setCouponRule("0707009");
            if (lampModel.getLampIds().size() == 2) {
                params.setPriceProductId(PayUtils.MING_DENG_GROUP_2_PRODUCT_ID[3]);
            } else if (lampModel.getLampIds().size() == 3) {
                params.setPriceProductId(PayUtils.MING_DENG_GROUP_3_PRODUCT_ID[3]);
            } else if (lampModel.getLampIds().size() == 5) {
                params.setPriceProductId(PayUtils.MING_DENG_GROUP_5_PRODUCT_ID[3]);
            }
        }
        // Coupons are enabled for every group purchase, and the payment itself is started by the
        // configured click handler with these parameters.
        params.setUseCoupon(true);
        params.setCouponAppId("4");
        AppConfig.getInstance().getMdClickHandler().pay(this, params);
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, GroupLampDetailActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The restart, resume and start overrides below only wrap the framework call with
        // monitoring begin and end hooks.
        NBSAppInstrumentation.activityRestartBeginIns(GroupLampDetailActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(GroupLampDetailActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(GroupLampDetailActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Tells the monitoring agent the activity stopped before the framework handles onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(GroupLampDetailActivity.class.getName());
        super.onStop();
    }
}
