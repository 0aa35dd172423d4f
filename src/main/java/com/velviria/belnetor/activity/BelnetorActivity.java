/*
 * Shows the almanac for a single day. onCreate finds the views, registers an order-sync broadcast
 * receiver, and then calls fillViews. fillViews runs loadAlmanacData, which reads AlmanacData for
 * the date in the "ext_data" extra (or for now) and stores display strings in the public fields.
 * fillViews then copies those fields into text views and adds generated TextView rows to several
 * layouts, so the fields are only ready after loadAlmanacData returns. Clicks and VIP views depend
 * on the SuperShieldManage shield flag and an online VIP-guide config read in initView. A paid
 * order uploads its record models through FengShuiRecordUtils, and an upload that needs reloading
 * opens a retry dialog that resubmits the same data.
 */
package com.velviria.belnetor.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvavan.pay.model.PayOrderModel;
import com.velviria.alg.lunar.Lunar;
import com.velviria.belnetor.R;
import com.velviria.belnetor.bean.AlmanacData;
import com.velviria.belnetor.bean.FengShuiRecordModel;
import oms.mmc.util.AppUtil;
import com.velviria.belnetor.util.AlmanacDataUtil;
import com.velviria.belnetor.util.FengShuiPayStatus;
import com.velviria.belnetor.util.FengShuiRecordUtils;
import com.velviria.belnetor.util.GsonUtil;
import com.velviria.belnetor.util.LunarDataHelper;
import com.velviria.belnetor.util.PayResultHandler;
import com.velviria.belnetor.util.StatusBarUtil;
import com.velviria.belnetor.util.WeekUtil;

import app.almanac2.BelneTorDatabase;
import app.ui.ToolbarActivity;
import app.contract.PayCallback;
import app.contract.ReloadOrderCallback;
import analytics2.OnlineParamManager;
import calendar.CalendarConverter;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.util.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.centerservice.bean.OnlineVipGuideConfig;
import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.centerservice.manage.SuperOnlineManage;
import oms.mmc.centerservice.manage.SuperShieldManage;
import oms.mmc.fortunetelling.baselibrary.ext.SuperChangeExtKt;
import oms.mmc.fortunetelling.baselibrary.ext.SuperViewExtKt;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.widget.MMCTopBarView;

import org.json.JSONObject;

/**
 * 黄历界面
 */
