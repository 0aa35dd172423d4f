/*
 * Shows one lamp and lets the user buy or extend it for one of four terms, then records the
 * purchase. The lamp comes from the starting intent; an existing lamp owned by the user comes with
 * it when present. initView builds the page and picks the starting term in payIndex, and the radio
 * buttons change it. goToPay turns payIndex into a product id, a duration and a coupon rule, and
 * keeps listId and duration in fields. onActivityResult reads those fields once payment returns,
 * creates or updates the lamp on the server, and moves on to the wish page. A one-second handler
 * loop shows a countdown until onDestroy removes it.
 */
package com.talvavan.mingdeng.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.talvavan.mingdeng.MDMainActivity;
import com.talvavan.mingdeng.R;
import com.talvavan.mingdeng.model.LampModel;
import com.talvavan.mingdeng.model.MyLampModel;
import com.talvavan.mingdeng.view.ShapeFlowView;
import com.talvavan.mingdeng.view.VerticalTextView;
import com.talvavan.mingdeng.view.VipJoinView;
import com.talvavan.pay.model.CouponModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;

import lib.lamp.core.MDClient;
import lib.lamp.core.data.CouponCache;
import lib.lamp.core.helper.LampRequest;
import lib.lamp.core.helper.PayHelper;
import lib.lamp.core.helper.StatUtil;
import lib.lamp.core.widget.FlowShape;
import lib.lamp.core.widget.GongXiaoDialog;
import lib.lamp.core.widget.GongYiDialog;
import lib.lamp.core.widget.LoadingDialog;
import lib.lamp.core.widget.PrizeManager;
import lib.lamp.core.widget.ShapeEntity;
import lib.lamp.core.widget.VipDialog;
import lib.lamp.core.widget.WishDialog;
import lib.lamp.util.TimeUtil;
import lib.platform.login.core.msg.LoginMsgManager;
import lib.platform.share.core.ShareManager;
import lib.platform.share.core.model.ShareParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import imageloader.core.ImageLoadManager;

import common.base.calendar.CalendarUtil;
import common.base.util.CacheUtils;
import common.base.util.EventUtil;
import common.base.widget.OnViewClickListener;
import common.base.widget.PayCancelHelper;

import oms.mmc.numerology.Lunar;

import org.json.JSONObject;

/**
 * Shared state: payIndex (0 to 3) picks the term across initView, the radio listener and goToPay.
 * isCreate picks "create" or "update" for payment and for createLamp. listId and duration are
 * written by goToPay and read after payment returns.
 */
@NBSInstrumented
public class LampDetailActivity extends AppCompatActivity {

    public NBSTraceUnit _nbs_trace;
    public LampModel lamp;
    public MyLampModel myLamp;
    public ShapeFlowView shapeFlowView;
    /**
     * Starts at 2 (the "1年" option). initView may replace it with a lamp's default pay index or a
     * coupon's module code before the first refresh.
     */
    public int payIndex = 2;
    /**
     * True only when no owned lamp was passed in. goToPay sends "create" or "update" from it, and
     * createLamp receives it after payment.
     */
    public boolean isCreate = false;
    public ImageView lampImageView;
    public TextView numTextView;
    public TextView endTimeView;
    /**
     * Built or copied in goToPay and then reused in onActivityResult, so a payment result must
     * follow a goToPay call on this same instance.
     */
    public String listId;
    /**
     * Term length in seconds, set in goToPay from payIndex and sent again with createLamp.
     */
    public long duration;
    /**
     * Created only when the countdown row is shown, so it stays null otherwise and onDestroy
     * checks for that.
     */
    public Handler handler;
    public Runnable countdownRunnable;
    /**
     * Filled from the "amount" field of the loadGongyiData response. It stays empty if that
     * request fails, and the dialog then shows no digits.
     */
    public String amountText = "";

    /**
     * Lets the VIP prompt stop only the first back press. It is cleared once the dialog reports
     * that it was shown.
     */
    public boolean showVipDialog = true;

