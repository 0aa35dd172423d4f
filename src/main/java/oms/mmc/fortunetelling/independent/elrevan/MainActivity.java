/*
 * Runs the Ziwei chart home screen: it loads the selected person, shows a daily fortune summary
 * built on a background loader, and sends taps and incoming intent extras to the analysis, chart,
 * monthly, daily and yearly detail screens. setup() is the hub: onCreate and onNewIntent both call
 * it, and it binds views, reloads the person, acts on the intent's go_choice_ui extra and restarts
 * the fortune loader. The person field is shared state that the detail launchers read, so most
 * entry points run checkPersonSelected() first, which opens ChoiceActivity when no person exists.
 * A first-use highlight guide, a coupon card filled from CouponManager, and an expert-list
 * callback complete the screen.
 */
package oms.mmc.fortunetelling.independent.elrevan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.pay.model.CouponModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.http.callback.JsonCallback;
import oms.mmc.fast.vm.model.Response;
import oms.mmc.fortunetelling.baselibrary.bean.MasterListBean;
import oms.mmc.fortunetelling.baselibrary.ui.adapter.AskTeacherAdapter;
import oms.mmc.WishingTree.UI.View.LjGuideView;
import oms.mmc.lib_highlight.HighLightView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.view.VipBottomView;

import app.common.base.ui.BaseActivity;
import app.common.modules.shared.constants.AnalyticsGroups;
import app.common.modules.shared.constants.WebLinks;
import app.common.modules.shared.coupon.CouponManager;
import app.common.modules.shared.coupon.product.BaZiProducts;
import app.common.modules.shared.master.UserIdManager;
import app.common.modules.shared.view.guide.GuideHelper;
import app.common.modules.shared.view.guide.HeaderCallback;
import app.common.modules.shared.view.timer.ModuleTimer;
import app.common.modules.shared.util.StatisticsUtil;
import app.common.modules.shared.util.ZiweiGuideStore;
import navigation.PageNavigator;
import app.common.modules.ziwei.core.page.MingPanOverviewActivity;
import app.common.modules.ziwei.core.page.MingPanViewActivity;
import app.common.modules.ziwei.core.page.MonthFortuneActivity;
import app.common.modules.ziwei.core.page.YearDetailActivity;
import app.common.modules.ziwei.core.page.ZiweiSchoolActivity;
import app.common.modules.ziwei.core.manager.PersonManager;
import app.common.modules.ziwei.core.model.PersonInfo;
import app.common.modules.ziwei.core.util.ZiweiUtils;
import app.common.modules.ziwei.core.result.YunChengResult;
import app.common.modules.track.data.util.PageTrackUtils;
import app.common.listener.OnCouponClickListener;
import highlight2.HighLightListener;
import calendar.CalendarConverter;

public class MainActivity extends BaseActivity implements OnClickListener, HeaderCallback {

    public static final String NEW_YEAR_DATA = "new_year_data";

    public SharedPreferences preferences;

    /**
     * Static, so it is shared by every instance of this activity.
     */
    public static int showDialogType;

    public TextView yunChengText;
    public View yunChengLayout;
    public View yunChengProgressBar;

    public ImageView headImage;

    public Button changeUserButton;
    /**
     * Currently selected person, read from PersonManager in setup() and onResume(). Every detail
     * launcher reads its id, and null means no person has been chosen yet.
     */
    public PersonInfo person = null;

    public YunChengLoaderCallbacks yunChengLoaderCallbacks;

    /**
     * Both push-type fields are read from the same "elrevan_newyear_pushtype" extra in
     * handleGoDetail(), with -1 when the extra is absent. showMingPanDetail() maps
     * newYearPushType, and startDetailByPushType() maps goDetailPushType.
     */
    public int newYearPushType = 0;

