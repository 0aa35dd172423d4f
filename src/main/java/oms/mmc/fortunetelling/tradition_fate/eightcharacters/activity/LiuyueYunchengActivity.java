/*
 * Shows a person's fortune reading for one lunar month and keeps it behind a per-month purchase.
 * onCreate turns today's date into the lunar date held in currentLunar, builds the order manager
 * and wires the views. loadBaZiData then fetches and decrypts the chart for that lunar year, and
 * bindYunCheng fills the five text sections for currentLunar's month. refreshPayState switches
 * between the reading and the paywall. Picking a year and then a month rewrites currentLunar in
 * onPosClick and reruns both steps. Purchases go through BaZiOrderManager, which needs
 * onActivityResult forwarded to it and reports back through onSuccess and onFail.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talvavan.pay.model.CouponModel;
import com.umeng.analytics.MobclickAgent;

import external.image.request.ImageRequests;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.ChoiceActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.MainActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.BaZiPaiPan;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CouponItemView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.view.VipPriceBottomView;

import org.json.JSONException;
import org.json.JSONObject;

import platform.core.online.EventLogger;
import platform.core.online.KeyValueStore;
import platform.core.modules.base.config.AnalyticsGroups;
import platform.core.modules.base.config.WebNavigator;
import platform.core.modules.base.net.BaZiDataApi;
import platform.core.modules.base.pay.bazi.BaZiProducts;
import platform.core.modules.base.pay.bazi.BaziViewCallback;
import platform.core.modules.base.online.DialogHelper;
import platform.core.modules.base.ui.activity.BaseActivity;
import platform.core.modules.base.util.AdImageHelper;
import platform.core.modules.base.util.ClickTracker;
import platform.core.modules.base.util.StatisticsUtil;
import platform.core.modules.base.util.StringUtils;
import platform.core.modules.base.dialog.DialogUtil;
import platform.core.modules.base.dialog.LoadingDialog;
import platform.core.modules.bazi.common.dialog.MonthPickerDialog;
import platform.core.modules.bazi.common.order.BaZiOrderManager;
import platform.core.modules.bazi.common.order.BaZiPerson;
import platform.core.modules.bazi.common.calendar.NongliHelper;
import platform.core.modules.bazi.common.util.DayTimeChecker;
import platform.core.modules.bazi.common.util.ResourceUtil;
import platform.core.click.OnCouponClickListener;
import platform.core.coupon.CouponHelper;
import platform.core.lunar.CalendarConverter;
import external.account.login.api.core.AccountManager;
import support.image.ImageLoader;
import support.crypto.aes.CryptoUtil;

public class LiuyueYunchengActivity extends BaseActivity implements View.OnClickListener, MonthPickerDialog.OnMonthSelectListener, BaziViewCallback {

    /**
     * Lunar date whose month is on screen. It is shared by loading, binding, pay-state refresh,
     * the month picker and back handling, and after a picker choice it always holds the first day
     * of a lunar month.
     */
    public Lunar currentLunar;
    public TextView tvMonth, tvLunarMonth, tvSolarMatch, tvOverall, tvEmotion, tvWealth, tvSpouse, tvChildren;
    public ScrollView scrollContent;
    public View fufeiLayout;
    public View wenanView;
    public Button changeMonthButton;
    public Button lockButton, buyAllMonthButton;
    /**
     * Reloaded from BaZiOrderManager on every refreshPayState. It stays null until that first
     * runs, which is why onBackPressed checks it.
     */
    public BaZiPerson person;

    public BaZiOrderManager payHelper;
    /**
     * Decrypted chart for one lunar year. It is null until the first successful load, and
     * bindYunCheng does nothing while it is null.
     */
    public BaZiPaiPan paiPan;
    public FrameLayout flTeacher;
    public RadioGroup tabGroup;
    /**
     * Makes the back-press offer appear at most once per stay. refreshPayState clears it whenever
     * the shown month is paid, so the offer can come back after a purchase.
     */
    public boolean backDialogShown = false;

    /**
     * Statistics labels keyed by the integers the order manager passes with its pay dialog. Keys
     * 0–2, 4 and 5 share one label, 6 marks the VIP choice and -1 the direct-pay button, and key 3
     * has no entry.
     */
    public HashMap<Integer, String> payTagMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eightcharacters_bazi_liuyue_yuncheng);
        StatisticsUtil.onEvent("进入八字月运：v1024_bazi_byyc_enter");
        payTagMap.put(0, "八字月运_弹窗选品：v1024_bazi_byyc_tcpay");
        payTagMap.put(1, "八字月运_弹窗选品：v1024_bazi_byyc_tcpay");
        payTagMap.put(2, "八字月运_弹窗选品：v1024_bazi_byyc_tcpay");
        payTagMap.put(4, "八字月运_弹窗选品：v1024_bazi_byyc_tcpay");
        payTagMap.put(5, "八字月运_弹窗选品：v1024_bazi_byyc_tcpay");
        payTagMap.put(6, "八字月运_弹窗VIP会员价：v1024_bazi_byyc_tcpay_vip");
        payTagMap.put(-1, "八字月运_弹窗立即支付：v1024_bazi_byyc_tcpay_pay");

        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance gives the current moment, so the first screen shows the lunar month
        // containing today.
        currentLunar = CalendarConverter.solarToLundar(calendar);// 当前显示的农历日期

        // Created before initViews and the first refresh so the pay click handlers and
        // onActivityResult find it non-null.
        payHelper = new BaZiOrderManager(getActivity(), this);

        initViews();

        // 加载专业八字的结果，来初始化 我们的结果
        loadBaZiData(currentLunar.getLunarYear());
        // Runs straight away, before the network reply, because the paywall state depends only on
        // the stored person and currentLunar, not on the chart.
        refreshPayState();

        ClickTracker.onClick(this, "V999_baziliuyue_click", "V999_八字流月界面人数");

        // View.OnScrollChangeListener exists only from API 23, so older devices never detect the
        // bottom.
        if (Build.VERSION.SDK_INT >= 23) {
            final View firstChild = scrollContent.getChildAt(0);
            scrollContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (!scrolledToBottom) {
                        // The bottom counts as reached only on exact equality: a child 2400 px
                        // tall in an 800 px viewport matches at scrollY 1600.
                        if (firstChild != null && firstChild.getMeasuredHeight() == scrollContent.getScrollY() + scrollContent.getHeight()) {
                            try {
                                // Reads a JSON config string, and the try block catches any parse
                                // failure or missing key.
                                String json = KeyValueStore.getInstance().getKey(BaseLingJiApplication.getContext(), "dramevex_bazi_yue_yunchen_url", "");
                                if (!TextUtils.isEmpty(json)) {
                                    JSONObject obj = new JSONObject(json);
                                    String img = obj.getString("img");
                                    String content = obj.getString("content");

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Set after the first bottom hit whether or not the config was
                            // present, so this block runs once per activity instance.
                            scrolledToBottom = true;
                        }
                    }
                }
            });

        }

        AdImageHelper.dealImgOnline(getActivity(), (ImageView) findViewById(R.id.iv_suspend_ad), "dramevex_bazi_result_xuanfu_btn", "", 0);

        // The bottom banner is loaded only when the current order is not the example person.
        if (!BaZiOrderManager.isCurrentExample()) {
            AdImageHelper.dealImgOnline(getActivity(), (ImageView) findViewById(R.id.iv_bottom_banner), "dramevex_bazi_result_bottom_banner", "", 0);
        }
        // Passing false leaves the decision to setupBaziEntry, which shows the entry only for the
        // example contact.
        setupBaziEntry(false, ChoiceActivity.class);
    }

    /**
     * Loads the chart for one lunar year and binds it, blocking the screen with a loading dialog.
     * With no stored person or contact, it ends the activity instead.
     */
    public final void loadBaZiData(final int year) {
        BaZiPerson personInfo = BaZiOrderManager.getPerson(getActivity(), true);
        if (personInfo == null || personInfo.getContact() == null) {
            Toast.makeText(BaseLingJiApplication.getContext(), "联系人信息错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        final LoadingDialog loadingDialog = new LoadingDialog(LiuyueYunchengActivity.this);
        // Not cancelable, so the user cannot interact until onSuccess or onError dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // The birthday string is parsed as a number for Long.parseLong. Gender code 1 maps to
        // "male" and any other value to "female".
        BaZiDataApi.getInstance().getBaZiData(personInfo.getContact().getName(), Long.parseLong(personInfo.getContact().getBirthday()),
                (personInfo.getContact().getGender() == 1 ? "male" : "female"), year, new StringCallback() {

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        // A cached body goes through the same path as a network body. When both
                        // arrive, the chart is parsed and bound twice, and the second result wins.
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        loadingDialog.dismiss();

                        // Shows the raw exception message from the failed request; the rest of the
                        // screen stays as it was.
                        Toast.makeText(BaseLingJiApplication.getContext(), response.getException().getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        loadingDialog.dismiss();
                        String body = response.body();
                        try {

                            JSONObject baseResultObj = new JSONObject(body);
                            // The "data" field holds an encrypted payload. CryptoUtil turns it
                            // into chart JSON using fixed key and IV arguments.
                            String data = baseResultObj.getString("data");
                            //得到解密密匙
                            String decodeData = CryptoUtil.decryptData(data, "abcdefghijklmnop", "abcdefghijklmnop");

                            Gson gson = new Gson();
                            // Replaces any earlier chart, so switching years never mixes data.
                            paiPan = gson.fromJson(decodeData, BaZiPaiPan.class);

                            // Binding reads currentLunar at callback time. If the user changed
                            // month while the request ran, the newest month is bound.
                            bindYunCheng();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(BaseLingJiApplication.getContext(), "数据加载失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });


    }

    /**
     * Offers the twelve months of a lunar year with purchased months marked. The current month is
     * preselected only when its year matches; -1 means none. Positions are 0-based, so lunar month
     * 5 is position 4.
     */
    public final void showMonthPicker(int year) {
        MonthPickerDialog dialog = new MonthPickerDialog(getActivity(), this, year);
        dialog.setSelectedPosition(currentLunar.getLunarYear() == year ? currentLunar.getLunarMonth() - 1 : -1);
        for (int i = 1; i <= 12; i++) {
            // Converting lunar month i, day 1, to solar and back yields a full Lunar object for
            // that month's first day, which isPayLiuyue can test.
            Lunar lunar = CalendarConverter.solarToLundar(CalendarConverter.lundarToSolar(year, i, 1));
            if (person.isPayLiuyue(lunar)) {
                dialog.addPayyue(i - 1);
            }
        }
        dialog.show();
    }

    public final void payLiuyue() {
        // Buys the month in currentLunar for the person loaded by the last refreshPayState.
        // payTagMap supplies the statistics labels for the pay dialog.
        payHelper.payLiuyue(person, currentLunar, payTagMap);
    }

    /**
     * The lock button and the teaser text share this handler, so tapping either starts the
     * single-month purchase.
     */
    public View.OnClickListener payClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fufei_lock_btn:
                case R.id.fufei_wenan:
                    StatisticsUtil.onEvent("八字月运_图文调起支付：v1024_bazi_byyc_tuwen");
                    MobclickAgent.onEvent(LiuyueYunchengActivity.this, AnalyticsGroups.GROUP_BAZI_PAY, AnalyticsGroups.GROUP_BAZI_PAY_LIUYUE_REQUEST);
                    payLiuyue();
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Must be forwarded so the order manager can finish the payment flow and call back
        // onSuccess or onFail.
        payHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * When DayTimeChecker.isInstallNDayTime(3) is false, the first back press may show one offer:
     * an online dialog for a paid month, or a VIP offer for an unpaid one. If the dialog reports
     * it was shown, the press is consumed; the next press exits.
     */
    @Override
    public void onBackPressed() {
        if (!DayTimeChecker.isInstallNDayTime(3)) {
            if (!backDialogShown) {
                // Set before the null checks, so a first press with no person or lunar still uses
                // up the offer.
                backDialogShown = true;
                if (person != null && currentLunar != null) {
                    if (person.isPayLiuyue(currentLunar)) {
                        boolean show = DialogHelper.showOnlineDialog(this, "dramevex_bazi_result_back_dialog", "", "", "", "");
                        if (show) {
                            return;
                        }
                    } else {
                        // Shows VIP price against normal price for product BA_ZI_PRODUCT_ID[7],
                        // each with a currency sign.
                        boolean show = DialogUtil.show(getActivity(), getString(R.string.dramevex_vip_yue_ruhe), "成为会员免费解锁12个月", "￥" + BaZiProducts.getVipPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[7]), "￥" + BaZiProducts.getPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[7]),
                                "八字月运_弹窗了解会员：v1024_bazi_byyc_vipknow", "八字月运_弹窗成为会员：v1024_bazi_byyc_vippay");
                        if (show) {
                            return;
                        }
                    }
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    public void setupBackButton(Button backBtn) {
        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StatisticsUtil.onEvent("八字月运_返回按钮：v1024_bazi_byyc_fanhui");
                onBackPressed();
            }
        });

    }

    @Override
    public void setupTitle(TextView title) {
        title.setText(ResourceUtil.getString(R.string.eightcharacters_benyue_yuncheng));
    }

    /**
     * Shows the chart entry only when the stored non-forced person's contact id is "example". It
     * returns without change if the views are missing, the target is null or the order belongs to
     * someone else. isHide removes the box.
     */
    public void setupBaziEntry(boolean isHide, final Class targetClass) {
        final TextView vTvBazi = ( TextView ) findViewById(R.id.vTvBazi);
        LinearLayout vLlBaziBox = ( LinearLayout ) findViewById(R.id.vLlBaziBox);

        if (vTvBazi == null) {
            return;
        }
        if (targetClass == null) {
            return;
        }
        if (isHide) {
            vLlBaziBox.setVisibility(View.GONE);
            return;
        }

        BaZiPerson baZiPerson = BaZiOrderManager.getPerson(this, false);

        if (baZiPerson != null && baZiPerson.getContact() != null) {

            String id = baZiPerson.getContact().getContactId();
            if (!id.equals("example")) {
                return;
            }
        } else {
            return;
        }

        vLlBaziBox.setVisibility(View.VISIBLE);
        vTvBazi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(LiuyueYunchengActivity.this, targetClass);
                // ChoiceActivity is opened with TYPE 9; any other target gets no extra.
                if(targetClass == ChoiceActivity.class) {
                    it.putExtra("TYPE", 9);
                }
                startActivity(it);
            }
        });
    }


    /**
     * Looks up the views and binds their click handlers. It also applies remote config for the
     * teacher tab, the tip line and the banner images, and shows the first coupon matching this
     * product, so it must run before refreshPayState uses these fields.
     */
    public final void initViews() {
        tvMonth = (TextView) findViewById(R.id.tv_month);
        tvLunarMonth = (TextView) findViewById(R.id.liuyue_nongli_yuefen);
        tvSolarMatch = (TextView) findViewById(R.id.liuyue_nongli_duiying_yangli);
        TextView tvSumary = (TextView) findViewById(R.id.liuyue_yuncheng_jianshu);
        tvOverall = (TextView) findViewById(R.id.liuyue_yuncheng_zongti);
        tvEmotion = (TextView) findViewById(R.id.liuyue_yuncheng_ganqing);
        tvWealth = (TextView) findViewById(R.id.liuyue_yuncheng_caiyun);
        tvSpouse = (TextView) findViewById(R.id.liuyue_yuncheng_zhangbei);
        tvChildren = (TextView) findViewById(R.id.liuyue_yuncheng_jianshu_zinv);

        scrollContent = (ScrollView) findViewById(R.id.detail_content_layout);
        fufeiLayout = findViewById(R.id.fufei_layout);
        lockButton = (Button) findViewById(R.id.fufei_lock_btn);
        buyAllMonthButton = (Button) findViewById(R.id.bazi_buy_all_month_btn);
        buyAllMonthButton.setText(getString(R.string.lj_format_pay_unlock_new_year_fortune,"2021"));
        LinearLayout detailShareView = (LinearLayout) findViewById(R.id.detail_share_view);
        LinearLayout fufeiShareView = (LinearLayout) findViewById(R.id.fufei_share_view);
        wenanView = findViewById(R.id.fufei_wenan);
        changeMonthButton = (Button) findViewById(R.id.liuyue_change_month_btn);
        changeMonthButton.setOnClickListener(this);

        lockButton.setOnClickListener(payClickListener);
        wenanView.setOnClickListener(payClickListener);
        buyAllMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onEvent("八字月运_顶部直接支付：v1024_bazi_byyc_pay");
                // Uses the person field as it stands at click time, which refreshPayState sets
                // right after initViews in onCreate.
                payHelper.payLiuyueAll(person);
            }
        });

        flTeacher = (FrameLayout) findViewById(R.id.fl_teacher);
        tabGroup = (RadioGroup) findViewById(R.id.rg_main);

        // DiskCacheStrategy.NONE keeps this local drawable out of the disk cache.
        ImageRequests.with(this).load(R.drawable.dramevex_recommand).diskCacheStrategy(DiskCacheStrategy.NONE).into((( ImageView ) findViewById(R.id.iv_recommend)));

        // The teacher tab appears only when the stored value is exactly the string "true"; the
        // default "false" hides it.
        final String showLaoShi = KeyValueStore.getInstance().getKey(this, "dramevex_liuyue_show_laoshi_tab", "false");

        String url = "";
        String img = "";
        try {
            // The default is a plain URL, not JSON, so with no stored value parsing throws
            // JSONException. url then falls back to the same home URL and img stays empty. A JSON
            // object missing "img" or "content" takes the same fallback.
            String json = KeyValueStore.getInstance().getKey(this, "dramevex_liuyue_laoshi_url", WebNavigator.WEB_YIQIWEN_HOME);
            JSONObject obj = new JSONObject(json);
            img = obj.getString("img");
            url = obj.getString("content");
        }catch (JSONException e){
            e.printStackTrace();
            url = WebNavigator.WEB_YIQIWEN_HOME;
        }
        ImageLoader.getInstance().loadUrlImage(this, img, (( ImageView ) findViewById(R.id.iv_teacher_bg)), R.drawable.dramevex_dashifenxi);
        if("true".equals(showLaoShi)){
            findViewById(R.id.fl_main).setVisibility(View.VISIBLE);
            flTeacher.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.fl_main).setVisibility(View.GONE);
            flTeacher.setVisibility(View.GONE);
        }

        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tab one shows the teacher panel and puts the tag drawable under rb_one; tab two
                // clears it and hides the panel.
                if (checkedId == R.id.rb_one) {
                    flTeacher.setVisibility(View.VISIBLE);
                    (( RadioButton ) findViewById(R.id.rb_one)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.dramevex_tab_tag);
                    (( RadioButton ) findViewById(R.id.rb_two)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else if (checkedId == R.id.rb_two) {
                    (( RadioButton ) findViewById(R.id.rb_one)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    (( RadioButton ) findViewById(R.id.rb_two)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.dramevex_tab_tag);
                    flTeacher.setVisibility(View.GONE);
                }
            }
        });

        // Copied into a final local so the anonymous listener can capture it.
        final String finalUrl = url;
        flTeacher.setOnClickListener(new OnCouponClickListener() {
            @Override
            public void onCouponClick(View view) {
                if(finalUrl != null && !finalUrl.isEmpty()) {
                    WebNavigator.openUrlChangeChannel(LiuyueYunchengActivity.this, finalUrl, "dramevex_ljms-az-sy");
                }
            }
        });

        final TextView tvTip = (TextView)findViewById(R.id.tv_tip);
        // The tip is shown only when a non-empty value is configured; otherwise the layout's own
        // visibility stays.
        String overPayTip = KeyValueStore.getInstance().getKey(this, "baziliuyue_tip", "");
        if(!StringUtils.isEmpty(overPayTip)) {
            tvTip.setText(overPayTip);
            tvTip.setVisibility(View.VISIBLE);
        }

        final CouponItemView couponItemView = (CouponItemView)findViewById(R.id.couponItemView);

        // Scans the shared coupon list and shows only the first coupon whose first module scope
        // code equals BAZI_PRIZE[10]. Each coupon needs at least one module scope for get(0).
        for (int i = 0; i < MainActivity.couponModelList.size(); i++) {
            if (BaZiProducts.BAZI_PRIZE[10].equals(MainActivity.couponModelList.get(i).getModuleScopes().get(0).getModuleCode())) {
                couponItemView.setVisibility(View.VISIBLE);
                couponItemView.setData(this, MainActivity.couponModelList.get(i), new OnCouponClickListener() {
                    @Override
                    public void onCouponClick(View view) {
                        payLiuyue();
                        ClickTracker.onClick(LiuyueYunchengActivity.this, "V999_baziliuyuedingbu_click", "V999_八字流月顶部优惠券_点击");
                    }
                });
                break;
            }
        }

        VipPriceBottomView vipPriceView = (VipPriceBottomView)findViewById(R.id.vipPriceView);
        // Direct pay buys the current month; the VIP callback below only logs an event.
        vipPriceView.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onEvent("八字月运_直接支付：v1024_bazi_byyc_jkpay");

                payLiuyue();
            }
        });
        vipPriceView.setClickCallback(new VipPriceBottomView.ClickCallback() {
            @Override
            public void onClick() {
                StatisticsUtil.onEvent("八字月运_加入会员：v1024_bazi_byyc_vip");
            }
        });
        // Labels the bottom bar with the normal price of product BA_ZI_PRODUCT_ID[7] next to the
        // VIP free-unlock text.
        vipPriceView.setText(getString(R.string.dramevex_vip_jieshuo_liuyue), "原价￥" + BaZiProducts.getPrice(this, BaZiProducts.BA_ZI_PRODUCT_ID[7]), "会员免费解锁12个月");
    }

    /**
     * Asks for a year from a fixed list, then opens the month picker for it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.liuyue_change_month_btn) {
            StatisticsUtil.onEvent("八字月运_切换月份：v1024_bazi_byyc_qiehuan");

            final String[] items = {  "2019年", "2020年", "2021年" };
            AlertDialog.Builder builder = new AlertDialog.Builder(LiuyueYunchengActivity.this);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Defaults to the last listed year, so any index other than 0 or 1 selects it.
                    int year = 2021;
                    if (which == 0) {
                        year = 2019;
                    } else if (which == 1) {
                        year = 2020;
                    }
                    showMonthPicker(year);
                }
            });
            builder.show();
        }
    }

    @Override
    public void onPosClick(AdapterView<?> parent, View view, int month, int year, long id) {
        // 选择月份
        currentLunar = CalendarConverter.solarToLundar(CalendarConverter.lundarToSolar(year, month + 1, 1));// 选择月份用当月的初一日期

        // Content is stored per lunar year, so each selection refetches the chart even within the
        // same year.
        loadBaZiData(currentLunar.getLunarYear());

        refreshPayState();
    }

    /**
     * Updates the month labels and switches between reading and paywall for currentLunar.
     * NongliHelper returns the lunar label at index 0 and the matching solar text at index 1. Any
     * exception ends the refresh silently, leaving the views as far as they got.
     */
    public final void refreshPayState() {

        try {
            String[] nongli = NongliHelper.getNongliAndYangli(getActivity(), currentLunar);

            tvLunarMonth.setText(nongli[0]);
            tvSolarMatch.setText(nongli[1]);

            // Re-read each time so a purchase that just finished is seen.
            person = BaZiOrderManager.getPerson(getActivity(), true);

            if (person == null) return;

            if (person.isPayLiuyue(currentLunar)) {
                // Re-arms the back-press offer once the shown month is paid.
                backDialogShown = false;
                scrollContent.setVisibility(View.VISIBLE);
                fufeiLayout.setVisibility(View.GONE);
                buyAllMonthButton.setVisibility(View.GONE);
            } else {
                scrollContent.setVisibility(View.GONE);
                fufeiLayout.setVisibility(View.VISIBLE);
                // Paywall title: the lunar year followed by the month label, in brackets.
                String monthStr = "【" + currentLunar.getLunarYear() + "年" + nongli[0] + "】";
                tvMonth.setText(monthStr);
            }

            // Runs after the branch above, so the buy-all button's final visibility depends only
            // on whether the whole year was bought.
            if (person.isBuyLiuYueForYear()) {
                buyAllMonthButton.setVisibility(View.GONE);
            } else {
                buyAllMonthButton.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onSuccess(String message, String transId) {
        MobclickAgent.onEvent(getActivity(), "UFE_bazi_4", "支付成功");
        MobclickAgent.onEvent(getActivity(), AnalyticsGroups.GROUP_BAZI_PAY, AnalyticsGroups.GROUP_BAZI_PAY_LIUYUE_SUCCESS);
        refreshPayState();

        CouponHelper.getPrize(getActivity(), 1, new CouponHelper.CouponCallback() {
            @Override
            public void onSuccess(CouponModel couponModel) {
                MainActivity.showDialogType = 1;
                MainActivity.mCouponModel = couponModel;
            }
        });
        if (AccountManager.getMsgHandler().isLogin() && !AccountManager.getMsgHandler().getUserInFo().isVip()) {
            MainActivity.showDialogType = 2;
        }
    }

    @Override
    public void onFail() {
        // Only records the failure; the screen keeps its paywall state.
        MobclickAgent.onEvent(getActivity(), AnalyticsGroups.GROUP_BAZI_PAY, AnalyticsGroups.GROUP_BAZI_PAY_LIUYUE_FAIL);
    }

    /**
     * Fills the five sections for currentLunar's month from the first entry of liu_yue_yun_cheng.
     * The index is lunar month minus one, so month 1 reads element 0. Then, for VIP users only, it
     * shows the configured banner.
     */
    public final void bindYunCheng() {
        if (paiPan == null) return;
        int month = currentLunar.getLunarMonth() - 1;
        List<BaZiPaiPan.LiuYueYunChengBean.YunChengBean> beanList = paiPan.getLiu_yue_yun_cheng().get(0).getYun_cheng();
        String overall = "";
        // Each line gets a trailing newline: ["a","b"] becomes "a\nb\n", and an empty list gives
        // an empty section. The four loops below build the other sections the same way.
        for (int i = 0; i < beanList.get(month).getZhong_ti_yun_cheng().size(); i++) {
            overall += beanList.get(month).getZhong_ti_yun_cheng().get(i) + "\n";
        }

        String emotion = "";
        for (int i = 0; i < beanList.get(month).getGan_qing_hun_yin_qing_kuang().size(); i++) {
            emotion += beanList.get(month).getGan_qing_hun_yin_qing_kuang().get(i) + "\n";
        }

        String wealth = "";
        for (int i = 0; i < beanList.get(month).getCai_yun_fen_xi().size(); i++) {
            wealth += beanList.get(month).getCai_yun_fen_xi().get(i) + "\n";
        }

        String spouse = "";
        for (int i = 0; i < beanList.get(month).getZhang_bei_shang_si_guan_xi().size(); i++) {
            spouse += beanList.get(month).getZhang_bei_shang_si_guan_xi().get(i) + "\n";
        }

        String children = "";
        for (int i = 0; i < beanList.get(month).getZi_nv_xia_shu_guan_xi().size(); i++) {
            children += beanList.get(month).getZi_nv_xia_shu_guan_xi().get(i) + "\n";
        }

        tvOverall.setText(overall);
        tvEmotion.setText(emotion);
        tvWealth.setText(wealth);
        tvSpouse.setText(spouse);
        tvChildren.setText(children);


        final ImageView ivBanner = findViewById(R.id.iv_vip_banner);

        // The banner appears only for VIP users and only when the config's "show" flag is true.
        if(AccountManager.getMsgHandler().getUserInFo() != null && AccountManager.getMsgHandler().getUserInFo().isVip()) {
            try {
                // The built-in JSON is used when nothing is stored; a parse error or missing key
                // leaves the banner hidden.
                String json = KeyValueStore.getInstance().getKey(this, "liuyue_vip_banner", "{\"imgUrl\":\"https://cdn.example/image/5f34c8ff797166-749x200.png\",\"link\":\"https://promo.example/?batch=156629313538446184&channel=1538020076\",\"show\":true}");
                JSONObject obj = new JSONObject(json);
                boolean show = obj.getBoolean("show");
                if(show) {
                    ivBanner.setVisibility(View.VISIBLE);

                    final String link = obj.getString("link");

                    ImageLoader.getInstance().loadUrlImage(this, obj.getString("imgUrl"), ivBanner, 0);
                    ivBanner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The link opens through the app's plugin service, and each tap is
                            // logged.
                            BaseLingJiApplication.getApp().getPluginService().openUrl(LiuyueYunchengActivity.this, link);
                            EventLogger.onEvent(LiuyueYunchengActivity.this, "liuyue_vip_banner_click", "流月vipbanner点击");
                        }
                    });
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Latch for the scroll listener in onCreate; once true, bottom detection stops.
     */
    public boolean scrolledToBottom = false;
}