public class BelnetorActivity extends ToolbarActivity implements View.OnClickListener, PayCallback
        , ReloadOrderCallback {


    //生肖图片颜色类型
    public static final int MODE_RED = 1;
    /**
     * Only animalMode is compared with MODE_RED; any other value, MODE_GREEN included, selects the
     * green drawable prefix in getAnimalDrawableResource.
     */
    public static final int MODE_GREEN = 0;
    /**
     * These text fields are written by loadAlmanacData and read by fillViews; they stay null until
     * loadAlmanacData has reached the line that sets each one.
     */
    public String dateText;
    public String dayText;
    public String weekText;
    public String lunarText;
    public String luckyZodiacText;

    /**
     * 中间生肖动物相关信息
     */
    public String animalTopText;
    public String animalBottomText;
    public int animalIndex;//animal动物index
    public int animalDrawableOne;
    public int animalDrawableTwo;

    public String yiText;//今日宜
    public String jiText;//今日忌
    /**
     * One of these two words becomes the last line of each shichen cell, chosen by the sign of
     * almanacData.shichenxiongji for that hour.
     */
    public String unluckyText = "凶";//"凶"
    public String luckyText = "吉";//"吉"

    /**
     * wuxingLines always holds six lines with the title at index 0; fillViews draws index 0 in red
     * and colours each later line from its last ASCII space to the end.
     */
    public String[] wuxingLines;//今天五行
    public String[] baziLines;//今日八字
    public String[] huangdaoLines;
    /**
     * jishenLines and xiongshenLines each hold a title plus up to two lines, and each line pairs
     * two names.
     */
    public String[] jishenLines;
    public String[] xiongshenLines;
    public String[] taishenLines;//胎神
    public String xishenText;//喜神
    public String caishenText;//财神
    public String guishenText;//贵神
    public String shengmenText;//生门

    /**
     * 当日时辰相关数据
     */
    public List<String> shichenList;//十二时辰、
    /**
     * Index into shichenList, whose index 0 is the "吉祥时辰" header, so it equals shichenHourIndex +
     * 1 once loadAlmanacData finds the current hour.
     */
    public int selectedShichen;//当前选中时辰
    public int animalMode = MODE_RED;//中间生肖图片类型
    public LunarDataHelper lunarHelper;

    /**
     * Index of the current hour among the twelve shichen, folded into 0..11 by loadAlmanacData.
     */
    public int shichenHourIndex;
    /**
     * Starting offsets for the heavenly stem and earthly branch of the first shichen cell, taken
     * from the lunar cyclical time.
     */
    public int tianGanIndex;
    public int diZhiIndex;

    public TextView lockView;

    /**
     * dataHelper is rebuilt in both fillViews and onResume; resultHelper receives every
     * onActivityResult once fillViews has created it.
     */
    public FengShuiPayStatus dataHelper;
    public PayResultHandler resultHelper;
    public AlmanacData almanacData;


    public TextView topDate;
    public TextView topDay;
    public TextView topLunar;
    public TextView yiTextView;
    public TextView jiTextView;
    public ImageView luopanImage;
    public TextView luckShengxiaoView;
    public LinearLayout wuxingLayout;

    public TextView animalTopView;
    public TextView animalBottomView;

    public ImageView animalImageOne;
    public LinearLayout baziLayout;
    public LinearLayout shichenLayout;

    public LinearLayout huangdaoLayout;//黄道
    public LinearLayout jishenLayout;
    public LinearLayout xiongshenLayout;
    public LinearLayout shengxiaoBox;
    public LinearLayout taishenLayout;
    public ImageView animalImageTwo;


    public TextView xiTextView;
    public TextView caiTextView;
    public TextView guiTextView;
    public TextView shengTextView;
    public TextView zeriView;

    /**
     * onResume sets the visibility of vipLayout and yijiBox from the shield flag and showVipGuide.
     */
    public View vipLayout;

    public View yijiBox;

    //订单同步广播
    public SyncOrderReceiver syncReceiver;

    @Override
    public void initTopBar(MMCTopBarView topBarView) {
        super.initTopBar(topBarView);
        // The top bar is coloured only when the base class passes a non-null view.
        if (topBarView != null) {
            topBarView.setBackgroundColor(getResources().getColor(R.color.fslp_statusbar_color));
        }
    }

    @Override
    public void initTitleView(TextView titleTextView) {
        super.initTitleView(titleTextView);
        // Replaces whatever title the base class set with the belnetor_title string.
        titleTextView.setText(getResources().getString(R.string.belnetor_title));
    }

    /**
     * Registered in registerSyncReceiver for the order-sync action string.
     */
    public class SyncOrderReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {


        }
    }



    /**
     * The drawable name is built from the colour mode and the animal index. getIdentifier returns
     * 0 when no drawable has that name. The fallback drawable is used then, and if an exception is
     * thrown.
     */
    public int getAnimalDrawableResource(int animalIn) {
         try {
            String drawableName;
            if (animalMode == MODE_RED) {
                // For example, animal index 5 in red mode looks up the drawable named
                // "almanac_animal_red_5".
                drawableName = "almanac_animal_red_" + animalIn;
            } else {
                drawableName = "almanac_animal_green_" + animalIn;
            }
             int resid = getResources().getIdentifier(drawableName, "drawable", getPackageName());
            return resid != 0 ? resid : R.drawable.almanac_animal_green_0;
        } catch (Exception e) {
            return R.drawable.almanac_animal_green_0;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made transparent before setContentView inflates the layout.
        StatusBarUtil.setStatusTransparent(this);
        setContentView(R.layout.activity_haungli);

        // initView must run first, because bindClickListeners and fillViews dereference the views
        // it looks up; fillViews also hides zeriView when a date was passed in.
        initView();
        //注册广播
        registerSyncReceiver();
        bindClickListeners();
        fillViews();
        requestTopView(false);
    }

    /**
     * These four views, plus the layouts wired in initView, all route to onClick. Only zeriView,
     * yiTextView and jiTextView lead anywhere when the shield flag is off.
     */
    public final void bindClickListeners() {
        vipLayout.setOnClickListener(this);
        zeriView.setOnClickListener(this);
        yiTextView.setOnClickListener(this);
        jiTextView.setOnClickListener(this);
    }

    /**
     * Stays null when the online config is missing or cannot be parsed; both readers treat null
     * the same as false.
     */
    public Boolean showVipGuide;

    private void initView() {
        wuxingLayout = findViewById(R.id.belnetor_lunar_wuxing);//wuxing
        lockView = findViewById(R.id.lock_view);
        wuxingLayout.setOnClickListener(this);

        shengxiaoBox = findViewById(R.id.belnetor_lunar_sx_box);
        shengxiaoBox.setOnClickListener(this);

        luopanImage = findViewById(R.id.belnetor_luopan_img);
        luopanImage.setOnClickListener(this);
        baziLayout = findViewById(R.id.belnetor_lunar_bazi);
        baziLayout.setOnClickListener(this);
        shichenLayout = findViewById(R.id.belnetor_lunar_shichen);

        shichenLayout.setOnClickListener(this);

        huangdaoLayout = findViewById(R.id.belnetor_lunar_huangdao);
        jishenLayout = findViewById(R.id.belnetor_lunar_jishen);
        xiongshenLayout = findViewById(R.id.belnetor_lunar_xs);

        huangdaoLayout.setOnClickListener(this);

        jishenLayout.setOnClickListener(this);

        xiongshenLayout.setOnClickListener(this);

        taishenLayout = findViewById(R.id.belnetor_lunar_ts);

        taishenLayout.setOnClickListener(this);

        topDate = findViewById(R.id.belnetor_top_date);
        topDay = findViewById(R.id.belnetor_top_day);
        topLunar = findViewById(R.id.belnetor_top_lunar);
        yiTextView = findViewById(R.id.belnetor_yi_tv);
        jiTextView = findViewById(R.id.belnetor_ji_tv);
        luckShengxiaoView = findViewById(R.id.belnetor_luck_shengxiao);
        animalTopView = findViewById(R.id.belnetor_animal_top);
        animalBottomView = findViewById(R.id.belnetor_animal_bottom);
        animalImageOne = findViewById(R.id.huanglli_lunar_sx_one);
        xiTextView = findViewById(R.id.belnetor_xi_tv);
        caiTextView = findViewById(R.id.belnetor_cai_tv);
        guiTextView = findViewById(R.id.belnetor_gui_tv);
        shengTextView = findViewById(R.id.belnetor_sheng_tv);
        zeriView = findViewById(R.id.belnetor_zeri);
        vipLayout = findViewById(R.id.vip_layout);
        yijiBox = findViewById(R.id.belnetor_yiji_box);

        animalImageTwo = findViewById(R.id.huanglli_lunar_sx_two);

        // The config is JSON stored under the online key "vip_guide_action" with an empty default.
        // If parsing yields null, showVipGuide is left unset.
        OnlineVipGuideConfig onlineVipGuideConfig =
                GsonUtil.fromJson(SuperOnlineManage.INSTANCE.getString("vip_guide_action", ""), OnlineVipGuideConfig.class);
        if (onlineVipGuideConfig != null) {
            showVipGuide = onlineVipGuideConfig.isShowGuideVipBelnetor();
        }
        // The two phrases are passed to setColorMultiTextClickExt together with the colour parsed
        // from "#DA493B", and both appear inside the lockView sentence.
        List<String> hintList = new ArrayList<>();
        hintList.add("每日宜忌");
        hintList.add("择吉");
        SuperViewExtKt.setColorMultiTextClickExt(lockView, "升级VIP，无限次使用每日宜忌和择吉功能", hintList, SuperChangeExtKt.parseColorExt("#DA493B"), null, null, null, null);
    }

    public boolean isVip() {
        // VIP state comes only from LoginManage and is not cached here.
        return LoginManage.INSTANCE.isVip();
    }

    @Override
    public void onClick(View v) {
        // While the shield flag is on, every click ends here. With the guide enabled it shows a
        // toast and opens the VIP module; otherwise nothing happens, and the navigation below
        // never runs.
        if (SuperShieldManage.INSTANCE.isShieldQiFu()) {
            if (showVipGuide != null && showVipGuide) {
                SuperViewExtKt.showToastExt("请升级后查看！", false);
                SuperIntentManage.INSTANCE.openModule(this, ActionConstants.ACTION_VIP, "");
            }
            return;
        }
        if (v == zeriView) {
            Intent zerIntent = new Intent(BelnetorActivity.this, ZeRiMainActivity.class);
            // SINGLE_TOP reuses an instance of the target that is already on top of the task
            // instead of stacking a second one.
            zerIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(zerIntent);
        } else if (v == yiTextView) {
            Intent intent = new Intent(BelnetorActivity.this, BelnetorDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("ext_data", Calendar.getInstance().getTimeInMillis());
            intent.putExtra("ext_data_1", 0);
            startActivity(intent);
        } else if (v == jiTextView) {
            Intent intent = new Intent(BelnetorActivity.this, BelnetorDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("ext_data", Calendar.getInstance().getTimeInMillis());
            intent.putExtra("ext_data_1", 0);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The event and the unregister share one try block, so an IllegalArgumentException from
        // unregistering a receiver that is not registered is swallowed and onDestroy still
        // completes.
        try {
            EventTagUtils.onEvent("黄历返回：v1024_belnetor_back");
            unregisterReceiver(syncReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultHelper is null until fillViews has run, hence the guard.
        if (resultHelper != null) {
            resultHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        dataHelper = new FengShuiPayStatus(getApplicationContext());
        // With the shield on and the guide enabled, both views are shown; with the shield on and
        // no guide, both are hidden; with the shield off, vipLayout is hidden and yijiBox is
        // shown.
        if (SuperShieldManage.INSTANCE.isShieldQiFu()) {

            if (showVipGuide != null && showVipGuide) {
                vipLayout.setVisibility(View.VISIBLE);
                yijiBox.setVisibility(View.VISIBLE);
            } else {
                vipLayout.setVisibility(View.GONE);
                yijiBox.setVisibility(View.GONE);
            }
        } else {
            vipLayout.setVisibility(View.GONE);
            yijiBox.setVisibility(View.VISIBLE);
        }
    }

    public final void fillViews() {
        // Any exception from loadAlmanacData is printed and logged under the tag "LJMS", and the
        // method then goes on to use whatever fields had been set before the failure.
        dataHelper = new FengShuiPayStatus(getApplicationContext());

        resultHelper = new PayResultHandler(this);
        try {
            loadAlmanacData();
        } catch (Exception e) {
            e.printStackTrace();
            if (e.getLocalizedMessage() != null) {
                LogUtil.e("LJMS",e.getLocalizedMessage());
            }
        }

        topDate.setText(dateText);
        topDay.setText(dayText);
        topLunar.setText(lunarText);
        yiTextView.setText(yiText);
        jiTextView.setText(jiText);
        luckShengxiaoView.setText(luckyZodiacText);
        animalBottomView.setText(animalBottomText);
        animalTopView.setText(animalTopText);

        animalImageOne.setImageResource(animalDrawableOne);
        animalImageTwo.setImageResource(animalDrawableTwo);

        xiTextView.setText(xishenText);
        caiTextView.setText(caishenText);
        guiTextView.setText(guishenText);
        shengTextView.setText(shengmenText);

        // Only wuxingLayout is emptied first; the other layouts filled below are appended to as
        // they stand.
        wuxingLayout.removeAllViews();
        for (int i = 0; i < wuxingLines.length; ++i) {
            TextView child;

            if (i == 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = 17;
                child = new TextView(this);
                child.setTextColor(Color.RED);
                child.setTextSize(15);
                child.setText(wuxingLines[i]);
                child.setLayoutParams(params);
            } else {
                // For a line such as "天干 AB", lastIndexOf gives 2, so the span covers " AB" from
                // index 2 to the end, including the space.
                int index = wuxingLines[i].lastIndexOf(" ");
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(wuxingLines[i]);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#AE845B"));
                spannableBuilder.setSpan(span, index, wuxingLines[i].length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                child = new TextView(this);
                child.setText(spannableBuilder);
            }
            wuxingLayout.addView(child);
        }

        // Row 0 is the red title, stretched to full width and left-aligned; the two pillar rows
        // follow in the default style.
        for (int i = 0; i < baziLines.length; ++i) {
            TextView child;

            if (i == 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = 17;
                params.leftMargin = 0;
                params.gravity = Gravity.LEFT;
                child = new TextView(this);
                child.setTextColor(Color.RED);
                child.setTextSize(15);
                child.setText(baziLines[i]);
                child.setLayoutParams(params);

            } else {
                child = new TextView(this);
                child.setText(baziLines[i]);
            }
            baziLayout.addView(child);
        }

        //时辰列表
        for (int i = 0; i < 13; ++i) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            params.weight = 1;
            params.width = 0;

            TextView child = new TextView(this);

            child.setText(shichenList.get(i));
            if (i == 0) {
                params.rightMargin = 18;
                params.leftMargin = 19;
                child.setTextColor(Color.RED);
                child.setTextSize(15);
            } else {

                child.setTextSize(13);
            }

            // selectedShichen is at least 1 once the current hour has been matched, so the red
            // highlight never lands on the header through this check.
            if (i == selectedShichen) {
                child.setTextColor(Color.RED);
            }

            child.setLayoutParams(params);
            shichenLayout.addView(child);

        }


        // Each of the four layouts gets one centred TextView per line, with the first line styled
        // as a heading.
        addView(huangdaoLayout, huangdaoLines);
        addView(jishenLayout, jishenLines);
        addView(xiongshenLayout, xiongshenLines);
        addView(taishenLayout, taishenLines);
    }

    public final void loadAlmanacData() {
        // -1 means no date was supplied, so the current time is used and zeriView stays visible; a
        // supplied time replaces the calendar and hides zeriView.
        long time = getIntent().getLongExtra("ext_data", -1);

        Calendar calendar = Calendar.getInstance();
        if (time != -1) {
            calendar.setTimeInMillis(time);
            zeriView.setVisibility(View.GONE);
        }

        // Calendar.MONTH is zero-based, hence the +1. Months below 10 are padded, so March gives
        // "03" and dateText reads "YYYY/03 星期" followed by weekText.
        int month = calendar.get(Calendar.MONTH) + 1;
        weekText = WeekUtil.getWeek(calendar.get(Calendar.DAY_OF_WEEK) + "");
        dateText = calendar.get(Calendar.YEAR) + "/" + (month >= 10 ? month + "" : "0" + month) + " 星期" + weekText;
        dayText = calendar.get(Calendar.DAY_OF_MONTH) + "";


        /**
         * 获得当前农历时间
         */
        shichenHourIndex = Lunar.getLunarTime(calendar.get(Calendar.HOUR_OF_DAY));
        // A result of 12 is folded to 0 so the index matches one of the twelve cells built below.
        if (12 == shichenHourIndex) {
            shichenHourIndex = 0;
        }

        // The database manager is initialised before getFullData reads the almanac for the
        // calendar.
        BelneTorDatabase.initManager(this);
        almanacData = AlmanacDataUtil.getFullData(getApplicationContext(), calendar, false);

        // The calendar is reset to almanacData.solar with the hour set to 0 before the
        // solar-to-lunar conversion.
        calendar.clear();
        calendar.setTimeInMillis(almanacData.solar.getTimeInMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);

        Lunar mLunar = CalendarConverter.solarToLundar(calendar);
        lunarText = Lunar.getLunarDateString(mLunar);//农历日期显示
        lunarHelper = new LunarDataHelper(getApplicationContext());
        int time2 = mLunar.getCyclicalTime();//农历全时间
        tianGanIndex = Lunar.getTianGanIndex(time2);//当前农历时间的天干数组索引
        diZhiIndex = Lunar.getDiZhiIndex(time2);//当前农历时间的地支数组索引

        //要显示的十二时辰算法
        String chenganStr = "";
        String chendizhiStr = "";
        shichenList = new ArrayList<String>();
        shichenList.add("吉祥时辰");
        // Cell i uses the stem at tianGanIndex + i and the branch at diZhiIndex + i. Its text is
        // "stem\nbranch\n\n" plus 凶 when shichenxiongji[i] is -1 and 吉 for any other value. When i
        // is the current hour (say 3), selectedShichen becomes 4 and that stem and branch are kept
        // for the hour pillar.
        for (int i = 0; i < 12; ++i) {
            String chengan = Lunar.getTianGanString(tianGanIndex + i, lunarHelper);
            String dizhi = Lunar.getDiZhiString(diZhiIndex + i, lunarHelper);

            String jixiong;
            if (-1 == almanacData.shichenxiongji[i]) {
                jixiong = unluckyText;
            } else {
                jixiong = luckyText;
            }
            shichenList.add(chengan + "\n" + dizhi + "\n\n" + jixiong);
            if (i == shichenHourIndex) {
                selectedShichen = i + 1;

                chenganStr = chengan;
                chendizhiStr = dizhi;

            }
        }

        //今日宜忌
        String[] yiArray = almanacData.yidata == null ? new String[0] : almanacData.yidata.toString().split("#");
        String[] jiArray = almanacData.jidata == null ? new String[0] : almanacData.jidata.toString().split("#");

        StringBuffer yiTmp = new StringBuffer();
        StringBuffer jiTmp = new StringBuffer();
        // At most four entries are kept (i <= 3). Yi entries are separated by one space and ji
        // entries by two, so "A#B#C#D#E" gives "A B C D ".
        for (int i = 0; i < yiArray.length && i <= 3; ++i) {
            yiTmp.append(yiArray[i] + " ");
        }

        yiText = yiTmp.toString();

        for (int i = 0; i < jiArray.length && i <= 3; ++i) {
            jiTmp.append(jiArray[i] + "  ");
        }
        jiText = jiTmp.toString();

        String[] shengxiao = getResources().getStringArray(R.array.belnetor_shengxiao);
        // luckyzodiac must hold three indices into the belnetor_shengxiao array. A missing or
        // out-of-range entry throws here.
        luckyZodiacText = shengxiao[almanacData.luckyzodiac[0]] + " " + shengxiao[almanacData.luckyzodiac[1]] + " " + shengxiao[almanacData.luckyzodiac[2]];

        String topShengxiaoStr = almanacData.animalzcStr;
        // Newlines become full-width spaces, so the top animal text stays on a single line.
        topShengxiaoStr = topShengxiaoStr.replaceAll("\n", "　");

        animalDrawableOne = getAnimalDrawableResource(almanacData.animal);
        animalDrawableTwo = getAnimalDrawableResource(almanacData.animalzc);
        animalTopText = topShengxiaoStr;
        animalBottomText = almanacData.animalcsnsStr;
        animalIndex = almanacData.animal;

        //本命 月令 日柱 时柱
        baziLines = new String[3];
        baziLines[0] = "今日八字";
        baziLines[1] = almanacData.cyclicalYearStr.replace("#", "").substring(0, 1)
                + " " + almanacData.cyclicalMonthStr.replace("#", "").substring(0, 1) +
                " " + almanacData.cyclicalDayStr.replace("#", "").substring(0, 1)
                + " " + chenganStr;
        baziLines[2] = almanacData.cyclicalYearStr.replace("#", "").substring(1, 2)
                + " " + almanacData.cyclicalMonthStr.replace("#", "").substring(1, 2) +
                " " + almanacData.cyclicalDayStr.replace("#", "").substring(1, 2)
                + " " + chendizhiStr;

        //wuxingLines
        String tiangan, dizhi, nayin, xingxiu, jianchu;
        tiangan = String.valueOf(getString(R.string.almanac_belnetor_tiangan));
        dizhi = String.valueOf(getString(R.string.almanac_belnetor_dizhi));
        nayin = String.valueOf(getString(R.string.almanac_belnetor_nayin));
        xingxiu = String.valueOf(getString(R.string.almanac_belnetor_xingxiu));
        jianchu = String.valueOf(getString(R.string.almanac_belnetor_jianchu));


        //今天五行Info
        String wxtg = String.valueOf(almanacData.tianGanWuXingStr);
        String wxdz = String.valueOf(almanacData.diZhiWuXingStr);

        // Only the second character of each five-element string is kept; "XY" gives "Y". Both
        // strings must be at least two characters long.
        String wxtgInfo = "" + wxtg.charAt(1);
        String wxdzInfo = "" + wxdz.charAt(1);

        // The day string splits at its first '#'. With cyclicalDayStr "A#B", wxtg "XY" and wxdz
        // "PQ", day becomes "AY" and dz becomes "BQ".
        String day = almanacData.cyclicalDayStr;
        day = day.substring(0, day.indexOf("#")) + wxtgInfo;
        String dz = almanacData.cyclicalDayStr;
        dz = dz.substring(dz.indexOf("#") + 1, dz.length()) + wxdzInfo;

        //今天纳音Info
        String naInfo = almanacData.nayinwuxingStr;
        if (naInfo.contains("#")) {
            naInfo = naInfo.substring(0, naInfo.indexOf("#"));
        }
        naInfo = "　" + (naInfo.length() >= 2 ? naInfo.substring(2, naInfo.length()) : naInfo);

        //天干五行
        wuxingLines = new String[6];
        wuxingLines[0] = "今日五行";
        wuxingLines[1] = tiangan + " " + day;
        wuxingLines[2] = dizhi + " " + dz;
        //纳音五行
        wuxingLines[3] = nayin + " " + naInfo;
        wuxingLines[4] = xingxiu + " " + almanacData.xingXiuStr;
        wuxingLines[5] = jianchu + " " + almanacData.jianChuStr;

        //黄道
        huangdaoLines = new String[2];
        huangdaoLines[0] = almanacData.huangdaoStr;
        huangdaoLines[1] = almanacData.xingshenStr;

        //jishenLines
        jishenLines = new String[3];
        String js = almanacData.jishen;
        js = js == null ? "" : js;

        String[] jishenArray = js.split("#");
        if (jishenArray == null) {
            jishenArray = new String[]{};
        }

        jishenLines[0] = "吉神";

        int length = jishenArray.length;
        // Names are paired: an even i starts line j with a trailing space, and the next name is
        // appended before j advances. Only four names are read, so "A#B#C#D#E" gives "A B" and "C
        // D", and "A#B#C" gives "A B" and "C ".
        for (int i = 0, j = 1; i < length && i <= 3; ++i) {
            if (((i + 1) % 2 == 0)) {
                jishenLines[j] += jishenArray[i];
                j++;

            } else {
                jishenLines[j] = jishenArray[i] + " ";
            }
        }

        //xiongshen
        String xiongshenStr = almanacData.xiongshen;
        // The same pairing as for jishen, under the 凶煞 title; a null value is treated as empty.
        xiongshenStr = xiongshenStr == null ? "" : xiongshenStr;

        String[] xiongshenArray = xiongshenStr.split("#");
        xiongshenLines = new String[3];
        xiongshenLines[0] = "凶煞";
        int length2 = xiongshenArray.length;
        for (int i = 0, j = 1; i < length2 && i <= 3; ++i) {
            if (((i + 1) % 2 == 0)) {

                xiongshenLines[j] += xiongshenArray[i];
                j++;
            } else {
                xiongshenLines[j] = xiongshenArray[i] + " ";
            }
        }

        //胎神
        String taishen = almanacData.taishen;
        taishenLines = new String[2];
        taishenLines[0] = "今日胎神";
        // The taishen value is used exactly as stored, with no splitting.
        taishenLines[1] = taishen;

        // The four direction texts are copied straight from the almanac data into fields that
        // fillViews shows.
        xishenText = almanacData.xishenfwStr;
        caishenText = almanacData.caishenfwStr;
        guishenText = almanacData.guishenfwStr;
        shengmenText = almanacData.shengmenfwStr;
    }

    /**
     * Listens for the order-sync action; the receiver must be unregistered in onDestroy, which
     * happens there.
     */
    public final void registerSyncReceiver() {
        syncReceiver = new SyncOrderReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.velviria.fengshui.pass.receiver.syncorder");
        registerReceiver(syncReceiver, intentFilter);
    }

    @Override
    public void onPayFail() {

    }

    @Override
    public void onPaySuccess(PayOrderModel payOrderModel) {
        Gson gson = new Gson();
        // Record models are built for the "fengshui_zeri" product, and the upload JSON is keyed to
        // the paid order id. Passing this as the callback sends a failed upload back to
        // reUnloadOrder. Exceptions from building or starting the upload are swallowed.
        List<FengShuiRecordModel> models = FengShuiRecordUtils.getFengShuiRecordModel(payOrderModel, "fengshui_zeri");
        try {
            JSONObject uploadStr = FengShuiRecordUtils.getUploadStr("fengshui_zeri", payOrderModel.getOrderId());
            FengShuiRecordUtils.getInstant().startUploadData(this,uploadStr,models, this);
        } catch (Exception e) {

        }

    }

    public void addView(LinearLayout huangdaoLayout, String[] huangdaoLines) {
        for (int i = 0; i < huangdaoLines.length; ++i) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;

            TextView huangdaoView = new TextView(this);
            huangdaoView.setText(huangdaoLines[i]);

            if (i == 0) {
                huangdaoView.setTextSize(15);
                huangdaoView.setTextColor(Color.RED);
            } else {
                huangdaoView.setTextSize(13);
            }

            huangdaoView.setLayoutParams(params);
            huangdaoLayout.addView(huangdaoView);
        }
    }

    @Override
    public void reUnloadOrder(final JSONObject json, final List<FengShuiRecordModel> modelList) {
        // The message comes from the online parameter "payAlert", with the built-in sentence as
        // default. Retry resubmits the same json and modelList with this activity as callback, so
        // a further failure opens the dialog again. Cancel only records an event.
        AppUtil.addTongji(this, "reunload_order_alert_show", "显示弹窗");
        String sentence = "订单内容上传失败，请重试或联系客服";

        sentence = OnlineParamManager.getInstance().getKey(this, "payAlert", sentence);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(sentence).setTitle("温馨提示").setPositiveButton("重试", new DialogInterface.OnClickListener() {//添加重试按钮

            @Override
            public void onClick(DialogInterface dialog, int which) {//重试按钮的响应事件

                AppUtil.addTongji(getApplicationContext(), "reunload_order_alert_show", "点击重试");

                FengShuiRecordUtils.getInstant().startUploadData(getActivity(), json, modelList, BelnetorActivity.this);
            }

        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消按钮

            @Override

            public void onClick(DialogInterface dialog, int which) {//响应事件

                AppUtil.addTongji(getApplicationContext(), "reunload_order_alert_show", "点击取消");
            }

        });
        builder.show();

    }
}