    public int goDetailPushType = 0;
    public LjGuideView guideView;
    /**
     * Result of the push-type to detail-type mapping. A push type outside 0..13, such as -1,
     * leaves the previous value in place.
     */
    public int detailType = 0;
    public ModuleTimer mModuleTimer;
    /**
     * Year for the yearly-analysis screens. The "previous year" button opens currentYear - 1,
     * which is 2020 with this value.
     */
    public int currentYear = 2021;
    public List<MasterListBean.DataBean.ListBean> masterList = new ArrayList<>();
    public AskTeacherAdapter adapter;
    public static CouponModel mCouponModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before setup(), because setup() looks views up by id.
        requestAds(false);
        requestBottomView(false);
        setContentView(R.layout.elrevan_plug_activity_main_new_content_view);
        StatisticsUtil.onEvent("进入紫微命盘页：v1024_elrevan");
        // setup() assigns person, and handleNewYearData() below returns early while person is
        // null, so setup() has to come first.
        setup();
        mModuleTimer = new ModuleTimer(this);
        // Starts timing this module. onDestroy ends the same TIMELENGTH_ELREVAN entry.
        mModuleTimer.moduleTimeLengthStart(AnalyticsGroups.TIMELENGTH_ELREVAN);
        handleNewYearData();

        BaZiProducts.getPrice(this);
        initEmptyHook();

        requestCouponData2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mModuleTimer.moduleTimeLengthEnd(AnalyticsGroups.TIMELENGTH_ELREVAN);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent has to come before setup() so that handleGoDetail() reads the new intent's
        // extras rather than the one that first launched the activity.
        setIntent(intent);
        setup();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateGuideVisibility();