    @Override
    public void onBackPressed() {
        // Dialog texts come from the cache, with built-in fallbacks when no value is stored.
        String title = CacheUtils.getInstance().getKey(this, "mingdeng_vip_dialog_title", "点亮明灯，身心光明");
        String msg = CacheUtils.getInstance().getKey(this, "mingdeng_vip_dialog_msg", "Vip免费点亮90天");
        String price = CacheUtils.getInstance().getKey(this, "mingdeng_vip_dialog_price", "会员明灯全场7折");
        // Leaves without the dialog when VipDialog.show returns false. When it returns true, the
        // flag is cleared so the next back press falls through to super.
        if (showVipDialog && VipDialog.show(this, title, msg, price, "")) {
            showVipDialog = false;
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(LampDetailActivity.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfmd_lamp_detail_activity);
        // Both extras are read as Serializable. lamp is required, but myLamp may be absent when
        // the user is viewing a lamp they do not own yet.
        lamp = (LampModel) getIntent().getSerializableExtra("lamp");
        myLamp = (MyLampModel) getIntent().getSerializableExtra("myLamp");

        // Without a lamp, every later method would dereference null, so the activity closes before
        // building any views.
        if (lamp == null) {
            finish();
            return;
        }
        if (myLamp == null) {
            isCreate = true;
        }
        // initView must run before loadGongyiData and before any pay click, because it sets
        // payIndex and shapeFlowView.
        initView();
        loadGongyiData();
        EventUtil.onEvent(this, "qfmd_lamp_detail", "进入：" + lamp.getName());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets and releases the particle view. Removing the callbacks stops the countdown loop,
        // which would otherwise repost itself every second.
        if (shapeFlowView != null) {
            shapeFlowView.reset();
            shapeFlowView = null;
        }
        if (handler != null) {
            handler.removeCallbacks(countdownRunnable);
        }
    }

    /**
     * Called from onCreate and again after the wish editor returns, so each step here rebinds
     * listeners and overwrites texts.
     */
    public final void initView() {
        lampImageView = findViewById(R.id.qfmdDetailLampView);
        ImageLoadManager
                .getInstance()
                .loadUrlImage(this, lamp.getImage(), lampImageView, R.drawable.qifu_lamp_default);
        findViewById(R.id.qfmdTitleLeftView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ImageView qifu_qingdeng_bg_hua = findViewById(R.id.qifu_qingdeng_bg_hua);
        // The background image is chosen by lamp id "22" first and by the Huawei flag second.
        // Otherwise the layout's own background stays.
        if ("22".equals(lamp.getLamp_id())) {
            qifu_qingdeng_bg_hua.setBackgroundResource(R.drawable.qifu_main_qing_big_lamp_gongyi_bg);
        } else if (MDClient.getInstance().isHuawei()) {
            qifu_qingdeng_bg_hua.setBackgroundResource(R.drawable.qifu_main_qing_big_lamp_bg_huawei);
        }
        numTextView = findViewById(R.id.qfmd_num_tv);
        endTimeView = findViewById(R.id.qfmd_end_tv);
        //非永久点亮时区
        if (lamp.getEnd_time() > 0 && lamp.getEnd_time() - System.currentTimeMillis() / 1000 > 0 && lamp.getPaid_nums() > 0) {
            // Runs only when the end time in seconds is still ahead of the current time in seconds
            // and at least one person has paid.
            findViewById(R.id.rl_time).setVisibility(View.VISIBLE);
            // The spans start at index 2 because "已有" is two characters. With 128 payers, indices
            // 2 to 5 cover "128".
            String text_num = "已有" + lamp.getPaid_nums() + "人点亮" + lamp.getName();
            SpannableStringBuilder span = new SpannableStringBuilder(text_num);
            //字体加粗
            span.setSpan(new StyleSpan(Typeface.BOLD), 2, 2 + String.valueOf(lamp.getPaid_nums()).length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //字体颜色
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#f8cd53")), 2,
                    2 + String.valueOf(lamp.getPaid_nums()).length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            numTextView.setText(span);

            // The runnable reposts itself every 1000 ms whether or not time remains. After the end
            // time, updateEndTime just leaves the last text in place until onDestroy removes the
            // callback.
            handler = new Handler();
            countdownRunnable = new Runnable() {
                @Override
                public void run() {
                    updateEndTime();
                    handler.postDelayed(countdownRunnable, 1000); // 启动下一次
                }
            };
            handler.postDelayed(countdownRunnable, 0);
        }

        TextView nameTextView = findViewById(R.id.tv_master_name);
        TextView dateTextView = findViewById(R.id.tv_master_birthday);
        VerticalTextView flowView = findViewById(R.id.qfmdDetailGongXiao);
        ImageView viewPaiZi = findViewById(R.id.qfmdDetailPaiZi);
        // With no owned lamp, the page shows the benefit text and hides the owner name, birthday
        // and plaque. With an owned lamp, the reverse is shown and the plaque and back light open
        // the wish dialog.
        if (myLamp == null) {
            nameTextView.setVisibility(View.GONE);
            dateTextView.setVisibility(View.GONE);
            flowView.setVisibility(View.VISIBLE);
            viewPaiZi.setVisibility(View.GONE);
        } else {
            nameTextView.setVisibility(View.VISIBLE);
            dateTextView.setVisibility(View.VISIBLE);
            flowView.setVisibility(View.GONE);
            viewPaiZi.setVisibility(View.VISIBLE);
            findViewById(R.id.qfmdDetailLampBackLight).setOnClickListener(wishClickListener);
            viewPaiZi.setOnClickListener(wishClickListener);
            // The text is stacked with newlines, and it is set even when the wish bless is empty.
            // The empty case then adds an edit icon and opens the wish editor.
            nameTextView.setText("缘主\n：\n" + myLamp.getWish_bless());

            if (TextUtils.isEmpty(myLamp.getWish_bless())) {

                // setCompoundDrawables needs explicit bounds, so the drawable is sized to its
                // minimum width and height first.
                Drawable drawable = getResources().getDrawable(R.drawable.qfmd_icon_edit_wish);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                nameTextView.setCompoundDrawables(null, null, null, drawable);
                nameTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        LampDetailActivity.this.openWishActivity();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

            } else {
                nameTextView.setCompoundDrawables(null, null, null, null);
            }
            if (!TextUtils.isEmpty(myLamp.getWish_birthday())) {
                Calendar cal = Calendar.getInstance();
                // the birthday may be stored in milliseconds or in seconds
                if (String.valueOf(myLamp.getWish_birthday()).length() > 11) {
                    cal.setTimeInMillis(Long.parseLong(myLamp.getWish_birthday()));
                } else {
                    cal.setTimeInMillis(Long.parseLong(myLamp.getWish_birthday()) * 1000);
                }
                // The date is converted from solar to lunar, and the hour of day adds a time
                // label. Both strings are joined in the birthday view.
                String date = Lunar.getLunarDateString(this,
                        CalendarUtil.solarToLundar(CalendarUtil.getDatePart(cal)));
                String time = Lunar.getLunarTimeStringZaowan(this, cal.get(Calendar.HOUR_OF_DAY), true);
                dateTextView.setText(date.concat(time));
            }
        }

        ((TextView) findViewById(R.id.qfmdTitleNameView)).setText(lamp.getName());
        ((TextView) findViewById(R.id.qfmdDetailLampName)).setText(lamp.getName());

        ((ImageView) findViewById(R.id.qfmdMainTopBg)).setBackgroundResource(R.drawable.qifu_main_top_bg2);
        TextView rightToolbarTextView = findViewById(R.id.qfmdTitleRightView);
        // Huawei builds hide the benefits button. Its text and click handler are still set.
        if (MDClient.getInstance().isHuawei()) {
            rightToolbarTextView.setVisibility(View.GONE);
        }
        rightToolbarTextView.setText(getString(R.string.md_gongxiao));
        rightToolbarTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Only profile, effect, desc and target are copied into a fresh model, so the
                // dialog sees just those four fields.
                LampModel lampModel2 = new LampModel();
                lampModel2.setProfile(lamp.getProfile());
                lampModel2.setEffect(lamp.getEffect());
                lampModel2.setDesc(lamp.getDesc());
                lampModel2.setTarget(lamp.getTarget());
                GongXiaoDialog gongXiaoDialog = new GongXiaoDialog(LampDetailActivity.this);
                gongXiaoDialog.setQiFuLamp(lampModel2);
                gongXiaoDialog.show();
                EventUtil.onEvent(LampDetailActivity.this, "qfmd_lamp_detail_gongxiao", "点击：" + lamp.getName() + "功效弹窗");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        shapeFlowView = findViewById(R.id.qfmdDetailLiZi);
        VerticalTextView gongXiaoTextView = findViewById(R.id.qfmdDetailGongXiao);
        gongXiaoTextView.setFirstHighLight(true);
        // The same view shown for non-owners gets the resource prefix followed by the lamp's
        // target, with the first part highlighted.
        gongXiaoTextView.setText(getString(R.string.qfmd_key_shiyong2).concat(lamp.getTarget()));
        TextView tipsTextView = findViewById(R.id.qfmdDetailTip);

        String txt = getString(R.string.qfmd_tips_add_time, lamp.getName());
        SpannableString spannableString = new SpannableString(txt);
        // The colour runs from index 5 to two characters before the end of the formatted resource
        // string. It depends on that string's layout and on the lamp name being inserted into it.
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#fa3e23")), 5, txt.length() - 2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tipsTextView.setText(spannableString);
        // Owners see a different button label. The same goToPay path runs, with isCreate false.
        if (myLamp != null) {
            Button button = findViewById(R.id.qfmdDetailPayButton);
            button.setText(R.string.md_tianjia_dengyou);
        }
        findViewById(R.id.qfmdDetailPayButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                StatUtil.onEvent(getApplicationContext(),
                            "明灯_灯_前往点灯：v1024_qfmd_qingdengge_diandeng_diandeng");
                // The configured pay ids must be exactly four comma-separated entries, one per
                // term. For example "a,b,c,d" with payIndex 2 pays with "c". Any other count shows
                // a toast and stops.
                String payId = MDClient.getInstance().getPayid();
                String payIds[] = payId.split(",");
                if (payIds.length != 4) {
                    Toast.makeText(LampDetailActivity.this, "请设置正确的付费点", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // A missing V3 app id also stops the purchase, because genPayParams in goToPay
                // needs it.
                if (TextUtils.isEmpty(MDClient.getInstance().getAppidV3())) {
                    Toast.makeText(LampDetailActivity.this, "请设置正确的v3产品id", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                goToPay(payIds[payIndex]);
                MobclickAgent.onEvent(LampDetailActivity.this, "qfmd_qingdengge_diandeng_click", "点击购买按钮");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        RadioGroup radioGroup = findViewById(R.id.radioGroup_lamp);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each option sets payIndex and redraws the particles with 10 more shapes per
                // step. radio_1 to radio_4 map to 0 to 3, which also index the pay ids and
                // MING_DENG_PRODUCT_ID.
                if (checkedId == R.id.radio_1) {
                    StatUtil.onEvent(getApplicationContext(),"明灯_灯_30天：v1024_qfmd_qingdengge_diandeng_30");

                    payIndex = 0;
                    refreshShapeFlow(payIndex);
                    MobclickAgent.onEvent(LampDetailActivity.this, "qfmd_qingdengge_diandeng_click", "点击选择30天");
                } else if (checkedId == R.id.radio_2) {
                    StatUtil.onEvent(getApplicationContext(),"明灯_灯_90天：v1024_qfmd_qingdengge_diandeng_90");
                    payIndex = 1;
                    refreshShapeFlow(payIndex);
                    MobclickAgent.onEvent(LampDetailActivity.this, "qfmd_qingdengge_diandeng_click", "点击选择90天");
                } else if (checkedId == R.id.radio_3) {
                    StatUtil.onEvent(getApplicationContext(),"明灯_灯_1年：v1024_qfmd_qingdengge_diandeng_1y");
                    payIndex = 2;
                    refreshShapeFlow(payIndex);
                    MobclickAgent.onEvent(LampDetailActivity.this, "qfmd_qingdengge_diandeng_click", "点击选择1年");
                } else if (checkedId == R.id.radio_4) {
                    StatUtil.onEvent(getApplicationContext(),"明灯_灯_3年：v1024_qfmd_qingdengge_diandeng_3y");
                    payIndex = 3;
                    refreshShapeFlow(payIndex);
                    MobclickAgent.onEvent(LampDetailActivity.this, "qfmd_qingdengge_diandeng_click", "点击选择3年");
                }
            }
        });

        //默认pay
        for (int s = 0; s < lamp.getPays().size(); s++) {
            // Takes the first pay entry whose default_pay is exactly "true". If none matches,
            // payIndex keeps its value of 2.
            if (lamp.getPays().get(s).getDefault_pay() != null && "true".equals(lamp
                    .getPays()
                    .get(s)
                    .getDefault_pay())) {
                payIndex = s;
                break;
            }
        }
        //有优惠券选中 覆盖 默认pay
        if (CouponCache.couponModel != null && CouponCache.couponModel.getModuleScopes().size() > 0) {
            // Only the first module scope of a cached coupon is checked. Codes "0707001" to
            // "0707004" force indices 0 to 3, and any other code leaves the default pay choice.
            if (CouponCache.couponModel.getModuleScopes().get(0).getModuleCode().equals("0707001")) {
                payIndex = 0;
            } else if (CouponCache.couponModel.getModuleScopes().get(0).getModuleCode().equals("0707002")) {
                payIndex = 1;
            } else if (CouponCache.couponModel.getModuleScopes().get(0).getModuleCode().equals("0707003")) {
                payIndex = 2;
            } else if (CouponCache.couponModel.getModuleScopes().get(0).getModuleCode().equals("0707004")) {
                payIndex = 3;
            }
        }
        // Checking a radio button that was not already checked also fires the listener above. That
        // logs the option event and refreshes the particles a second time.
        refreshShapeFlow(payIndex);
        switch (payIndex) {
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
        TextView vip_price1 = findViewById(R.id.tv_vip_price1);
        TextView vip_price2 = findViewById(R.id.tv_vip_price2);
        TextView vip_price3 = findViewById(R.id.tv_vip_price3);
        TextView vip_price4 = findViewById(R.id.tv_vip_price4);
        RadioButton radio_1 = findViewById(R.id.radio_1);
        RadioButton radio_2 = findViewById(R.id.radio_2);
        RadioButton radio_3 = findViewById(R.id.radio_3);
        RadioButton radio_4 = findViewById(R.id.radio_4);
        // Each VIP price and normal price comes from PayHelper, using the product id at the same
        // index as the radio option.
        vip_price1.setText("￥" + PayHelper.getVipPrice(this, PayHelper.MING_DENG_PRODUCT_ID[0]));
        vip_price2.setText("￥" + PayHelper.getVipPrice(this, PayHelper.MING_DENG_PRODUCT_ID[1]));
        vip_price3.setText("￥" + PayHelper.getVipPrice(this, PayHelper.MING_DENG_PRODUCT_ID[2]));
        vip_price4.setText("￥" + PayHelper.getVipPrice(this, PayHelper.MING_DENG_PRODUCT_ID[3]));
        // Lamps "101", "102" and "103" show a fixed 30-day price here. goToPay charges the same
        // 9.9 for these lamps through setCustomAmount.
        if ("101".equals(lamp.getLamp_id()) || "102".equals(lamp.getLamp_id()) ||
            "103".equals(lamp.getLamp_id())) {
            radio_1.setText("30天 ￥9.9");
        } else {
            radio_1.setText("30天 ￥" + PayHelper.getPrice(this, PayHelper.MING_DENG_PRODUCT_ID[0]));
        }
        radio_2.setText("90天 ￥" + PayHelper.getPrice(this, PayHelper.MING_DENG_PRODUCT_ID[1]));
        radio_3.setText("1年 ￥" + PayHelper.getPrice(this, PayHelper.MING_DENG_PRODUCT_ID[2]));
        radio_4.setText("3年 ￥" + PayHelper.getPrice(this, PayHelper.MING_DENG_PRODUCT_ID[3]));
        // The VIP price labels are hidden only when the VIP feature is off. The radio prices stay
        // visible either way.
        if (!MDClient.getInstance().isOpenVipFunc()) {
            vip_price1.setVisibility(View.GONE);
            vip_price2.setVisibility(View.GONE);
            vip_price3.setVisibility(View.GONE);
            vip_price4.setVisibility(View.GONE);
        }

        VipJoinView vipJoinView = findViewById(R.id.vipjoinView);
        vipJoinView.setText("vip免费点亮90天 ");


    }

    /**
     * The end time is in seconds and is scaled to milliseconds. Each unit is what remains after
     * the larger units are taken off. For 90061000 ms left, that gives 1 day, 1 hour, 1 minute and
     * 1 second, shown as "距结束还有1天 01 : 01 : 01".
     */
    public final void updateEndTime() {
        long lastTime = lamp.getEnd_time() * 1000 - System.currentTimeMillis();
        if (lastTime > 0) {
            long day = lastTime / (24 * 60 * 60 * 1000);
            long hour = lastTime / (60 * 60 * 1000) - day * 24;
            long min = lastTime / (60 * 1000) - day * 24 * 60 - hour * 60;
            long s = lastTime / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
            String text_time = "距结束还有" + day + "天 " + formatTwoDigits(hour) + " : " + formatTwoDigits(
                    min) + " : " + formatTwoDigits(s);
            SpannableStringBuilder builder = new SpannableStringBuilder(text_time);
            // Offsets follow the text layout: "距结束还有" is five characters, so the day digits start
            // at 5. With day 3, the hours sit at 8 to 9 (7 + 1), the minutes at 13 to 14 (12 + 1)
            // and the seconds at 18 to 19 (17 + 1). formatTwoDigits always gives two characters
            // for values from 0 to 99.
            builder.setSpan(new StyleSpan(Typeface.BOLD), 5, 5 + String.valueOf(day).length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //字体颜色
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#f8cd53")), 5,
                    5 + String.valueOf(day).length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            //字体颜色
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#a03833")),
                    7 + String.valueOf(day).length(), 7 + String.valueOf(day).length() + 2,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //文字背景颜色
            builder.setSpan(new BackgroundColorSpan(Color.parseColor("#f8cd53")),
                    7 + String.valueOf(day).length(), 7 + String.valueOf(day).length() + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //字体颜色
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#a03833")),
                    12 + String.valueOf(day).length(), 12 + String.valueOf(day).length() + 2,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //文字背景颜色
            builder.setSpan(new BackgroundColorSpan(Color.parseColor("#f8cd53")),
                    12 + String.valueOf(day).length(), 12 + String.valueOf(day).length() + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //字体颜色
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#a03833")),
                    17 + String.valueOf(day).length(), 17 + String.valueOf(day).length() + 2,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //文字背景颜色
            builder.setSpan(new BackgroundColorSpan(Color.parseColor("#f8cd53")),
                    17 + String.valueOf(day).length(), 17 + String.valueOf(day).length() + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            endTimeView.setText(builder);
        }
    }

    /**
     * The response is parsed as JSON, and "amount" is stored for showGongyiDialog. Lamp id "22"
     * then decides which badge appears. An owner gets the dialog. A non-owner gets an icon that
     * opens a URL taken from the cache, or the built-in default if none is stored.
     */
    public final void loadGongyiData() {
        LampRequest.getGongyiData(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = NBSJSONObjectInstrumentation.init(response.body());
                    LampDetailActivity.this.amountText = jsonObject.getString("amount");
                    if (myLamp != null && "22".equals(myLamp.getLamp_id())) {
                        ImageView imageView = findViewById(R.id.iv_zhengshu);
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setOnClickListener(new OnViewClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                EventUtil.onEvent(LampDetailActivity.this, "gongyideng_zhengshu", "公益灯点击证书");
                                LampDetailActivity.this.showGongyiDialog();
                            }
                        });
                    } else if (myLamp == null && "22".equals(lamp.getLamp_id())) {
                        ImageView imageView = findViewById(R.id.iv_zhengshu);
                        imageView.setBackgroundResource(R.drawable.qfmd_gongyijihua_icon);
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setOnClickListener(new OnViewClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                EventUtil.onEvent(LampDetailActivity.this, "gongyijihua_click", "公益计划点击");
                                final String url =
                                    CacheUtils.getInstance().getKey(LampDetailActivity.this,
                                                                    "qfmd_gongyijihua_url",
                                                                    "https://ssl.gongyi.qq" +
                                                                    ".com/m/weixin/detail" +
                                                                    ".htm?et=dtlfx&pid=214473&from=groupmessage");
                                MDClient.getInstance().getMdClickHandler().openUrl(LampDetailActivity.this, url);
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to PayHelper first. Only its success path creates the lamp, using
        // the listId, duration and isCreate left by the last goToPay.
        PayHelper.handlePayResult(requestCode, resultCode, data, new PayHelper.PayCallback() {
            @Override
            public void onSuccess(String orderId) {
                PrizeManager.getPrize(LampDetailActivity.this, new PrizeManager.OnPrizeListener() {
                    @Override
                    public void onSuccess(CouponModel couponModel) {
                        // The prize and VIP checks set static fields on MDMainActivity, which that
                        // screen reads later to choose a dialog.
                        MDMainActivity.showDialogType = 1;
                        MDMainActivity.mCouponModel = couponModel;
                    }
                });
                if (LoginMsgManager.getMsgHandler().isLogin()
                        && !LoginMsgManager.getMsgHandler().getUserInFo().isVip()) {
                    MDMainActivity.showDialogType = 2;
                }

                // The non-cancelable loading dialog stays up until createLamp finishes, so the
                // user cannot leave while the order is being recorded.
                final LoadingDialog loadingDialog = new LoadingDialog(LampDetailActivity.this);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                LampRequest.createLamp(orderId, lamp.getLamp_id(), listId, String.valueOf(duration), isCreate, new StringCallback() {
                    @Override
                    public void onFinish() {
                        // After the request, with or without success, this broadcasts
                        // "qifumingdeng_update" and opens the wish page for lamp "22" or the
                        // general one. It passes listId and the needDaoLiang flag, then closes
                        // this page.
                        super.onFinish();
                        loadingDialog.dismiss();
                        Intent intent = new Intent();
                        intent.setAction("qifumingdeng_update");
                        sendBroadcast(intent);
                        Intent intent1;
                        if (lamp.getLamp_id().equals("22")) {
                            intent1 = new Intent(LampDetailActivity.this, GongYiWishActivity.class);
                        } else {
                            intent1 = new Intent(LampDetailActivity.this, WishActivity.class);
                        }
                        intent1.putExtra("listId", listId);
                        intent1.putExtra("needDaoLiang",true);
                        startActivity(intent1);
                        finish();

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a successful response shows the toast and reports the payment to
                        // the click handler. The screen change happens in onFinish.
                        Toast.makeText(LampDetailActivity.this, getString(R.string.md_buy_success),
                                       Toast.LENGTH_SHORT).show();
                        MDClient.getInstance().getMdClickHandler().paySuccess(LampDetailActivity.this);
                    }
                });
            }

            @Override
            public void onFail() {

            }
        });

        // result of the wish editor opened from this page
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // Request code 100 comes from openWishActivity. The returned model replaces myLamp
            // only when the current myLamp has a lamp id, and initView then redraws the page in
            // update mode.
            MyLampModel myLampModel = (MyLampModel) data.getSerializableExtra("data");
            if (myLamp != null && myLamp.getLamp_id() != null) {
                myLamp = myLampModel;
                isCreate = false;
                initView();
            }
        }

        // Request code 567 with pay_status 4 hands over to PayCancelHelper. Any URL it asks for
        // opens through the click handler.
        if (requestCode == 567 && data != null) {
            int pay_status = data.getIntExtra("pay_status", 0);
            if (pay_status == 4) {
                PayCancelHelper.payCancel(this, new PayCancelHelper.OnOpenUrlListener() {
                    @Override
                    public void openUrl(Context context, String url) {
                        MDClient.getInstance().getMdClickHandler().openUrl(LampDetailActivity.this, url);
                    }
                });
            }
        }
    }

    /**
     * s is the pay id chosen from the config list. The price product id comes from
     * MING_DENG_PRODUCT_ID at the same payIndex.
     */
    public void goToPay(String s) {
        PayParams.Products product = new PayParams.Products();
        product.setId(s);
        JsonObject jsonObject = new JsonObject();
        // The random suffix (Math.random() * 9 + 1) * 10000 falls in [10000, 100000), so it is
        // always five digits, 10000 to 99999. An owned lamp keeps its existing list id instead.
        listId = "MD" + TimeUtil.getNeedTime(System.currentTimeMillis()) + (int) ((Math.random() * 9 + 1) * 10000);
        if (myLamp != null && !TextUtils.isEmpty(myLamp.getList_id())) {
            listId = myLamp.getList_id();
        }

        final String id = PayHelper.MING_DENG_PRODUCT_ID[payIndex];
        // The defaults cover index 3 and any other value. 2592000 is 30 × 86400, 7776000 is 90 ×
        // 86400, 31536000 is 365 × 86400, and 94608000 is three times that.
        duration = 94608000;
        String couponRuleId = "0707004";
        switch (payIndex) {
            case 0:
                duration = 2592000;
                couponRuleId = "0707001";
                break;
            case 1:
                duration = 7776000;
                couponRuleId = "0707002";
                break;
            case 2:
                duration = 31536000;
                couponRuleId = "0707003";
                break;
            case 3:
                duration = 94608000;
                break;
        }
        // These parameters travel with the product, so the server can tell create from update for
        // this list id and lamp.
        jsonObject.addProperty("_duration", duration);
        jsonObject.addProperty("list_id", listId);
        jsonObject.addProperty("lamp_id", lamp.getLamp_id());
        jsonObject.addProperty("type", isCreate ? "create" : "update");
        product.setParameters(jsonObject);
        RecordModel recordModel = new RecordModel();
        recordModel.setId(listId);
        PayParams payParams = PayParams.genPayParams(this, MDClient
                .getInstance()
                .getAppidV3(), "mingdeng", "unique", recordModel, Collections.singletonList(product));
        payParams.setCouponRule(couponRuleId);
        payParams.setUseCoupon(true);
        payParams.setDescription(lamp.getName());
        payParams.setCouponAppId("4");
        payParams.setPriceProductId(id);
        if ("101".equals(lamp.getLamp_id()) || "102".equals(lamp.getLamp_id()) ||
            "103".equals(lamp.getLamp_id())) {
            // This amount is set for these three lamp ids whatever term is selected.
            payParams.setCustomAmount(9.9f);
        }
        MDClient.getInstance().getMdClickHandler().pay(this, payParams);
    }

    /**
     * This is only wired up when myLamp is non-null, because it reads myLamp's list id. Its result
     * comes back under request code 100.
     */
    public final void openWishActivity() {
        Intent intent;
        if (lamp.getLamp_id().equals("22")) {
            intent = new Intent(this, GongYiWishActivity.class);
        } else {
            intent = new Intent(this, WishActivity.class);
        }
        intent.putExtra("listId", myLamp.getList_id());
        startActivityForResult(intent, 100);
    }

    public final void showLampDialog() {
        WishDialog lampDialog = new WishDialog(LampDetailActivity.this, lamp, myLamp);
        lampDialog.show();
    }

    /**
     * As a field initializer, this exists before onCreate, so initView can attach it.
     */
    public View.OnClickListener wishClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            LampDetailActivity.this.showLampDialog();
            EventUtil.onEvent(LampDetailActivity.this, "qfmd_lamp_detail_xinyuan", "点击：" + lamp.getName() + "心愿弹窗");
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    /**
     * Each step adds ten shapes: index 0 gives 10 and index 3 gives 40. The new list is set and
     * the animation restarted only if the view already had a shape list.
     */
    public final void refreshShapeFlow(int index) {
        List<ShapeEntity> shapeEntity = shapeFlowView.getShapeEntity();
        if (shapeEntity != null) {
            shapeFlowView.getShapeEntity().clear();
        }
        List<ShapeEntity> shapeList = new ArrayList<>();
        for (int i = 0; i < (index * 10) + 10; i++) {
            shapeList.add(new FlowShape(Math.random() * 60, 0.5f, shapeFlowView));
        }
        if (shapeEntity != null) {
            shapeFlowView.setShapeEntity(shapeList);
            shapeFlowView.start();
        }
    }


    public final void showGongyiDialog() {
        final GongYiDialog dialog = new GongYiDialog(this);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.qfmd_gongyi_dialog, null, false);
        final ImageView head_img = dialogView.findViewById(R.id.iv_head);
        final ImageView close = dialogView.findViewById(R.id.iv_close);
        // The avatar loads only for a logged-in user with a non-empty avatar URL. Otherwise the
        // layout's default image stays.
        if (LoginMsgManager.getMsgHandler().isLogin()
                && !TextUtils.isEmpty(LoginMsgManager.getMsgHandler().getUserInFo().getAvatar())) {
            ImageLoadManager
                    .getInstance()
                    .loadUrlImageToRound(this, LoginMsgManager.getMsgHandler().getUserInFo().getAvatar(), head_img, 0);
        }

        dialogView.findViewById(R.id.tv_share).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // hide the close button so it is not captured in the shared image
                close.setVisibility(View.GONE);
                ShareManager.initSDK(LampDetailActivity.this);
                ShareParams shareParamsOther = new ShareParams();
                // The bitmap is made from the dialog view at the moment of the click. The close
                // button is shown again right after the share dialog is opened.
                shareParamsOther.bitmap = GongYiWishActivity.createBitmap(dialogView);
                ShareManager.getInstance().showShareDialog(LampDetailActivity.this, shareParamsOther, null);
                close.setVisibility(View.VISIBLE);
                EventUtil.onEvent(LampDetailActivity.this, "gongyideng_share2", "详情页点击分享");
            }
        });
        close.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout ly_num = dialogView.findViewById(R.id.ly_num);
        // One item view is added for each character of amountText. For example, "1234" gives four
        // boxes showing 1, 2, 3 and 4, and an empty string gives none.
        ly_num.removeAllViews();
        char[] chars = amountText.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.qfmd_gongyi_num_item, null, false);
            TextView tv_num = itemView.findViewById(R.id.tv_num);
            tv_num.setText((chars[i] + ""));
            ly_num.addView(itemView);
        }

        dialog.setContentView(dialogView);
        dialog.show();

    }


    /**
     * Values up to 9 get a leading zero, so 7 becomes "07" and 12 stays "12". The countdown span
     * offsets rely on this two-character width.
     */
    public final String formatTwoDigits(long value) {
        String result;
        if (value > 9) {
            result = String.valueOf(value);
        } else {
            result = "0" + value;
        }
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key handler and the lifecycle overrides below only pass through to super with
        // tracing instrumentation calls around them, kept in their begin and end order.
        NBSActionInstrumentation.onKeyDownAction(keyCode, LampDetailActivity.class.getName());
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LampDetailActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LampDetailActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LampDetailActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LampDetailActivity.class.getName());
        super.onStop();
    }

}
