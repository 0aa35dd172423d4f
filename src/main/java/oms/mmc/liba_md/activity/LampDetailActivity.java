/*
 * Displays one lamp taken from the launching Intent, with its purchase options, an optional sale
 * countdown and, when a purchased MyLampModel is also passed, the owner's wish and birthday.
 * initView binds every view, and the radio group sets payIndex, which picks the particle count,
 * the SKU, the duration and the coupon rule. goToPay stores listId and duration in fields and
 * hands PayParams to the configured click handler. onActivityResult reads those fields after a
 * successful payment to call MdApi.createLamp, then broadcasts an update, opens the wish page and
 * finishes. The Handler-driven countdown keeps re-posting itself until onDestroy removes it.
 */
package oms.mmc.liba_md.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.talvavan.pay.model.CouponModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;

import i.q.a.d.f_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import oms.mmc.liba_md.MDMainActivity;
import oms.mmc.liba_md.R;
import oms.mmc.liba_md.fragment.BuyFragment;
import com.talvavan.mingdeng.model.LampModel;
import com.talvavan.mingdeng.model.MyLampModel;
import oms.mmc.liba_md.view.ShapeFlowView;
import oms.mmc.liba_md.view.VerticalTextView;
import oms.mmc.liba_md.view.VipJoinView;
import oms.mmc.numerology.Lunar;

import org.json.JSONObject;

import core.common.lunar.LunarUtils;
import core.common.md.MdSettings;
import core.common.md.logic.MdApi;
import core.common.md.logic.MdStat;
import core.common.md.logic.PayHelper;
import core.common.md.widget.FlowShapeEntity;
import core.common.md.widget.GongyiDialog;
import core.common.md.widget.LampEffectDialog;
import core.common.md.widget.LampWishDialog;
import core.common.md.widget.LoadingDialog;
import core.common.md.widget.PrizeHelper;
import core.common.md.widget.ShapeEntity;
import core.common.md.widget.VipDialogHelper;
import core.common.stat.MobStatWrapper;
import core.common.stat.OnlineConfig;
import core.common.util.BaseClickListener;
import core.common.util.PayCancelHelper;
import image.loader.ImageLoader2;
import shared.tools.time.TimeUtils;
import shared.user.login.api.base.UserCenter;

public class LampDetailActivity extends d.b.a.c {