        // The loader is restarted only when both the old and the new person are non-null and their
        // ids differ. Other cases leave the current summary unchanged here.
        PersonInfo prevPerson = person;
        PersonInfo newPerson = PersonManager.getPerson(getActivity(), false);
        if ((prevPerson != null) && (newPerson != null)) {
            if (!prevPerson.getId().equals(newPerson.getId())) {
                person = newPerson;
                refreshYunCheng();
            }
        }
    }

    public final void handleNewYearData() {
        if (person == null) {
            return;
        }

        // Any non-null value of NEW_YEAR_DATA opens the current year's analysis and marks the
        // yearly guide as seen, so updateGuideVisibility() hides it on the next resume.
        if (getIntent().getStringExtra(NEW_YEAR_DATA) != null) {
            showYearDetail(currentYear);
            StatisticsUtil.onEvent("UFE_elrevan_2", currentYear + "流年分析");
            ZiweiGuideStore.setElreVanGuide(true);
            StatisticsUtil.onEvent("V920_elrevan_2018liunianfenxi_click", currentYear + "流年分析");
        }
    }

    /**
     * Returns true when the caller should stop, that is, when no person exists. In that case it
     * also shows a toast and opens ChoiceActivity. A false result guarantees person is non-null
     * for the launchers that follow.
     */
    public final boolean checkPersonSelected() {
        if (person == null) {
            Toast.makeText(getActivity(), "请先选择联系人", Toast.LENGTH_SHORT).show();
            startChoiceActivity();
            return true;
        }

        return false;
    }

    /**
     * Called from onCreate and from onNewIntent, so each run rebinds the views and click
     * listeners, reloads the person, handles the current intent's detail request and refreshes the
     * fortune summary.
     */
    public void setup() {
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        yunChengLayout = findViewById(R.id.main_yuncheng_layout);
        yunChengText = findViewById(R.id.main_yuncheng_text);
        yunChengProgressBar = findViewById(R.id.main_yuncheng_progressbar);

        headImage = findViewById(R.id.elrevan_plug_mai_head);
        RecyclerView recyclerView = findViewById(R.id.rv_item);

        findViewById(R.id.elrevan_main_mingpan_fenxi).setOnClickListener(this);
        findViewById(R.id.elrevan_main_mingpan_kan).setOnClickListener(this);

        findViewById(R.id.elrevan_main_mingpan_liunian).setOnClickListener(this);
        findViewById(R.id.elrevan_main_mingpan_liunian_next).setOnClickListener(this);
        guideView = findViewById(R.id.elrevan_main_mingpan_liunian2018_guide);
        findViewById(R.id.elrevan_main_mingpan_liuyue).setOnClickListener(this);
        findViewById(R.id.elrevan_main_mingpan_xuetang).setOnClickListener(this);

        findViewById(R.id.elrevan_main_user_liuri).setOnClickListener(this);
        findViewById(R.id.tv_more).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);

        Calendar calendar = Calendar.getInstance();
        // Converts today's solar date to the lunar calendar, then ZiweiUtils formats the current
        // lunar month's range as solar dates for the monthly-fortune card.
        String currentLunarMonthToSolorNumDate = ZiweiUtils.getCurrentLunarMonthToSolorNumDate(CalendarConverter.solarToLundar(calendar));
        ((TextView) findViewById(R.id.liuyue_current_time_limit)).setText(currentLunarMonthToSolorNumDate);

        //第一次打开时候显示用户引导
        showUserGuide();

        // Must come before handleGoDetail() and refreshYunCheng(), because both branch on whether
        // person is null.
        person = PersonManager.getPerson(getActivity(), false);

        //处理从选择命盘界面，传递过来的需要跳转的界面
        handleGoDetail();

        refreshYunCheng();

        VipBottomView vipBottomView = findViewById(R.id.vipView);
        vipBottomView.setClickCallback(new VipBottomView.ClickCallback() {
            @Override
            public void itemViewClick() {
                StatisticsUtil.onEvent("紫微命盘_升级会员：v1024_elrevan_sjhy");
            }
        });
        vipBottomView.setText("紫微斗数全场7折", "精准预测十二命宫", "立省￥388");
    }

    public final void initEmptyHook() {
    }

    /**
     * The guide is shown only while "Key_elrevan_user_guide" is false. That flag is set in
     * onDismiss, so the guide keeps coming back until the user dismisses it.
     */
    public final void showUserGuide() {
        // changeUserButton is assigned only in b(Button), so b must have run before setup()
        // reaches this point.
        if (!preferences.getBoolean("Key_elrevan_user_guide", false)) {
            //第一次安装，判定为显示用户引导
            LinearLayout guideView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dramevex_elrevan_guide, null);

            // Measures the guide and the button with UNSPECIFIED specs so that their natural
            // widths are known before layout, for the offset calculation below.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            guideView.measure(w, h);


            changeUserButton.measure(w, h);

            // The offset shifts the guide left by the width gap between the guide and the button,
            // converted from px to dp. For example, a 300px guide and a 100px button give
            // -px2dp(200).
            final HighLightView highLightView = new HighLightView(getActivity())
                    .setTargetView(changeUserButton)
                    .setCanTouchToDimiss(true)
                    .setGuideView(guideView)
                    .setLocationType(HighLightView.LOCATIONTYPE.BOTTOM)
                    .setMaskType(HighLightView.MASK_TYPE.CIRCLE)
                    .setMaskAlpha(180)
                    .setOffsetX(-HighLightView.px2dp(getActivity(), guideView.getMeasuredWidth() - changeUserButton.getMeasuredWidth()))
                    .setOffsetY(0)
                    .setListener(new HighLightListener() {
                        @Override
                        public void onDismiss(HighLightView highLightView) {
                            //当用户点击消失时调用，确定不再显示引导
                            getPreferences(MainActivity.this).edit().putBoolean("Key_elrevan_user_guide", true).commit();
                        }

                        @Override
                        public void onShow(HighLightView highLightView) {

                        }
                    });

            // A tap on the guide itself dismisses the highlight, which runs onDismiss and stores
            // the "seen" flag.
            guideView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    highLightView.dismiss();
                }
            });


            // GuideHelper receives the highlight view. The show(HighLightView) callback at the end
            // of this class is what displays it.
            GuideHelper guideHelper = new GuideHelper(this);
            guideHelper.init(highLightView);
        }
    }

    /**
     * The next three launchers dereference person without checking it, so callers must pass
     * checkPersonSelected() first. The daily screen receives today's Calendar.
     */
    public final void startDailyYunCheng() {
        Intent intent = new Intent(getActivity(), DailyYunChengActivity.class);
        intent.putExtras(DailyYunChengActivity.getArguments(person.getId(), Calendar.getInstance()));
        startActivity(intent);
    }

    public final void startMonthFortune() {

        Bundle arguments = MonthFortuneActivity.getArguments(person.getId());
        PageNavigator.goDisplay(getActivity(), MonthFortuneActivity.class, arguments);
    }

    public final void startMingPanView() {
        Bundle arguments = MingPanViewActivity.getArguments(person.getId());
        PageNavigator.goDisplay(getActivity(), MingPanViewActivity.class, arguments);
    }

    /**
     * With true, opens the chart overview using arguments built by MingPanViewActivity's helper.
     * With false, maps newYearPushType to a detail type and opens either the yearly detail or the
     * analysis detail.
     */
    public final void showMingPanDetail(boolean isMingPan) {
        if (person == null) {
            return;
        }

        if (isMingPan) {
            Bundle arguments = MingPanViewActivity.getArguments(person.getId());
            PageNavigator.goDisplay(getActivity(), MingPanOverviewActivity.class, arguments);
        } else {
            //推送类型转换为详情类型，13 为流年分析
            switch (newYearPushType) {
                case 0:
                    detailType = 0;
                    break;
                case 1:
                    detailType = 2;
                    break;
                case 2:
                    detailType = 4;
                    break;
                case 3:
                    detailType = 6;
                    break;
                case 4:
                    detailType = 8;
                    break;
                case 5:
                    detailType = 10;
                    break;
                case 6:
                    detailType = 1;
                    break;
                case 7:
                    detailType = 3;
                    break;
                case 8:
                    detailType = 5;
                    break;
                case 9:
                    detailType = 7;
                    break;
                case 10:
                    detailType = 9;
                    break;
                case 11:
                    detailType = 11;
                    break;
                case 12:
                    detailType = 12;
                    break;
                case 13:
                    detailType = 13;
                    break;
            }

            // Detail type 13 is the yearly analysis, which has its own screen instead of the
            // analysis-detail screen.
            if (detailType == 13) {
                showYearDetail(currentYear);
            } else {
                Bundle arguments = MingPanAnalysisDetailActivity.getArgument(detailType, person.getId(), false);
                Intent intent = new Intent(getActivity(), MingPanAnalysisDetailActivity.class);
                intent.putExtras(arguments);
                startActivity(intent);
            }
        }
    }

    public final void showYearDetail(int year) {
        Bundle arguments = YearDetailActivity.getArguments(person.getId(), year);
        PageNavigator.goDisplay(getActivity(), YearDetailActivity.class, arguments);
    }

    public final void startChoiceActivity() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ChoiceActivity.class);
        startActivity(intent);
    }

    /**
     * Dispatches on the go_choice_ui extra, which the chart-choice screen uses to request a
     * destination: 1 year detail, 2 daily, 3 analysis by push type, 4 monthly, 5 analysis tab, 6
     * Ziwei school. Any other value, including the default -1, opens nothing.
     */
    public final void handleGoDetail() {
        if (person == null) {
            return;
        }

        if (getIntent() == null) {
            return;
        }

        int goDetail = getIntent().getIntExtra("go_choice_ui", -1);
        newYearPushType = getIntent().getIntExtra("elrevan_newyear_pushtype", -1);
        int tabPosition = getIntent().getIntExtra("tabPosition", 0);
        goDetailPushType = getIntent().getIntExtra("elrevan_newyear_pushtype", -1);
        switch (goDetail) {
            case 1:
                if (checkPersonSelected()) {
                    return;
                }
                // When a push type is present, the year detail also gets the elrevan_newyear_type
                // flag. Without one it opens the plain current-year detail.
                if (goDetailPushType != -1) {
                    Bundle arguments = YearDetailActivity.getArguments(person.getId(), currentYear);
                    arguments.putBoolean("elrevan_newyear_type", true);
                    PageNavigator.goDisplay(getActivity(), YearDetailActivity.class, arguments);
                } else {
                    showYearDetail(currentYear);
                }
                break;
            case 2:
                if (checkPersonSelected()) {
                    return;
                }
                startDailyYunCheng();
                break;
            case 3:
                if (checkPersonSelected()) {
                    return;
                }

                if (goDetailPushType != -1) {
                    startDetailByPushType();
                } else {
                    showMingPanDetail(false);
                }
                break;
            case 4:
                if (checkPersonSelected()) {
                    return;
                }
                startMonthFortune();
                break;
            case 5:
                if (checkPersonSelected()) {
                    return;
                }
                // tabPosition defaults to 0 when the extra is missing, and it is used directly as
                // the analysis tab.
                Bundle arguments = MingPanAnalysisDetailActivity.getArgument(tabPosition, person.getId(), false);
                startNewYearDetail(arguments);
                break;
            case 6:
                PageNavigator.goDisplay(getActivity(), ZiweiSchoolActivity.class, null);
                break;
        }
        // Records -1 for go_choice_ui through PageTrackUtils after dispatching. The early returns
        // above skip this step.
        PageTrackUtils.put(getActivity(), "go_choice_ui", -1);
    }

    /**
     * Adds the elrevan_newyear_type flag to the caller's bundle before launching, so it modifies
     * the bundle it is given.
     */
    public final void startNewYearDetail(Bundle arguments) {
        arguments.putBoolean("elrevan_newyear_type", true);

        Intent intent = new Intent(this, MingPanAnalysisDetailActivity.class);
        intent.putExtras(arguments);
        startActivity(intent);
    }

    /**
     * Uses the same mapping as showMingPanDetail(), but reads goDetailPushType and also sets
     * elrevan_newyear_type on the analysis-detail arguments.
     */
    public final void startDetailByPushType() {
        if (person == null) {
            return;
        }

        //推送类型转换为详情类型，13 为流年分析
        switch (goDetailPushType) {
            case 0:
                detailType = 0;
                break;
            case 1:
                detailType = 2;
                break;
            case 2:
                detailType = 4;
                break;
            case 3:
                detailType = 6;
                break;
            case 4:
                detailType = 8;
                break;
            case 5:
                detailType = 10;
                break;
            case 6:
                detailType = 1;
                break;
            case 7:
                detailType = 3;
                break;
            case 8:
                detailType = 5;
                break;
            case 9:
                detailType = 7;
                break;
            case 10:
                detailType = 9;
                break;
            case 11:
                detailType = 11;
                break;
            case 12:
                detailType = 12;
                break;
            case 13:
                detailType = 13;
                break;
        }

        if (detailType == 13) {
            showYearDetail(currentYear);
        } else {
            Bundle arguments2 = MingPanAnalysisDetailActivity.getArgument(detailType, person.getId(), false);
            arguments2.putBoolean("elrevan_newyear_type", true);
            Intent intent = new Intent(getActivity(), MingPanAnalysisDetailActivity.class);
            intent.putExtras(arguments2);
            startActivity(intent);
        }
    }


    /**
     * Loader id 0 is shared. The first call creates it with initLoader, and later calls use
     * restartLoader so that onCreateLoader runs again and picks up the current person.
     */
    public final void refreshYunCheng() {
        if (person == null) {
            yunChengLayout.setVisibility(View.GONE);
        } else {
            yunChengLayout.setVisibility(View.VISIBLE);
            if (yunChengLoaderCallbacks == null) {
                yunChengLoaderCallbacks = new YunChengLoaderCallbacks();
                getSupportLoaderManager().initLoader(0, null, yunChengLoaderCallbacks);
            } else {
                getSupportLoaderManager().restartLoader(0, null, yunChengLoaderCallbacks);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void a(Button button) {
        // Header back button, which finishes this activity.
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void a(TextView textView) {
        super.a(textView);
        textView.setText(R.string.elrevan_plug_app_name);
    }

    /**
     * Header right button: it opens ChoiceActivity to switch person and is kept as
     * changeUserButton, the target of the first-use highlight.
     */
    @Override
    public void b(Button button) {
        button.setText(R.string.eighrcharacters_main_ui_change_user);
        button.setTextColor(getResources().getColor(R.color.dramevex_topview_title_text_color));
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onEvent(AnalyticsGroups.GROUP_ELREVAN_CATEGORY, AnalyticsGroups.GROUP_ELREVAN_CATEGORY_USERLIST);
                StatisticsUtil.onEvent("UFE_elrevan_2", "切换用户");
                startChoiceActivity();
            }
        });

        this.changeUserButton = button;
    }


    /**
     * Builds the daily fortune text off the main thread for the person it was created with, and
     * YunChengLoaderCallbacks puts the result into yunChengText.
     */
    public static class YunChengTextLoader extends AsyncTaskLoader<SpannableStringBuilder> {

        public PersonInfo person;

        public YunChengTextLoader(Context context, PersonInfo person) {
            super(context);
            this.person = person;
        }

        @Override
        public void onStartLoading() {
            // forceLoad on every start means no result is cached, so each start computes the text
            // again.
            forceLoad();
        }

        /**
         * Colors the whole string. EXCLUSIVE_EXCLUSIVE keeps text appended later from inheriting
         * the color.
         */
        public final SpannableString colorSpan(String text, int color) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        @Override
        public SpannableStringBuilder loadInBackground() {
            Context context = getContext();
            Resources resources = context.getResources();


            Calendar now = Calendar.getInstance();
            // The hour passed to YunChengResult is always 1, whatever the time of the call.
            now.set(Calendar.HOUR_OF_DAY, 1);

            YunChengResult dailyYunChengResult = YunChengResult.newInstance(context, person.getGender(), person.getLunar(), now);
            SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
            // When no result can be computed, the loader returns only the error string, with no
            // name or scores.
            if (dailyYunChengResult == null) {
                contentBuilder.append(resources.getString(R.string.elrevan_plug_day_yuncheng_error));
                return contentBuilder;
            }

            String[] diZhiNames = resources.getStringArray(R.array.oms_mmc_di_zhi);

            // The daily life-palace index selects an entry of the di zhi string array, so it must
            // lie within that array's bounds.
            int liuRiMingGongIndex = dailyYunChengResult.getMingPanLiuRi().getLiuRiMingGong();
            String liuRiMingGong = diZhiNames[liuRiMingGongIndex];

            String mingGongLabel = resources.getString(R.string.elrevan_plug_main_minggong_info, liuRiMingGong);

            int fuQiScore = dailyYunChengResult.getFuQiGongScore();
            int shiYeScore = dailyYunChengResult.getGuanLuGongScore();
            int caiYunScore = dailyYunChengResult.getCaiBoGongScore();
            int jianKangScore = dailyYunChengResult.getJiEGongScore();

            String label1 = resources.getString(R.string.elrevan_plug_yuncheng_notify_content2);
            String label2 = resources.getString(R.string.elrevan_plug_yuncheng_notify_content3);
            String label3 = resources.getString(R.string.elrevan_plug_yuncheng_notify_content4);
            String label4 = resources.getString(R.string.elrevan_plug_yuncheng_notify_content5);
            String name = person.getName();
            SpannableString nameSpan = new SpannableString(name);
            int persionNameColor = resources.getColor(R.color.elrevan_main_name_color);
            nameSpan.setSpan(new ForegroundColorSpan(persionNameColor), 0, nameSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameSpan.setSpan(new AbsoluteSizeSpan(18, true), 0, nameSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            // The result has three lines: "name,palace info", then the marriage and career scores,
            // then the wealth and health scores. Each score is the integer with "%" in its own
            // color. For example, a marriage score of 80 appends label1 followed by a colored
            // "80%".
            contentBuilder.append(nameSpan).append(",");
            contentBuilder.append(mingGongLabel).append("\n");

            String textFuQiScore = fuQiScore + "%";
            contentBuilder.append(label1).append(colorSpan(textFuQiScore, resources.getColor(R.color.elrevan_main_fuqi_color))).append(" ");

            String textShiYeScore = shiYeScore + "%";
            contentBuilder.append(label2).append(colorSpan(textShiYeScore, resources.getColor(R.color.elrevan_main_shiyue_color))).append("\n");

            String textCaiYunScore = caiYunScore + "%";
            contentBuilder.append(label3).append(colorSpan(textCaiYunScore, resources.getColor(R.color.elrevan_main_caiyun_color))).append(" ");

            String textJianKangScore = jianKangScore + "%";
            contentBuilder.append(label4).append(colorSpan(textJianKangScore, resources.getColor(R.color.elrevan_main_jiankan_color)));

            return contentBuilder;
        }
    }

    /**
     * Inner, not static, because it reads the activity's person and updates its views.
     */
    public class YunChengLoaderCallbacks implements LoaderManager.LoaderCallbacks<SpannableStringBuilder> {
        @Override
        public Loader<SpannableStringBuilder> onCreateLoader(int id, Bundle args) {
            // Shows the progress bar and clears the old text as soon as a new load is created, and
            // sets the head image by gender: 1 gives the male image, any other value the female
            // one.
            yunChengProgressBar.setVisibility(View.VISIBLE);
            yunChengText.setText("");

            int gender = person.getGender();
            int headImageRes = (gender == 1) ? R.drawable.dramevex_vip_male : R.drawable.dramevex_vip_female;
            headImage.setImageResource(headImageRes);
            return new YunChengTextLoader(MainActivity.this.getApplicationContext(), person);
        }

        @Override
        public void onLoadFinished(Loader<SpannableStringBuilder> loader, SpannableStringBuilder data) {
            // Results that arrive after finish() has started are dropped and leave the views
            // untouched.
            if (isFinishing()) {
                return;
            }

            yunChengProgressBar.setVisibility(View.GONE);
            yunChengText.setText(data);
        }

        @Override
        public void onLoaderReset(Loader<SpannableStringBuilder> loader) {

        }
    }

    @Override
    public void onClick(View view) {
        // Branches that set _act fall through to the single event log at the bottom. Branches that
        // log their own event, or none, return early.
        String _act = "";
        if (view.getId() == R.id.elrevan_main_mingpan_fenxi) {
            if (checkPersonSelected()) {
                return;
            }
            showMingPanDetail(true);
            _act = "紫微命盘_命盘分析：v1024_elrevan_mpfx";
        } else if (view.getId() == R.id.elrevan_main_mingpan_kan) {
            StatisticsUtil.onEvent("紫微命盘_查看命盘：v1024_elrevan_ckmp");
            if (checkPersonSelected()) {
                return;
            }
            startMingPanView();
            return;
        } else if (view.getId() == R.id.elrevan_main_user_liuri) {
            StatisticsUtil.onEvent("紫微命盘_流日命宫：v1024_elrevan_lrmg");
            if (checkPersonSelected()) {
                return;
            }
            startDailyYunCheng();
            return;
        } else if (view.getId() == R.id.elrevan_main_mingpan_liunian) {
            if (checkPersonSelected()) {
                return;
            }
            // This button opens the previous year, currentYear - 1. liunian_next below opens
            // currentYear and also marks the yearly guide as seen.
            showYearDetail(currentYear - 1);

            _act = "紫微命盘_2019流年分析：v1024_elrevan_2019";
        } else if (view.getId() == R.id.elrevan_main_mingpan_liunian_next) {
            if (checkPersonSelected()) {
                return;
            }
            showYearDetail(currentYear);
            ZiweiGuideStore.setElreVanGuide(true);
            _act = "紫微命盘_2020流年分析：v1024_elrevan_lnfx";
        } else if (view.getId() == R.id.elrevan_main_mingpan_xuetang) {
            PageNavigator.goDisplay(getActivity(), ZiweiSchoolActivity.class, null);
            _act = "紫微命盘_紫微学堂：v1024_elrevan_zwxt";
        } else if (view.getId() == R.id.elrevan_main_mingpan_liuyue) {
            if (checkPersonSelected()) {
                return;
            }
            startMonthFortune();
            _act = "紫微命盘_流月运势：v1024_elrevan_lyys";
        } else if (view.getId() == R.id.tv_more) {
            WebLinks.openUrlChangeChannel(this, WebLinks.WEB_YIQIWEN_MORE_TEACHER,
                    "ljms-az-zwdsds");
            return;
        } else if (view.getId() == R.id.tv_right) {
            StatisticsUtil.onEvent("紫微命盘_自由问 ：v1024_elrevan_zyw");
            WebLinks.openUrlChangeChannel(this, WebLinks.WEB_YIQIWEN,
                    "ljms-az-zwdsds");
            return;
        } else {
            return;
        }

        StatisticsUtil.onEvent(_act);

    }

    @Override
    public void show(HighLightView highLightView) {
        highLightView.show();
    }

    /**
     * 请求优惠券
     */
    public final void requestCouponData2() {
        // A failed request does nothing, so the coupon card keeps the visibility it already has.
        CouponManager.getInstance().requestCouponData(false, new CouponManager.CouponCallback() {
            @Override
            public void requestCouponFail(String msg) {
            }

            @Override
            public void requestCouponSuccess(List<CouponModel> data) {
                // The card is hidden first, then shown only for the first product in ELREVAN_PRIZE
                // that has a matching coupon. The break stops later products from overwriting it.
                findViewById(R.id.cl_coupon).setVisibility(View.GONE);
                for (int i = 0; i < BaZiProducts.ELREVAN_PRIZE.length; i++) {
                    CouponModel couponModel = CouponManager.getInstance().containsCouponModel(BaZiProducts.ELREVAN_PRIZE[i]);

                    if (couponModel != null) {
                        findViewById(R.id.cl_coupon).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tv_coupon_content)).setText(CouponManager.getInstance().prizeTitle(couponModel));
                        ((TextView) findViewById(R.id.tv_coupon_title)).setText(couponModel.getName());
                        ((TextView) findViewById(R.id.tv_coupon_day)).setText(getString(R.string.dramevex_format_day, "" + CouponManager.getInstance().validityDay(couponModel)));

                        findViewById(R.id.iv_coupon_close).setOnClickListener(new OnCouponClickListener() {
                            @Override
                            public void a(View v) {
                                findViewById(R.id.cl_coupon).setVisibility(View.GONE);
                            }
                        });

                        findViewById(R.id.iv_use).setOnClickListener(new OnCouponClickListener() {
                            @Override
                            public void a(View v) {
                                // The use button requires a person, then opens the current year's
                                // detail and hides the card.
                                if (checkPersonSelected()) {
                                    return;
                                }
                                jumpToYearDetail(MainActivity.this, getYear(MainActivity.this));
                                findViewById(R.id.cl_coupon).setVisibility(View.GONE);
                            }
                        });
                        break;
                    }
                }
            }

        });
    }

    public void requestShanCeData() {
        // Cached and fresh responses both go through onSuccess, so each one replaces masterList
        // and hands it to the adapter. A null response, body or data leaves the list as it was.
        UserIdManager.getInstance().getMasterList(new JsonCallback<MasterListBean>() {

            @Override
            public void onCacheSuccess(Response<MasterListBean> response) {
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            @Override
            public void onSuccess(Response<MasterListBean> response) {
                if (response == null || response.body() == null || response.body().getData() == null) {
                    return;
                }

                MainActivity.getMasterList2(MainActivity.this).clear();
                if (response.body().getData().getList() != null) {
                    MainActivity.getMasterList2(MainActivity.this).addAll(response.body().getData().getList());
                }
                MainActivity.getAdapter(MainActivity.this).setNewData(MainActivity.getMasterList2(MainActivity.this));
            }
        }, false);
    }

    /**
     * Static accessors that take the activity explicitly. The anonymous callbacks above use
     * getPreferences, getMasterList2, getAdapter, jumpToYearDetail and getYear.
     */
    public static List<MasterListBean.DataBean.ListBean> getMasterList2(MainActivity mainActivity) {
        return mainActivity.masterList;
    }

    public static AskTeacherAdapter getAdapter(MainActivity mainActivity) {
        return mainActivity.adapter;
    }

    public static void jumpToChoice(MainActivity mainActivity) {
        mainActivity.startChoiceActivity();
    }

    public static SharedPreferences getPreferences(MainActivity mainActivity) {
        return mainActivity.preferences;
    }

    public static View getProgressBar(MainActivity mainActivity) {
        return mainActivity.yunChengProgressBar;
    }

    public static TextView getYunChengText(MainActivity mainActivity) {
        return mainActivity.yunChengText;
    }

    public static PersonInfo getPerson(MainActivity mainActivity) {
        return mainActivity.person;
    }

    public static ImageView getHeadImage(MainActivity mainActivity) {
        return mainActivity.headImage;
    }

    public static void jumpToYearDetail(MainActivity mainActivity, int year) {
        mainActivity.showYearDetail(year);
    }

    public static int getYear(MainActivity mainActivity) {
        return mainActivity.currentYear;
    }

    /**
     * Runs on every resume, so the yearly guide disappears once ZiweiGuideStore records it as
     * seen. That happens through the liunian_next button or the NEW_YEAR_DATA intent.
     */
    public final void updateGuideVisibility() {
        if (!ZiweiGuideStore.getElreVanGuide()) {
            guideView.setVisibility(View.VISIBLE);
        } else {
            guideView.setVisibility(View.GONE);
        }
    }
}
