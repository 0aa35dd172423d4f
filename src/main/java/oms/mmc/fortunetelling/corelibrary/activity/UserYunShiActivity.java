/*
 * Shows a personal daily fortune page, built from the user's birth data and today's date. onCreate
 * inflates a pull-to-zoom header and a content view, gathers the content widgets into ViewHolder,
 * and binds either the stored local user or a fixed example profile. bindUserInfo pairs the birth
 * lunar date with today's lunar date, which YunShiData captures once, to build a YunShiModel. It
 * then fills the calendar, fortune, lucky, yi/ji, score, comment and shichen widgets from that
 * model. The radio group picks a weekly chart, redrawn by onCheckedChanged as five-level points,
 * and a registered receiver rebinds whenever user info changes until onDestroy.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.app.almanac.AlmanacTextUtil;
import oms.mmc.util.IntentHelper;
import oms.mmc.util.TimeUtils;
import oms.mmc.fortunetelling.baselibrary.adapter.TuiJianAdapter;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.AppTuiJianEntity;
import oms.mmc.fortunetelling.baselibrary.constant.EventIds;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import app.activity3.BaseActivity;
import oms.mmc.fortunetelling.baselibrary.util.AppTuiJianManager;
import oms.mmc.fortunetelling.baselibrary.util.DataCache;
import oms.mmc.fortunetelling.baselibrary.util.DateFormatUtils;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import image.ImageLoader;
import oms.mmc.fortunetelling.baselibrary.widget.GridViewForScrollView;
import oms.mmc.fortunetelling.baselibrary.widget.RoundImageView;
import oms.mmc.fortunetelling.baselibrary.widget.pulltoZoom.PullToZoomScrollViewEx;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.UserController;
import oms.mmc.fortunetelling.corelibrary.data.YunShiModel;
import oms.mmc.fortunetelling.corelibrary.data.ZhanYanData;
import oms.mmc.fortunetelling.corelibrary.draw.chart.YunShiChartDrawer;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.ShiChenUtils;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarConverter;
import oms.mmc.widget.graphics.SimpleAnimView;
import oms.mmc.widget.graphics.manager.DrawManager;

/**
 * 运势
 * 
 */