    /**
     * Required Intent extra "lamp"; onCreate finishes at once when it is missing, so every other
     * method can dereference it without a null check.
     */
    private LampModel lamp;
    /**
     * Purchased instance from the "myLamp" extra; null means the page sells a new lamp, non-null
     * means it renews an existing one and shows the owner's wish.
     */
    private MyLampModel myLamp;
    private ShapeFlowView shapeFlowView;
    /**
     * Index 0..3 into both the four comma-separated pay ids from MdSettings and
     * PayHelper.MING_DENG_PRODUCT_ID (30 days, 90 days, 1 year, 3 years).
     */
    private int payIndex = 2;//默认第三个1年
    private TextView numTextView;
    private TextView endTimeTextView;
    private Handler handler;
    private Runnable refreshRunnable;
    /**
     * Lamp duration in seconds, written by goToPay and read back in onActivityResult, so a payment
     * result relies on goToPay having run earlier in this instance.
     */
    private long duration;
    /**
     * Order or list id shared by goToPay and the post-payment createLamp call and wish page.
     */
    private String listId;
    private ImageView lampImageView;
    /**
     * Sent as "create" or "update" in the pay parameters and to MdApi.createLamp; it becomes false
     * after a wish edit returns a lamp.
     */
    private boolean isCreate = false;//区分创建或更新
    /**
     * Donation amount text from loadGongyiData; showGongyiDialog shows one digit view per
     * character, so it stays "" until that request succeeds.
     */
    private String amount = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfmd_lamp_detail_activity);
        // Both extras are read as Serializable, so callers must put LampModel and MyLampModel
        // objects under exactly these keys.
        lamp = (LampModel) getIntent().getSerializableExtra("lamp");
        myLamp = (MyLampModel) getIntent().getSerializableExtra("myLamp");
        if (lamp == null) {
            finish();
            return;
        }
        if (myLamp == null) {
            isCreate = true;
        }
        initView();
        loadGongyiData();
        MobStatWrapper.onEvent(this, "qfmd_lamp_detail", "进入：" + lamp.getName());
    }

    /**
     * Lets the VIP dialog intercept only the first back press that actually shows it.
     */
    private boolean showVipDialog = true;

    @Override
    public void onBackPressed() {
        // Title, message and price tip come from online config, with the literal defaults used
        // when no remote value is set.
        String title = OnlineConfig.getInstance().getKey(this, "mingdeng_vip_dialog_title", "点亮明灯，身心光明");
        String msg = OnlineConfig.getInstance().getKey(this, "mingdeng_vip_dialog_msg", "Vip免费点亮90天");
        String tip = OnlineConfig.getInstance().getKey(this, "mingdeng_vip_dialog_price", "会员明灯全场7折");
        //首次返回时尝试弹出VIP弹窗
        if (showVipDialog && VipDialogHelper.show(this, title, msg, tip, "")) {
            showVipDialog = false;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Also re-run from onActivityResult after a wish edit, so everything it sets must tolerate
     * being applied a second time.
     */
    private void initView() {
        lampImageView = findViewById(R.id.qfmdDetailLampView);
        ImageLoader2.getInstance().loadUrlImage(LampDetailActivity.this, lamp.getImage(), lampImageView, R
                .drawable.qifu_lamp_default);
        findViewById(R.id.qfmdTitleLeftView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView lampBack = findViewById(R.id.qifu_qingdeng_bg_hua);
        // Lamp id "22", or the MdSettings flag checked here, swaps in an alternate backdrop; all
        // other lamps keep the layout's background.
        if ("22".equals(lamp.getLamp_id()) || MdSettings.getInstance().isHuawei()) {
            lampBack.setBackgroundResource(R.drawable.lj_md_lamp_bg);
        }

        //添加已有多少人点亮
        numTextView = findViewById(R.id.qfmd_num_tv);
        endTimeTextView = findViewById(R.id.qfmd_end_tv);
        // end_time is in seconds, hence the division of currentTimeMillis by 1000; the countdown
        // row appears only for a future end time and a positive paid count.
        if (lamp.getEnd_time() > 0 && (lamp.getEnd_time() - System.currentTimeMillis() / 1000) > 0 && lamp.getPaid_nums() > 0) {
            findViewById(R.id.rl_time).setVisibility(View.VISIBLE);
            String num = "已有" + lamp.getPaid_nums() + "人点亮" + lamp.getName();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(num);
            // The bold and colored span covers only the number after the two-character prefix
            // "已有": for 356 buyers it spans indices 2 to 5.
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 2, 2 + String.valueOf(lamp.getPaid_nums()).length(), Spanned
                    .SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#f8cd53")), 2, 2 + String.valueOf(lamp.getPaid_nums()).length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            numTextView.setText(spannableStringBuilder);
            handler = new Handler();
            // The runnable re-posts itself every 1000 ms; updateCountdown stops changing the text
            // once time runs out, but the posting continues until onDestroy removes the callback.
            refreshRunnable = new Runnable() {
                @Override
                public void run() {
                    updateCountdown();
                    handler.postDelayed(refreshRunnable, 1000);
                }
            };
            handler.postDelayed(refreshRunnable, 0);
        }

        TextView nameTextView = findViewById(R.id.tv_master_name);
        TextView tvMasterBirthday = findViewById(R.id.tv_master_birthday);
        VerticalTextView gongXiao = findViewById(R.id.qfmdDetailGongXiao);
        ImageView paiZi = findViewById(R.id.qfmdDetailPaiZi);

        // Without a purchased lamp the effect text is shown; with one, the owner's name, birthday
        // and plaque replace it and the plaque and backlight open the wish dialog.
        if (myLamp == null) {
            nameTextView.setVisibility(View.GONE);
            tvMasterBirthday.setVisibility(View.GONE);
            gongXiao.setVisibility(View.VISIBLE);
            paiZi.setVisibility(View.GONE);
        } else {
            nameTextView.setVisibility(View.VISIBLE);
            tvMasterBirthday.setVisibility(View.VISIBLE);
            gongXiao.setVisibility(View.GONE);
            paiZi.setVisibility(View.VISIBLE);

            findViewById(R.id.qfmdDetailLampBackLight).setOnClickListener(lampClickListener);
            paiZi.setOnClickListener(lampClickListener);
            //设置祝福内容
            nameTextView.setText("缘主\n：\n" + (myLamp.getWish_bless() == null ? "" : myLamp.getWish_bless()));
            // An empty blessing adds an edit icon under the name and makes the label open the wish
            // page; setBounds is needed because setCompoundDrawables uses the drawable's own
            // bounds.
            if (TextUtils.isEmpty(myLamp.getWish_bless())) {
                Drawable drawable = getResources().getDrawable(R.drawable.qfmd_icon_edit_wish);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                nameTextView.setCompoundDrawables(null, null, null, drawable);
                nameTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //进入许愿页填写愿望
                        goToWish();
                    }
                });
            } else {
                nameTextView.setCompoundDrawables(null, null, null, null);
            }

            if (!TextUtils.isEmpty(myLamp.getWish_birthday())) {
                Calendar calendar = Calendar.getInstance();
                // Values longer than 11 digits are taken as milliseconds and shorter ones as
                // seconds: "1500000000" is multiplied by 1000, while "1500000000000" is used as it
                // is.
                if (String.valueOf(myLamp.getWish_birthday()).length() > 11) {//毫秒
                    calendar.setTimeInMillis(Long.parseLong(myLamp.getWish_birthday()));
                } else {//秒
                    calendar.setTimeInMillis(Long.parseLong(myLamp.getWish_birthday()) * 1000);
                }
                // The solar date is converted to a lunar date string and the hour of day is
                // appended as a lunar time label.
                String birthday = Lunar.getLunarDateString(this, LunarUtils.solarToLundar(LunarUtils.getDatePart(calendar)))
                        .concat(Lunar.getLunarTimeStringZaowan(this, calendar.get(Calendar.HOUR_OF_DAY), true));
                tvMasterBirthday.setText(birthday);
            }
        }


        ((TextView) findViewById(R.id.qfmdTitleNameView)).setText(lamp.getName());
        ((TextView) findViewById(R.id.qfmdDetailLampName)).setText(lamp.getName());//设置明灯名

        ((ImageView) findViewById(R.id.qfmdMainTopBg)).setBackgroundResource(R.drawable.qifu_main_top_bg2);//修改背景图

        TextView right = (TextView) findViewById(R.id.qfmdTitleRightView);
        // Under this MdSettings flag the effect button is hidden, though its text and listener are
        // still set.
        if (MdSettings.getInstance().isHuawei()) {
            right.setVisibility(View.GONE);
        }
        right.setText(getString(R.string.md_gongxiao));
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LampEffectDialog d = new LampEffectDialog(LampDetailActivity.this);
                d.setData(lamp.getProfile(), lamp.getDesc(), lamp.getEffect(), lamp.getTarget());
                d.show();
                MdStat.onEvent("明灯_灯_功效：qfmd_lamp_detail_gongxiao", "点击：" + lamp.getName() + "功效弹窗");
            }
        });
        //粒子图
        shapeFlowView = (ShapeFlowView) findViewById(R.id.qfmdDetailLiZi);
        VerticalTextView shiyong = (VerticalTextView) findViewById(R.id.qfmdDetailGongXiao);
        shiyong.setFirstHighLight(true);

        // The vertical text is the string resource prefix plus the lamp's target, with the first
        // part highlighted.
        shiyong.setText(getString(R.string.qfmd_key_shiyong2).concat(lamp.getTarget()));
        TextView tip = (TextView) findViewById(R.id.qfmdDetailTip);
        String str = getString(R.string.qfmd_tips_add_time, lamp.getName());
        SpannableString styledText = new SpannableString(str);
        // Colors the text from index 5 up to two characters before the end; 18 is the value of
        // Spanned.SPAN_INCLUSIVE_INCLUSIVE.
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#fa3e23")), 5, str.length() - 2, 18);
        tip.setText(styledText);
        if (myLamp != null) {
            ((Button) findViewById(R.id.qfmdDetailPayButton)).setText(R.string.md_tianjia_dengyou);
        }
        findViewById(R.id.qfmdDetailPayButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MdStat.onEvent(LampDetailActivity.this.getApplicationContext(), "明灯_灯_前往点灯：v1024_qfmd_qingdengge_diandeng_diandeng");
                String payId = MdSettings.getInstance().getPayid();
                // Exactly four comma-separated pay ids are required, one per duration; any other
                // count shows a toast and aborts before goToPay.
                String[] ids = payId.split(",");
                if (ids.length != 4) {
                    Toast.makeText(LampDetailActivity.this, "请设置正确的付费点", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(MdSettings.getInstance().getAppidV3())) {
                    Toast.makeText(LampDetailActivity.this, "请设置正确的v3产品id", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The selected pay id becomes the SKU, while goToPay separately picks the price
                // product id from PayHelper.MING_DENG_PRODUCT_ID with the same index.
                goToPay(ids[payIndex]);

            }
        });

        RadioGroup group = (RadioGroup) findViewById(R.id.radioGroup_lamp);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_1) {
                    MdStat.onEvent(LampDetailActivity.this.getApplicationContext(), "明灯_灯_30天：v1024_qfmd_qingdengge_diandeng_30");
                    payIndex = 0;
                } else if (checkedId == R.id.radio_2) {
                    MdStat.onEvent(LampDetailActivity.this.getApplicationContext(), "明灯_灯_90天：v1024_qfmd_qingdengge_diandeng_90");
                    payIndex = 1;
                } else if (checkedId == R.id.radio_3) {
                    MdStat.onEvent(LampDetailActivity.this.getApplicationContext(), "明灯_灯_1年：v1024_qfmd_qingdengge_diandeng_1y");
                    payIndex = 2;
                } else if (checkedId == R.id.radio_4) {
                    MdStat.onEvent(LampDetailActivity.this.getApplicationContext(), "明灯_灯_3年：v1024_qfmd_qingdengge_diandeng_3y");
                    payIndex = 3;
                } else {
                    // An unknown checked id leaves payIndex alone and skips the particle rebuild.
                    return;
                }
                //按所选时长刷新粒子
                buildShapes(payIndex);
            }
        });

        //后台配置默认点亮时间项
        for (int i = 0; i < lamp.getPays().size(); i++) {
            LampModel.PaysBean bean = lamp.getPays().get(i);
            if (bean.getDefault_pay() != null && "true".equals(bean.getDefault_pay())) {
                payIndex = i;
                break;
            }
        }

        //有优惠券时按其适用范围选择时长
        if (BuyFragment.couponModel != null && BuyFragment.couponModel.getModuleScopes().size() > 0) {
            if (BuyFragment.couponModel.getModuleScopes().get(0).getModuleCode().equals("0707001")) {
                //30天
                payIndex = 0;
            } else if (BuyFragment.couponModel.getModuleScopes().get(0).getModuleCode().equals("0707002")) {
                payIndex = 1;
            } else if (BuyFragment.couponModel.getModuleScopes().get(0).getModuleCode().equals("0707003")) {
                payIndex = 2;
            } else if (BuyFragment.couponModel.getModuleScopes().get(0).getModuleCode().equals("0707004")) {
                payIndex = 3;
            }
        }

        // Particles are built for the final index, and the matching radio button is then checked;
        // since this happens after the listener is registered, a changed selection also goes
        // through it.
        buildShapes(payIndex);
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
            default:
                break;

        }
        TextView vip1 = findViewById(R.id.tv_vip_price1);
        TextView vip2 = findViewById(R.id.tv_vip_price2);
        TextView vip3 = findViewById(R.id.tv_vip_price3);
        TextView vip4 = findViewById(R.id.tv_vip_price4);
        RadioButton r1 = findViewById(R.id.radio_1);
        RadioButton r2 = findViewById(R.id.radio_2);
        RadioButton r3 = findViewById(R.id.radio_3);
        RadioButton r4 = findViewById(R.id.radio_4);
        // Shown prices and VIP prices are looked up by the four PayHelper product ids in the same
        // order as payIndex.
        String[] ids = PayHelper.MING_DENG_PRODUCT_ID;
        vip1.setText("￥" + PayHelper.getVipPrice(this, ids[0]));
        vip2.setText("￥" + PayHelper.getVipPrice(this, ids[1]));
        vip3.setText("￥" + PayHelper.getVipPrice(this, ids[2]));
        vip4.setText("￥" + PayHelper.getVipPrice(this, ids[3]));
        // Lamp ids "101", "102" and "103" display a fixed 30-day price of 9.9, matching the custom
        // amount goToPay sets for the same ids.
        if ("101".equals(lamp.getLamp_id()) || "102".equals(lamp.getLamp_id()) || "103".equals(lamp.getLamp_id())) {
            r1.setText("30天 ￥9.9");
        } else {
            r1.setText("30天 ￥" + PayHelper.getPrice(this, ids[0]));
        }
        r2.setText("90天 ￥" + PayHelper.getPrice(this, ids[1]));
        r3.setText("1年 ￥" + PayHelper.getPrice(this, ids[2]));
        r4.setText("3年 ￥" + PayHelper.getPrice(this, ids[3]));
        // With the VIP feature off all four VIP price labels are hidden, though their text is
        // still filled.
        if (!MdSettings.getInstance().isOpenVipFunc()) {
            vip1.setVisibility(View.GONE);
            vip2.setVisibility(View.GONE);
            vip3.setVisibility(View.GONE);
            vip4.setVisibility(View.GONE);
        }
        VipJoinView vipJoinView = findViewById(R.id.vipjoinView);
        vipJoinView.setText("vip免费点亮90天 ");


    }

    private void updateCountdown() {
        // end_time is in seconds and distance is in milliseconds; updateCountdown does nothing
        // once the end time has passed.
        long distance = lamp.getEnd_time() * 1000 - System.currentTimeMillis();
        if (distance > 0) {
            // Each unit is stripped of the larger ones: distance 90061000 ms gives 1 day, 1 hour,
            // 1 minute and 1 second.
            long day = distance / (24 * 3600 * 1000);
            long hour = distance / (3600 * 1000) - day * 24;
            long min = ((distance / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (distance / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

            // Hours, minutes and seconds are always below 100, so each field is exactly two
            // characters wide and the span offsets below stay fixed.
            String str = "距结束还有" + day + "天 " + formatTwoDigits(hour) + " : " + formatTwoDigits(min) + " : " + formatTwoDigits(s);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
            // Offsets after the five-character prefix "距结束还有": with day "1", the day is index 5,
            // hours 8-9, minutes 13-14 and seconds 18-19.
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 5, 5 + String.valueOf(day).length(), Spanned
                    .SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#f8cd53")), 5, 5 + String.valueOf(day).length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            //时分秒修改颜色
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#a03833")), 7 + String.valueOf(day).length(), 9 + String
                    .valueOf(day).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new BackgroundColorSpan(Color.parseColor("#f8cd53")), 7 + String.valueOf(day).length(), 9 + String
                    .valueOf(day).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#a03833")), 12 + String.valueOf(day).length(), 14 + String
                    .valueOf(day).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new BackgroundColorSpan(Color.parseColor("#f8cd53")), 12 + String.valueOf(day).length(), 14 + String
                    .valueOf(day).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#a03833")), 17 + String.valueOf(day).length(), 19 + String
                    .valueOf(day).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new BackgroundColorSpan(Color.parseColor("#f8cd53")), 17 + String.valueOf(day).length(), 19 + String
                    .valueOf(day).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            endTimeTextView.setText(spannableStringBuilder);
        }

    }

    /**
     * 公益数据
     */
    private void loadGongyiData() {
        // On success the response body is parsed as JSON; a parse failure or a missing "amount" is
        // printed and ignored, leaving amount unchanged and no icon shown.
        MdApi.getGongyiData(this, new i.q.a.d.f_2() {
            @Override
            public void onSuccess(i.q.a.i.a<String> t) {
                try {
                    JSONObject data = new JSONObject(t.body());
                    amount = data.getString("amount");
                    // Lamp "22" shows the certificate icon only once purchased; the unpurchased
                    // lamp "22" reuses the same ImageView with a plan icon that opens a
                    // configurable URL instead.
                    if (myLamp != null && "22".equals(myLamp.getLamp_id())) {
                        ImageView ivZhengshu = findViewById(R.id.iv_zhengshu);
                        ivZhengshu.setVisibility(View.VISIBLE);
                        ivZhengshu.setOnClickListener(new BaseClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                MobStatWrapper.onEvent(LampDetailActivity.this, "gongyideng_zhengshu", "公益灯点击证书");
                                showGongyiDialog();
                            }
                        });
                    } else if (myLamp == null && "22".equals(lamp.getLamp_id())) {
                        //公益计划
                        ImageView ivGongyiJihua = findViewById(R.id.iv_zhengshu);
                        ivGongyiJihua.setBackgroundResource(R.drawable.qfmd_gongyijihua_icon);
                        ivGongyiJihua.setVisibility(View.VISIBLE);
                        ivGongyiJihua.setOnClickListener(new BaseClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                MobStatWrapper.onEvent(LampDetailActivity.this, "gongyijihua_click", "公益计划点击");
                                String url = OnlineConfig.getInstance().getKey(LampDetailActivity.this, "qfmd_gongyijihua_url", "https://ssl.gongyi.qq.com/m/weixin/detail.htm?et=dtlfx&pid=214473&from=groupmessage");
                                // The URL opens only through the host's click handler; without one
                                // the tap records the event and does nothing else.
                                if (MdSettings.getInstance().getMdClickHandler() != null) {
                                    MdSettings.getInstance().getMdClickHandler().openUrl(LampDetailActivity.this, url);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private String formatTwoDigits(long num) {
        // Pads single-digit values with a leading zero: 5 becomes "05", 12 stays "12".
        return num > 9 ? String.valueOf(num) : "0" + num;
    }

    /**
     * Lamp "22" opens GongYiWishActivity and others open WishActivity; request code 100 sends the
     * edited lamp back to onActivityResult.
     */
    private void goToWish() {
        Intent wishIntent;
        if (lamp.getLamp_id().equals("22")) {
            wishIntent = new Intent(this, GongYiWishActivity.class);
        } else {
            wishIntent = new Intent(this, WishActivity.class);
        }
        // Dereferences myLamp, so this is only reachable from the owned-lamp branch of initView.
        wishIntent.putExtra("listId", myLamp.getList_id());
        startActivityForResult(wishIntent, 100);
    }

    private void showGongyiDialog() {
        GongyiDialog dialog = new GongyiDialog(LampDetailActivity.this);
        @SuppressLint("InflateParams") View shareView = LayoutInflater.from(this).inflate(R.layout.qfmd_gongyi_dialog, null, false);
        ImageView ivHead = shareView.findViewById(R.id.iv_head);
        ImageView ivClose = shareView.findViewById(R.id.iv_close);
        // The avatar loads only for a logged-in user with a non-empty avatar URL; otherwise ivHead
        // keeps its layout image.
        if (UserCenter.getMsgHandler().isLogin() && !TextUtils.isEmpty(UserCenter.getMsgHandler().getUserInFo().getAvatar())) {
            ImageLoader2.getInstance().loadUrlImageToRound(this, UserCenter.getMsgHandler().getUserInFo().getAvatar(), ivHead, 0);
        }
        shareView.findViewById(R.id.tv_share).setOnClickListener(new BaseClickListener() {
            @Override
            public void onViewClick(View v) {
                // Tapping share makes the close button visible, which is the only control here
                // that dismisses the dialog.
                ivClose.setVisibility(View.VISIBLE);
                MobStatWrapper.onEvent(LampDetailActivity.this, "gongyideng_share2", "详情页点击分享");
            }
        });
        ivClose.setOnClickListener(new BaseClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout lyNum = shareView.findViewById(R.id.ly_num);
        // Clears the container and then adds one inflated digit view per character of amount:
        // "1234" produces four views.
        lyNum.removeAllViews();
        char[] chars = amount.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.qfmd_gongyi_num_item, null, false);
            TextView tvNum = view.findViewById(R.id.tv_num);
            tvNum.setText(chars[i] + "");
            lyNum.addView(view);
        }
        dialog.setContentView(shareView);
        dialog.show();
    }

    /**
     * 按时长档位创建粒子，档位越高粒子越多
     *
     * @param speedLevel 时长档位 {@link LampDetailActivity#payIndex}
     */
    private void buildShapes(int speedLevel) {
        // Clears the view's current list in place before building a new one.
        List<ShapeEntity> beforeList = shapeFlowView.getShapeEntity();
        if (beforeList != null) {
            beforeList = shapeFlowView.getShapeEntity();
            beforeList.clear();
        }
        List<ShapeEntity> list = new ArrayList<>();
        // Particle count grows by ten per duration step: 10 at index 0 up to 40 at index 3.
        for (int i = 0; i < 10 + speedLevel * 10; i++) {
            ShapeEntity flowEntity = new FlowShapeEntity(Math.random() * 60, 0.5f, shapeFlowView);
            list.add(flowEntity);
        }
        // The new list is installed and animation started only when getShapeEntity returned a
        // non-null list.
        if (beforeList != null) {
            shapeFlowView.setShapeEntity(list);
            shapeFlowView.start();
        }


    }

    /**
     * Shared by the backlight and the plaque, which receive it only when a purchased lamp is
     * shown.
     */
    private View.OnClickListener lampClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showLampDialog();
            MobStatWrapper.onEvent(LampDetailActivity.this, "qfmd_lamp_detail_xinyuan", "点击：" + lamp.getName() + "心愿弹窗");
        }
    };

    private void showLampDialog() {
        LampWishDialog d = new LampWishDialog(this, lamp, myLamp);
        d.show();
    }

    /**
     * Builds the PayParams for one SKU and passes them to the host's click handler; with no
     * handler set, nothing is paid.
     */
    public void goToPay(String skuId) {
        PayParams.Products products = new PayParams.Products();
        products.setId(skuId);

        JsonObject json = new JsonObject();
        // New order id: "MD", a formatted time from TimeUtils, then a random integer from 10000 to
        // 99999; a renewal reuses the existing list id instead.
        listId = "MD" + TimeUtils.getNeedTime(System.currentTimeMillis()) + (int) ((Math.random() * 9 + 1) * 10000);//设置订单号
        if (myLamp != null && !TextUtils.isEmpty(myLamp.getList_id())) {
            listId = myLamp.getList_id();
        }
        String[] ids = PayHelper.MING_DENG_PRODUCT_ID;
        String cpCode = ids[payIndex];
        //时长单位为秒
        duration = 60 * 60 * 24 * 365 * 3L;
        // The coupon rule code matches the module codes initView maps back to payIndex, so a
        // coupon preselects the duration it applies to.
        String couponCode = "0707004";
        switch (payIndex) {
            case 0://明灯30天
                duration = 60 * 60 * 24 * 30L;
                couponCode = "0707001";
                break;
            case 1://明灯90天
                duration = 60 * 60 * 24 * 30 * 3L;
                couponCode = "0707002";
                break;
            case 2:
                duration = 60 * 60 * 24 * 365L;
                couponCode = "0707003";
                break;
            case 3:
                duration = 60 * 60 * 24 * 365 * 3L;
                couponCode = "0707004";
                break;
            default:
                break;
        }
        // These parameters carry the duration, list id, lamp id and create/update mode along with
        // the product.
        json.addProperty("_duration", duration);
        json.addProperty("list_id", listId);
        json.addProperty("lamp_id", lamp.getLamp_id());
        json.addProperty("type", isCreate ? "create" : "update");
        products.setParameters(json);

        RecordModel rd = new RecordModel();
        rd.setId(listId);
        PayParams params = PayParams.genPayParams(this, MdSettings.getInstance().getAppidV3(), "mingdeng", "unique", rd, Collections.singletonList(products));
        params.setCouponRule(couponCode);
        params.setUseCoupon(true);
        params.setDescription(lamp.getName());
        params.setCouponAppId("4");
        params.setPriceProductId(cpCode);
        if ("101".equals(lamp.getLamp_id()) || "102".equals(lamp.getLamp_id()) || "103".equals(lamp.getLamp_id())) {
            // Lamp ids "101", "102" and "103" override the amount with 9.9 for whichever duration
            // is chosen, matching the fixed 30-day label.
            params.setCustomAmount(9.9f);
        }
        if (MdSettings.getInstance().getMdClickHandler() != null) {
            MdSettings.getInstance().getMdClickHandler().pay(LampDetailActivity.this, params);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is first offered to PayHelper; only a paid result reaches
        // onSuccess, and onFail is ignored.
        PayHelper.handlePayResult(requestCode, resultCode, data, new PayHelper.PayResultCallback() {
            @Override
            public void onSuccess(String orderNo) {
                // The prize request asks MDMainActivity, through its static fields, to show a
                // coupon dialog when a coupon is returned; a logged-in non-VIP user also gets
                // dialog type 2.
                PrizeHelper.getPrize(LampDetailActivity.this, new PrizeHelper.OnPrizeListener() {
                    @Override
                    public void onSuccess(CouponModel mCouponModel) {
                        MDMainActivity.showDialogType = 1;
                        MDMainActivity.mCouponModel = mCouponModel;
                    }
                });
                // 已登录的非VIP用户
                if (UserCenter.getMsgHandler().isLogin() && !UserCenter.getMsgHandler().getUserInFo().isVip()) {
                    MDMainActivity.showDialogType = 2;
                }
                // A non-cancelable loading dialog blocks the page until createLamp finishes.
                final LoadingDialog d = new LoadingDialog(LampDetailActivity.this);
                d.setCancelable(false);
                d.show();
                // Registers the paid lamp using the listId and duration stored by goToPay, with
                // isCreate deciding between creating and extending.
                MdApi.createLamp(orderNo, lamp.getLamp_id(), listId, String.valueOf(duration)
                        , isCreate, new f_2() {
                            @Override
                            public void onSuccess(i.q.a.i.a<String> t) {
                                Toast.makeText(LampDetailActivity.this, getString(R.string.md_buy_success), Toast.LENGTH_SHORT).show();
                                if (MdSettings.getInstance().getMdClickHandler() != null) {
                                    MdSettings.getInstance().getMdClickHandler().paySuccess(LampDetailActivity.this);
                                }

                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                d.dismiss();
                                Intent intent = new Intent();
                                intent.setAction("qifumingdeng_update");
                                sendBroadcast(intent);
                                Intent wishIntent;
                                if (lamp.getLamp_id().equals("22")) {
                                    wishIntent = new Intent(LampDetailActivity.this, GongYiWishActivity.class);
                                } else {
                                    wishIntent = new Intent(LampDetailActivity.this, WishActivity.class);
                                }
                                wishIntent.putExtra("listId", listId);
                                wishIntent.putExtra("needDaoLiang", true);
                                startActivity(wishIntent);

                                finish();
                            }
                        });

            }

            @Override
            public void onFail() {

            }
        });


        // Result of goToWish: the returned MyLampModel replaces the shown lamp and initView
        // rebinds the views.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            MyLampModel myLampModel = (MyLampModel) data.getSerializableExtra("data");
            if (myLamp != null && myLamp.getLamp_id() != null) {
                myLamp = myLampModel;
                isCreate = false;
                initView();
            }
        }

        // For code 567 with data, status 4 triggers the pay-cancel flow.
        if (requestCode == 567 && data != null) {
            int status = data.getIntExtra("pay_status", 0);
            if (status == 4) {
                PayCancelHelper.payCancel(this, new PayCancelHelper.OnOpenUrlListener() {
                    @Override
                    public void openUrl(Context context, String url) {
                        if (MdSettings.getInstance().getMdClickHandler() != null) {
                            MdSettings.getInstance().getMdClickHandler().openUrl(
                                    LampDetailActivity.this,
                                    url);
                        }
                    }
                });
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // reset stops the particle view and the reference is dropped.
        if (shapeFlowView != null) {
            shapeFlowView.reset();
            shapeFlowView = null;
        }
        // Removing the callback ends the self-re-posting countdown; without it the runnable would
        // keep touching views of a destroyed activity.
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }


    }
}