public class UserYunShiActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * 数据对象
     * 
     */
    private YunShiData yunShiData;

    /**
     * V对象
     * 
     */
    private ViewHolder views;

    /**
     * 用户名称
     * 
     */
    private TextView userNameView;

    /**
     * 用户出生日期
     * 
     */
    private TextView userDateView;
    /**
     * 用户头像
     * 
     */
    private RoundImageView headImage;
    /**
     * Header background image, swapped in bindUserInfo according to the current month.
     */
    private ImageView backgroundView;
    /**
     * 例子头像
     * 
     */
    private ImageView exampleHeadImage;
    /**
     * 判断activity是否销毁
     * 
     */
    private boolean destroyed = false;
    /**
     * 是否是例子演示模式
     * 
     */
    private boolean exampleMode = false;

    /**
     * 运势模型操作对象
     * 
     */
    private YunShiModel yunShiModel;

    /**
     * Loaded once in onCreate before the first bind, because bindUserInfo puts this text into
     * zhanYanText on every bind.
     */
    public String zhanYan;

    /**
     * Registered with the application's user-change manager in onCreate and unregistered in
     * onDestroy.
     */
    private BroadUserInfo userChangeReceiver;

    /**
     * Same scroll view that onCreate also looks up into a local variable; kept here so the header
     * height can be set to 16:9.
     */
    private PullToZoomScrollViewEx scrollView;

    private View zoomView; // 下拉view
    private View scrollContentView; // 中间

    /**
     * Assigned on each bindUserInfo call.
     */
    private UserController userController;

    /**
     * Looked up only when the cached "main_app_tuijian" value is non-empty; otherwise this and
     * recentAdapter stay null.
     */
    private GridViewForScrollView recentGridView;

    private TuiJianAdapter recentAdapter;

    // 本地用户信息
    private UserInfo localUserInfo;

    /**
     * 获取黑色的span
     */
    private static SpannableString makeBlackSpan(String text) {
        // The foreground span runs from 0 to the text length, so the whole string is drawn black
        // whatever colour the surrounding label text has.
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The zoom header and the scroll content are inflated separately and handed to the
        // PullToZoomScrollViewEx, so content widgets must be found through scrollContentView, not
        // through the activity.
        setContentView(R.layout.dramevex_pull_to_zoom_scroll_view);

        PullToZoomScrollViewEx scrollView = (PullToZoomScrollViewEx) findViewById(R.id.scroll_view);
        zoomView = LayoutInflater.from(this).inflate(R.layout.lingj_yunshi_profile_zoom_view, null, false);
        scrollContentView = LayoutInflater.from(this).inflate(R.layout.dramevex_user_yunshi, null, false);
        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(scrollContentView);

        // All content widgets are collected once here, and bindUserInfo and onCheckedChanged reach
        // them only through this holder.
        views = new ViewHolder();
        views.calendarText = (TextView) scrollContentView.findViewById(R.id.yunshi_calendar);
        views.wealthText = (TextView) scrollContentView.findViewById(R.id.yunshi_caiyun);
        views.peachBlossomText = (TextView) scrollContentView.findViewById(R.id.yunshi_taohuayun);
        views.luckyColorText = (TextView) scrollContentView.findViewById(R.id.yunshi_jixingse);
        views.luckyNumberText = (TextView) scrollContentView.findViewById(R.id.yunshi_xingyunshu);
        views.suitableText = (TextView) scrollContentView.findViewById(R.id.yunshi_yi);
        views.avoidText = (TextView) scrollContentView.findViewById(R.id.yunshi_ji);
        views.luckyThingText = (TextView) scrollContentView.findViewById(R.id.yunshi_kaiyunshiwu);
        views.commentText = (TextView) scrollContentView.findViewById(R.id.yunshi_duanping);
        views.shiChenTitle = (TextView) scrollContentView.findViewById(R.id.dramevex_yunshi_shichen_title);
        views.scoreText = (TextView) scrollContentView.findViewById(R.id.dramevex_yunshi_score);
        views.shiChenGrid = (GridViewForScrollView) scrollContentView.findViewById(R.id.dramevex_yunshiu_jixiong);
        views.zhanYanText = (TextView) scrollContentView.findViewById(R.id.dramevex_yunshi_zhanyan);
        views.subjectGroup = (RadioGroup) scrollContentView.findViewById(R.id.dramevex_yunshi_chart_subject);
        views.chartView = (SimpleAnimView) scrollContentView.findViewById(R.id.dramevex_yunshiu_chart);
        views.loginButton = (Button) scrollContentView.findViewById(R.id.dramevex_yuncheng_login);
        Button loginBtn = views.loginButton;
        loginBtn.setOnClickListener(new LoginClickListener(views));
        // The recommendation grid is wired only when the cache holds recommendation data, and its
        // item list is fetched for the "个人运势" section.
        if (!StringUtils.isEmpty(DataCache.get("main_app_tuijian"))) {
            recentGridView = (GridViewForScrollView) scrollContentView.findViewById(R.id.grid_view_recent_main);
            recentAdapter = new TuiJianAdapter(getActivity(), R.layout.dramevex_tuijian_item);
            recentGridView.setAdapter(recentAdapter);
            final List<AppTuiJianEntity.DataBean.AppData> datas = AppTuiJianManager.getInstance().getAppList("个人运势");
            recentAdapter.setData(datas);
            recentGridView.setOnItemClickListener(new TuiJianItemClickListener(this, datas));
        }

        // Must be read before bindUserInfo runs below, since binding writes this value into the
        // view.
        zhanYan = ZhanYanData.getZhanYan(getActivity());

        this.scrollView = (PullToZoomScrollViewEx) findViewById(R.id.scroll_view);
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        int mScreenHeight = localDisplayMetrics.heightPixels;
        int mScreenWidth = localDisplayMetrics.widthPixels;

        // Header is screen width by width*9/16; for a 1080-pixel-wide screen that is 1080 x 607
        // after the int cast.
        LinearLayout.LayoutParams localObject = new LinearLayout.LayoutParams(mScreenWidth, (int) (9.0F * (mScreenWidth / 16.0F)));
        this.scrollView.setHeaderLayoutParams(localObject);

        // Created before any bind because bindUserInfo reads the current lunar date and context
        // held here.
        yunShiData = new YunShiData(getActivity());

        localUserInfo = UserController.getInstance().getLocalUserInfo();
        userChangeReceiver = new BroadUserInfo();
        // Registration happens before the first bind, so a user change arriving later still
        // reaches BroadUserInfo.
        BaseLingJiApplication.getInstance().getUserChangeManager().registerUserChanger(getActivity(), userChangeReceiver);
        // With no stored user, a fixed example profile is shown and exampleMode turns on the
        // example badge and the login button. Calendar.set takes a 0-based month, so 7 is August,
        // matching setMonth(8), which bindUserInfo later reduces by one.
        if (localUserInfo == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(1995, 7, 8, 8, 0);
            UserInfo info = new UserInfo();
            info.setName(getString(R.string.dramevex_example_text1));
            info.setSex(1);
            info.setYear(1995);
            info.setMonth(8);
            info.setDay(8);
            info.setHour(8);
            info.setBirthdayDate(calendar.getTimeInMillis());
            exampleMode = true;
            bindUserInfo(info);
            // The analytics event records whether the page opened with the example profile or a
            // real user.
            MobclickAgent.onEvent(getActivity(), EventIds.YUNSHI_GEREN, EventIds.YUNSHI_GEREN_EXAMPLE);
        } else {
            bindUserInfo(localUserInfo);
            MobclickAgent.onEvent(getActivity(), EventIds.YUNSHI_GEREN, EventIds.YUNSHI_GEREN_USER);
        }
        // Scrolls the scroll view with this id back to its top after the content has been filled.
        final ScrollView dizhiSrollView = (ScrollView) findViewById(R.id.dramevex_yushi_dizhi_scrollview);
        // 移至顶部
        dizhiSrollView.pageScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Builds the "吉/凶" legend title and the twelve two-hour period cells. Each cell holds its
     * cyclical stem-branch name, its hour range and its ji/xiong text, and the grid tag marks the
     * period that holds the current hour.
     */
    private void fillShiChenGrid() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.dramevex_yunshi_shichen_jixiong));
        builder.append("（");
        String ji = getString(R.string.dramevex_yunshi_shichen_ji);
        SpannableString sstr = new SpannableString(ji);
        // 吉 is drawn in white on the tab indicator colour and 凶 in white on gray, so the legend
        // matches the cell colouring.
        sstr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.oms_mmc_white)), 0, ji.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sstr.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.dramevex_tab_indicator_color)), 0, ji.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(sstr);
        builder.append(" ");
        String xiong = getString(R.string.dramevex_yunshi_shichen_xiong);
        sstr = new SpannableString(xiong);
        sstr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.oms_mmc_white)), 0, xiong.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sstr.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.dramevex_yunshi_gray)), 0, xiong.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(sstr);
        builder.append("）");
        views.shiChenTitle.setText(builder);

        List<Map<String, String>> shichenList = new ArrayList<Map<String, String>>();
        yunShiModel.new ShiChenData();
        Calendar calendar = Calendar.getInstance();
        // Minutes and smaller fields are cleared so each solar-to-lunar conversion uses an exact
        // even hour of today.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        ShiChenUtils.init(getApplicationContext());
        // Period i starts at hour 2i. Its label runs from 2i-1 to 2i+1 with wrap-around, so i=0
        // gives "23-1" and i=5 gives "9-11".
        for (int i = 0; i < 12; i++) {
            calendar.set(Calendar.HOUR_OF_DAY, i * 2);
            Lunar lunar = LunarConverter.solarToLunar(calendar);
            Map<String, String> item = new HashMap<String, String>();
            item.put("ganZhi", Lunar.getCyclicalString(getActivity(), lunar.getCyclicalTime()));
            item.put("shiChen", (i * 2 - 1 + 24) % 24 + "-" + (i * 2 + 1) % 24);
            item.put("jiXiong", ShiChenUtils.getJiXiong(getApplicationContext(), i));
            shichenList.add(item);
        }
        // Current period index is (hour+1)%24/2: hour 23 gives 0, hour 0 gives 0, hour 1 gives 1
        // and hour 14 gives 7. It uses the time captured in YunShiData, not the live clock.
        views.shiChenGrid.setTag(Integer.valueOf(((yunShiData.calendar.get(Calendar.HOUR_OF_DAY) + 1) % 24) / 2));
        // The adapter receives the three map keys and the matching view ids in the same order, so
        // every cell field is bound by position.
        ShiChenAdapter adapter = new ShiChenAdapter(UserYunShiActivity.this, getActivity(), shichenList, R.layout.dramevex_yunshi_jixiong_item, new String[] { "ganZhi", "shiChen", "jiXiong" }, new int[] { R.id.dramevex_ganzhi, R.id.dramevex_time, R.id.dramevex_jixiong });
        views.shiChenGrid.setAdapter(adapter);

    }

    /**
     * Rebinds the whole page for one user and may run again when the user changes or a result
     * returns. It copies the birth fields into YunShiData and builds a fresh YunShiModel from
     * today's and the birth date's four cyclical indices (year, month, day, hour). It then
     * refreshes the header, every content text, the shichen grid and the chart.
     */
    public final void bindUserInfo(UserInfo userInfo) {
        yunShiData.sex = userInfo.getSex();
        yunShiData.name = userInfo.getName();
        yunShiData.year = userInfo.getYear();
        yunShiData.month = userInfo.getMonth();
        yunShiData.day = userInfo.getDay();
        yunShiData.hour = userInfo.getHour();
        yunShiData.minute = 0;
        Calendar birthDate = Calendar.getInstance();
        // UserInfo months are 1-based and Calendar months 0-based, hence month - 1. Minutes are
        // always 0 because minute is reset just above.
        birthDate.set(yunShiData.year, yunShiData.month - 1, yunShiData.day, yunShiData.hour, yunShiData.minute, 0);

        StringBuilder LogBuilder = new StringBuilder(" ------->");
        LogBuilder.append(TimeUtils.formatTime(birthDate.getTimeInMillis()));
        yunShiData.birthLunar = LunarConverter.solarToLunar(birthDate);

        // Both arrays are ordered year, month, day, hour. The model receives today's indices first
        // and the birth indices second.
        int ys[] = { yunShiData.currentLunar.getCyclicalYear(), yunShiData.currentLunar.getCyclicalMonth(), yunShiData.currentLunar.getCyclicalDay(), yunShiData.currentLunar.getCyclicalTime() };

        int yangli[] = { yunShiData.birthLunar.getCyclicalYear(), yunShiData.birthLunar.getCyclicalMonth(), yunShiData.birthLunar.getCyclicalDay(), yunShiData.birthLunar.getCyclicalTime() };
        yunShiModel = new YunShiModel(yunShiData.context, ys, yangli);

        userController = UserController.getInstance();
        headImage = (RoundImageView) zoomView.findViewById(R.id.dramevex_yunshi_headimage);
        userNameView = (TextView) zoomView.findViewById(R.id.dramevex_yunshi_user_name);
        userDateView = (TextView) zoomView.findViewById(R.id.dramevex_yunshi_user_date);
        exampleHeadImage = (ImageView) zoomView.findViewById(R.id.dramevex_yunshi_headimage_example);
        backgroundView = (ImageView) zoomView.findViewById(R.id.dramevex_yunshi_backgound);
        // 随着月份变更背景

        Calendar now = Calendar.getInstance();
        if (backgroundView != null) {
            // Picks the background by adding the 0-based month to the first background's id.
            // January therefore uses bg_01, and the twelve drawables need consecutive ids.
            backgroundView.setImageResource(R.drawable.dramevex_yuncheng_bg_01 + (now.get(Calendar.MONTH)));
        }

        // In example mode the badge and login button are shown with a bundled avatar. A real user
        // gets the avatar loaded from the image URL, with a default image in its place.
        if (exampleMode) {
            headImage.setImageResource(R.drawable.dramevex_example_icon);
            exampleHeadImage.setVisibility(View.VISIBLE);
            views.loginButton.setVisibility(View.VISIBLE);
        } else {
            ImageLoader.getInstance().displayImage(userInfo.getImagUrl(), headImage, R.drawable.dramevex_default_user_img_big);
            exampleHeadImage.setVisibility(View.GONE);
            views.loginButton.setVisibility(View.GONE);
        }

        userNameView.setText(userInfo.getName());
        userDateView.setText(DateFormatUtils.formatBirthday(this, userInfo.getBirthdayDate()));
        YunShiModel.FortuneData fortuneData = yunShiModel.new FortuneData();

        YunShiModel.LuckyData luckyData = yunShiModel.new LuckyData();
        yunShiModel.new BaseData();

        YunShiModel.WeekData weekData = yunShiModel.new WeekData();

        SpannableStringBuilder etBuilder = new SpannableStringBuilder();
        etBuilder.append(getString(R.string.dramevex_yunshi_date) + "：");
        // The localized date pattern is followed by " EEEE", which appends the weekday name to
        // today's date.
        String formatDate = yunShiData.context.getString(R.string.dramevex_yunshi_date_format) + " EEEE";
        etBuilder.append(makeBlackSpan(new SimpleDateFormat(formatDate).format(yunShiData.calendar.getTime()) + "\n"));

        etBuilder.append(getString(R.string.dramevex_yunshi_lunar) + "：");
        etBuilder.append(makeBlackSpan(Lunar.getLunarDateString(yunShiData.context, yunShiData.currentLunar) + "\n"));

        etBuilder.append(getString(R.string.dramevex_yunshi_ganzhi) + "：");
        // Reuses the localized date pattern as a template, replacing its yyyy, MM and dd tokens
        // with the cyclical year, month and day names. The pattern must contain those tokens for
        // the names to appear.
        String gz = yunShiData.context.getString(R.string.dramevex_yunshi_date_format).replace("yyyy", Lunar.getCyclicalString(yunShiData.context, yunShiData.currentLunar.getCyclicalYear())).replace("MM", " " + Lunar.getCyclicalString(yunShiData.context, yunShiData.currentLunar.getCyclicalMonth())).replace("dd", " " + Lunar.getCyclicalString(yunShiData.context, yunShiData.currentLunar.getCyclicalDay()));
        etBuilder.append(makeBlackSpan(gz + "\n"));

        etBuilder.append(getString(R.string.dramevex_yunshi_zhengchong) + "：");
        // Moves today's cyclical day branch six places around the twelve branches; for example, a
        // cyclical day of 14 gives 14%12 = 2, and (2+6)%12 = 8. It then shows that branch with its
        // animal.
        int czc = (yunShiData.currentLunar.getCyclicalDay() % 12 + 6) % 12;
        etBuilder.append(makeBlackSpan(yunShiData.context.getResources().getStringArray(R.array.oms_mmc_di_zhi)[czc] + Lunar.getAnimal(yunShiData.context, czc)));

        views.calendarText.setText(etBuilder);
        views.wealthText.setText(fortuneData.getFortune(7));
        views.peachBlossomText.setText(fortuneData.getFortune(8));

        // Lucky items are read by position: index 2 is the colour, 1 the number and 3 the lucky
        // thing.
        String[] jixings = luckyData.getLuckyItems();
        views.luckyColorText.setText(jixings[2]);
        views.luckyNumberText.setText(jixings[1]);
        views.luckyThingText.setText(jixings[3]);

        String[] almanac = yunShiModel.getYiJi();
        // Element 0 of the yi/ji pair is the suitable list and element 1 the avoid list, each run
        // through AlmanacTextUtil.format.
        views.suitableText.setText(AlmanacTextUtil.format(almanac[0]));
        views.avoidText.setText(AlmanacTextUtil.format(almanac[1]));

        views.scoreText.setText("" + weekData.getScore(userInfo.getSex()));
        views.commentText.setText(weekData.getComment(UserYunShiActivity.this, userInfo.getSex()));
        // LinkMovementMethod lets clickable spans inside the comment text respond to taps.
        views.commentText.setMovementMethod(LinkMovementMethod.getInstance());
        views.zhanYanText.setText(zhanYan);

        fillShiChenGrid();

        // The listener is detached and the checked button is cleared while keeping its id,
        // defaulting to subject1. It is then reattached before checking again, so check() always
        // changes state and onCheckedChanged redraws the chart for the new model.
        views.subjectGroup.setOnCheckedChangeListener(null);
        int check = views.subjectGroup.getCheckedRadioButtonId();
        if (check == -1) {
            check = R.id.dramevex_yunshi_subject1;
        }
        views.subjectGroup.clearCheck();
        views.subjectGroup.setOnCheckedChangeListener(this);
        views.subjectGroup.check(check);
    }

    @Override
    protected void setupTopTitle(TextView titleTextView) {
        titleTextView.setText(R.string.dramevex_yunshi_geren);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 13456 with RESULT_OK rebinds with the localUserInfo field, while any other result
        // for that request closes the activity.
        if (requestCode == 13456 && resultCode == Activity.RESULT_OK) {
            bindUserInfo(localUserInfo);
        } else if (requestCode == 13456) {
            finish();
        }
    }

    /**
     * Redraws the weekly chart for the chosen subject: 1 is overall, 2 uses the qiuyin table, 3
     * ganqing and 4 caifu. Each day's score becomes a point from 0 to 5: 90+ gives 5, 80+ gives 4,
     * 70+ gives 3, 60+ gives 2, above 0 gives 1, and otherwise 0.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A cleared group reports -1, which is ignored so no chart is drawn for a missing
        // selection.
        if (checkedId == -1) {
            return;
        }
        SimpleAnimView chart = views.chartView;
        DrawManager drawManager = chart.getDrawManager();
        // Reset clears the previous subject's points before the margin and new points are set. The
        // 9dp margin is converted to pixels for this screen.
        drawManager.reset();
        drawManager.setAttribute("margin", IntentHelper.dipToPx(getActivity(), 9.0F));
        YunShiModel.WeekData weekData = yunShiModel.new WeekData();
        int sex = yunShiData.sex;
        // A stored user's sex overrides the bound data's sex, so in example mode the value copied
        // into yunShiData is used.
        if (localUserInfo != null) {
            sex = localUserInfo.getSex();
        }
        if (checkedId == R.id.dramevex_yunshi_subject1) {
            // 情况描绘器中的所有点属性信息
            int[] points = new int[7];// 最高分最低分其他分
            // 正好是今日这一天是几号
            int position = YunShiModel.getCalendar(yunShiModel).get(Calendar.DAY_OF_WEEK);
            // Turns Calendar's Sunday-first weekday into a Monday-first index: MONDAY gives 0,
            // WEDNESDAY gives 2 and SUNDAY gives 6.
            switch (position) {
            case Calendar.SUNDAY:
                position = 6;
                break;
            case Calendar.MONDAY:
                position = 0;
                break;

            case Calendar.TUESDAY:
                position = 1;
                break;

            case Calendar.WEDNESDAY:
                position = 2;
                break;
            case Calendar.THURSDAY:
                position = 3;
                break;
            case Calendar.FRIDAY:
                position = 4;
                break;
            case Calendar.SATURDAY:
                position = 5;
                break;
            default:
                break;

            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(YunShiModel.getCalendar(yunShiModel).getTimeInMillis());
            // Moves a copy of the model date back by that index to the Monday of its week; a
            // Wednesday, for example, steps back 2 days. The loop then advances it one day per
            // point.
            calendar.add(Calendar.DATE, position * -1);

            for (int i = 0; i < 7; i++) {
                // The qiuyin table's first index is capped at 1, so any sex value above 1 reads
                // row 1.
                int index = sex;
                if (index > 1)
                    index = 1;

                int day = weekData.getWeekDays()[i];
                int ganqing = YunShiModel.getGanQingScores()[day];
                int shiye = YunShiModel.getCaiFuScores()[day];
                int qiuyin = YunShiModel.getQiuYinScores()[index][day];
                // The overall score is the integer mean of the three tables for that week day; for
                // example, 85, 78 and 90 give 253/3 = 84, which becomes point 4.
                int calculate = (ganqing + shiye + qiuyin) / 3;
                if (calculate >= 90) {
                    points[i] = 5;
                } else if (calculate >= 80) {
                    points[i] = 4;
                } else if (calculate >= 70) {
                    points[i] = 3;
                } else if (calculate >= 60) {
                    points[i] = 2;
                } else if (calculate > 0) {
                    points[i] = 1;
                } else {
                    points[i] = 0;
                }
                calendar.add(Calendar.DATE, 1);
            }
            drawManager.setAttribute("yunshi_piont", points);
        } else if (checkedId == R.id.dramevex_yunshi_subject4) {
            // 情况描绘器中的所有点属性信息
            int[] points = new int[7];// 最高分最低分其他分
            int[] days = weekData.getWeekDays();
            for (int i = 0; i < 7; i++) {
                // The caifu value goes through calculateScore with selector 3 before the same
                // five-band mapping. Subjects 2 and 3 below pass selectors 2 and 1 for their own
                // tables.
                int shiye = YunShiModel.WeekData.calculateScore(YunShiModel.getCaiFuScores()[days[i]], 3);
                if (shiye >= 90) {
                    points[i] = 5;
                } else if (shiye >= 80) {
                    points[i] = 4;
                } else if (shiye >= 70) {
                    points[i] = 3;
                } else if (shiye >= 60) {
                    points[i] = 2;
                } else if (shiye > 0) {
                    points[i] = 1;
                } else {
                    points[i] = 0;
                }
            }
            drawManager.setAttribute("yunshi_piont", points);
        } else if (checkedId == R.id.dramevex_yunshi_subject2) {
            // For the qiuyin chart, sex 2 or more falls back to row 0, unlike the overall chart
            // where it reads row 1.
            if (sex >= 2) {
                sex = 0;
            }
            if (sex > 1)
                sex = 1;
            // 情况描绘器中的所有点属性信息
            int[] points = new int[7];// 最高分最低分其他分
            int[] days = weekData.getWeekDays();
            for (int i = 0; i < 7; i++) {
                int shiye = weekData.calculateScore(YunShiModel.getQiuYinScores()[sex][days[i]], 2);
                if (shiye >= 90) {
                    points[i] = 5;
                } else if (shiye >= 80) {
                    points[i] = 4;
                } else if (shiye >= 70) {
                    points[i] = 3;
                } else if (shiye >= 60) {
                    points[i] = 2;
                } else if (shiye > 0) {
                    points[i] = 1;
                } else {
                    points[i] = 0;
                }
            }
            drawManager.setAttribute("yunshi_piont", points);
        } else if (checkedId == R.id.dramevex_yunshi_subject3) {
            // 情况描绘器中的所有点属性信息
            int[] points = new int[7];// 最高分最低分其他分
            int[] days = weekData.getWeekDays();
            for (int i = 0; i < 7; i++) {
                int shiye = weekData.calculateScore(YunShiModel.getGanQingScores()[days[i]], 1);
                if (shiye >= 90) {
                    points[i] = 5;
                } else if (shiye >= 80) {
                    points[i] = 4;
                } else if (shiye >= 70) {
                    points[i] = 3;
                } else if (shiye >= 60) {
                    points[i] = 2;
                } else if (shiye > 0) {
                    points[i] = 1;
                } else {
                    points[i] = 0;
                }
            }
            drawManager.setAttribute("yunshi_piont", points);
        }
        // Drawing happens once after any subject's points are set. An unknown checked id still
        // draws, with only the margin set after the reset.
        drawManager.draw(new YunShiChartDrawer());// 进行绘图

    }
    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid != R.id.dramevex_yuncheng_login_btn) {
            v.getId();
        }
    }

    /**
     * 用户信息更新回调<br>
     * 
     */
    public class BroadUserInfo extends BroadcastReceiver {
        /**
         * Rebinds when the user-change manager broadcasts. It is skipped after onDestroy and when
         * no local user exists, so a logout leaves the current display as it is.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!destroyed) {
                localUserInfo = UserController.getInstance().getLocalUserInfo();
                if (localUserInfo != null) {
                    // Clearing exampleMode before the bind hides the example badge and login
                    // button and loads the real avatar.
                    exampleMode = false;
                    bindUserInfo(localUserInfo);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set right after super.onDestroy so any broadcast still delivered before unregistration
        // skips rebinding.
        destroyed = true;
        if (userChangeReceiver != null) {
            BaseLingJiApplication.getInstance().getUserChangeManager().unregisterUserChanger(getActivity(), userChangeReceiver);
        }
    }

    /**
     * 运势data
     * 
     */
    public final static class YunShiData {
        /**
         * 整个activity中的上下文
         * 
         */
        Context context;
        /**
         * 当前时间的阳历日期
         * 
         */
        Calendar calendar;
        /**
         * 当前时间的农历日期
         * 
         */
        Lunar currentLunar;
        /**
         * 用户的生日农历日期
         * 
         */
        Lunar birthLunar;
        /**
         * 用户出生除年月日
         * 
         */
        int year, month, day, hour, minute;
        /**
         * 用户的性别
         * 
         */
        int sex;
        /**
         * 用户名
         * 
         */
        String name;

        /**
         * Today's date and its lunar form are captured once here. Every later bind, the date text
         * and the shichen highlight use this moment, not the live time.
         */
        public YunShiData(Context context) {
            this.context = context;
            this.calendar = Calendar.getInstance();
            this.currentLunar = LunarConverter.solarToLunar(calendar);
        }
    }

    /**
     * 界面上的V对象
     * 
     */
    final class ViewHolder {
        /**
         * Filled once in onCreate from scrollContentView and read by bindUserInfo, fillShiChenGrid
         * and onCheckedChanged.
         */
        TextView calendarText; // 日历信息
        TextView wealthText; // 财运
        TextView peachBlossomText; // 桃花运
        TextView luckyColorText; // 幸运色
        TextView luckyNumberText; // 幸运数
        TextView suitableText; // 宜
        TextView avoidText; // 忌
        TextView luckyThingText; // 开运诗物
        /**
         * Shows the week comment, and uses LinkMovementMethod so any link spans in it can be
         * tapped.
         */
        TextView commentText;
        /**
         * shiChenTitle carries the coloured 吉/凶 legend built in fillShiChenGrid, and scoreText the
         * week score for the user's sex.
         */
        TextView shiChenTitle, scoreText;
        /**
         * Its tag holds the index (0 to 11) of the period containing the captured current hour.
         */
        GridViewForScrollView shiChenGrid;
        TextView zhanYanText;
        /**
         * Its checked id chooses which weekly subject onCheckedChanged draws.
         */
        RadioGroup subjectGroup;
        /**
         * Chart canvas whose DrawManager receives the margin and points before drawing with
         * YunShiChartDrawer.
         */
        SimpleAnimView chartView;
        /**
         * Shown only in example mode, and clicks go to the LoginClickListener set in onCreate.
         */
        Button loginButton;
       

    }

}
