/*
 * Shows one year's detail screen for a stored person. onCreate reads the year and person key from
 * the intent extras, in the shape getArguments builds. It then loads the person, builds the base
 * chart and that year's chart from them, and binds an eight-page adapter to the pager and sliding
 * tab strip. The public getters read the shared person, mingPan, liuNianPan and year fields, so
 * they rely on onCreate having set them first. A storage permission is requested at start, and a
 * denial finishes the activity.
 */
package oms.mmc.fortunetelling.independent.elrevan;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import b.n.a.h_2;
import b.n.a.l_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oms.mmc.fortunetelling.independent.elrevan.data.GongData;
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPan;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.tab.SlidingTabLayouts;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.widget.viewpager.PagerSlidingTabStrip;

import lib.core.permission.PermissionResultHandler;
import lib.core.permission.PermissionsCallback;
import lib.core.ui.activity.BaseActivity;
import lib.core.fate.common.analytics.AnalyticsGroups;
import lib.core.fate.common.dialog.DialogHelper;
import lib.core.fate.common.stat.StatisticsUtil;
import lib.core.fate.ziwei.app.liunian.LiuNianItem;
import lib.core.fate.ziwei.app.liunian.MingPanSetupDialog;
import lib.core.fate.ziwei.app.person.PersonManager;
import lib.core.fate.ziwei.app.model.PersonInfo;
import lib.core.fate.ziwei.app.util.AdUtil;
import lib.core.fate.ziwei.app.util.ZiWeiContentUtils;
import lib.core.fate.ziwei.app.sheet.YunChengSheet;
import lib.core.fate.bazi.app.calc.DayunCalculator;
import lib.core.fate.bazi.app.calc.GanUtils;
import lib.core.fate.bazi.app.calc.XiYongShenCalculator;
import lib.core.fate.bazi.app.content.ContentLoader;
import lib.core.shishen.ShiShenUtils;

public class LiuNianDetailActivityYear extends BaseActivity {

    /**
     * The two keys written here are the ones onCreate and setTitle read back, so renaming either
     * breaks both sides.
     */
    public static Bundle getArguments(String key, int year) {

        Bundle args = new Bundle();

        args.putString("person_id_key", key);
        args.putInt("year", year);

        return args;
    }

    /**
     * Set once in onCreate from PersonManager; getDanYunData and getPersonYunshi read it
     * afterwards.
     */
    public PersonInfo person;

    public MingPan mingPan;

    /**
     * Built in onCreate, and rebuilt lazily by the getters if it has been cleared to null.
     */
    public MingPanLiuNianComponent liuNianPan;

    public LiuNianPagerAdapter pagerAdapter;

    public int year;

    public ViewPager viewPager;
    public SlidingTabLayouts slidingTabLayout;


    @Override
    public void setTitle(TextView titleView) {
        super.setTitle(titleView);
        findViewById(R.id.oms_mmc_top_shadowview).setVisibility(View.GONE);
        // The year comes from the extras rather than the field, so the title is correct even if
        // this runs before onCreate assigns year.
        titleView.setText(getString(R.string.elrevan_plug_liunian_detail_title, getIntent().getExtras().getInt("year")));
    }


    /**
     * 大运数据
     */
    public String[] getDanYunData() {

        // Slot 0 holds the stem-branch label with its ten-year range and slot 1 the rating text;
        // slots 2 to 4 hold looked-up content. If no period covers year, all five slots stay null.
        String[] result = new String[5];

        Lunar lunar = person.getLunar();
        String[] tgArray = getResources().getStringArray(R.array.oms_mmc_tian_gan);
        String[] dzArray = getResources().getStringArray(R.array.oms_mmc_di_zhi);
        int[][] danYunArray = DayunCalculator.getDayunGanzhiArray(lunar, person.getGender());
        int rigan = GanUtils.getRigan(lunar);
        int newYseIndex = XiYongShenCalculator.getXiyongshenIndex(getActivity(), lunar);
        int dayunGanIndex = 0, dayunZhiIndex = 0, pingjiIndex = 0;
        // Each of the eight columns describes one period: row 0 is the stem index, row 1 the
        // branch index, rows 2 and 3 are rating lookup keys, and row 4 is the start compared with
        // year. The window is inclusive over ten values, so a start of 2015 covers 2015 to 2024.
        // The loop has no break, so if several columns match, the last one wins.
        for (int i = 0; i < 8; i++) {
            int currentYunAge = danYunArray[4][i];
            if (currentYunAge <= year && year <= currentYunAge + 9) {
                dayunGanIndex = danYunArray[0][i];
                dayunZhiIndex = danYunArray[1][i];
                // The first key is a string concatenation, so an index of 1 and a row 2 value of 3
                // give "13", not 4.
                String[] pingji = ContentLoader.getNeedContent(getActivity(), "paipan_data_dayun_pingji.xml", String.valueOf(newYseIndex) + String.valueOf(danYunArray[2][i]),
                        String.valueOf(danYunArray[3][i]));
                pingjiIndex = ZiWeiContentUtils.getPingjiaIndex(pingji[0]);

                result[0] = tgArray[dayunGanIndex] + dzArray[dayunZhiIndex] + "运("+ currentYunAge+"年～" + (currentYunAge+9) + "年)";
                result[1] = pingji[0];
            }
        }

        // The detail lookups run only when a period matched; otherwise the stem and branch indexes
        // would still be their default 0.
        if (result[0] != null) {
            // The relation between the day stem and the period stem, together with the rating
            // index, selects the general period text in slot 4.
            int shiShenIndex = ShiShenUtils.getShiShenIndex(rigan, dayunGanIndex);

            result[2] = ZiWeiContentUtils.getElreVanContent(getBaseContext(), "elrevan_data_dayunge_top.xml", String.valueOf(rigan), String.valueOf(dayunGanIndex))[0];
            result[3] = ZiWeiContentUtils.getElreVanContent(getBaseContext(), "elrevan_data_dayunge_bot.xml", String.valueOf(rigan), String.valueOf(dayunZhiIndex))[0];
            result[4] = ZiWeiContentUtils.getElreVanContent(getBaseContext(), "elrevan_data_dayun.xml", String.valueOf(shiShenIndex), String.valueOf(pingjiIndex))[0];
        }

        return result;
    }

    /**
     * 获取流年运程表格的数据
     */
    public List<YunChengSheet.Item> getYunChengSheetDatas(int yuncheng) {

        // Same lazy construction as getMingPanLiuNianComponent, so this works even if the field
        // was cleared.
        if (liuNianPan == null) {
            liuNianPan = MingGongFactory.getInstance(getActivity()).getMingPanLiuNianPan(mingPan, year);
        }

        int gongIndex = LiuNianItem.getLiuNianGong(liuNianPan, yuncheng);

        GongData gongData = liuNianPan.getGongData(gongIndex);
        Integer[] mainZhuXingDatas = getMainZhuXing(gongData);

        // When the chosen palace holds no star with an id from 0 to 13, the palace six positions
        // on is used instead, after getAbsPostion normalizes the index against 12.
        boolean isEmpty = mainZhuXingDatas.length <= 0;
        if (isEmpty) {
            gongIndex += 6;
            gongIndex = MingGongFactory.getAbsPostion(gongIndex,12);
            mainZhuXingDatas = getMainZhuXing(liuNianPan.getGongData(gongIndex));
        }

        YunChengSheet sheet = new YunChengSheet(this);
        return sheet.getYunChengData(yuncheng, mainZhuXingDatas);
    }


    /**
     * Sorts the star list in place, so the kept ids come back in Star's natural order. Only ids 0
     * through 13 inclusive are kept, and an empty array is returned when none match.
     */
    public Integer[] getMainZhuXing(GongData gongData) {
        List<Star> stars = gongData.getStars();
        List<Integer> list = new ArrayList<Integer>();
        Collections.sort(stars);
        for (Star star : stars) {
            int id = star.getId();
            if (id >= 0 && id <= 13) {
                list.add(id);
            }
        }
        return list.toArray(new Integer[0]);
    }

    public MingPanLiuNianComponent getMingPanLiuNianComponent() {
        if (liuNianPan == null) {
            liuNianPan = MingGongFactory.getInstance(getActivity()).getMingPanLiuNianPan(mingPan, year);
        }
        return liuNianPan;
    }

    public String getPersonYunshi() {
        return ZiWeiContentUtils.getPersonYunShi(getBaseContext(), mingPan, person, year);
    }


    /**
     * Must run after pagerAdapter is created, because the adapter is attached here. The tab strip
     * is bound only after the adapter is set, so it sees the adapter's pages.
     */
    public void initView() {
        viewPager = (ViewPager)findViewById(R.id.viewpager_layout);
        slidingTabLayout = (SlidingTabLayouts)findViewById(R.id.pager_sliding_layout);
        slidingTabLayout.setCustomTabView(R.layout.eightcharacters_bazi_tab_indicator, R.id.tv_tab_title);
        slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.dramevex_login_button2));//设置下下划线的颜色
        slidingTabLayout.setDistributeEvenly(true);
        viewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(viewPager);

    }


    /**
     * Makes the online dialog appear at most once; every later back press goes straight to the
     * default handling.
     */
    public boolean backDialogShown = false;





    @Override
    public void onBackPressed() {
        if (!backDialogShown) {
            backDialogShown = true;
            // If the dialog is shown, the press is consumed. If it is not shown, the same first
            // press falls through and closes the screen.
            if (DialogHelper.showOnlineDialog(this, "dramevex_elrevan_result_back_dialog",
                    "", "", "", "")) {
                return;
            }
        }
        super.onBackPressed();
    }

    public boolean permissionGranted;

    public PermissionResultHandler permissionManager;

    /**
     * Static helper used by the anonymous callback; it returns the value it was given.
     */
    public static boolean setPermissionGranted(LiuNianDetailActivityYear activity, boolean value) {
        activity.permissionGranted = value;
        return value;
    }
    /**
     * The listener is registered before the request is made, so dealResult has a callback to
     * invoke when the result for request code 1 arrives.
     */
    public final void requestStoragePermission() {
        permissionManager.setPermissionsListener(new PermissionsCallback() {
            @Override
            public void onGranted() {
                setPermissionGranted(LiuNianDetailActivityYear.this, true);
            }

            @Override
            public void onDenied(String[] permissions) {
                // With the single permission requested this runs once, clearing the flag and
                // finishing the activity. If the array is empty, neither step runs.
                for (int i = 0; i < permissions.length; i++) {
                    setPermissionGranted(LiuNianDetailActivityYear.this, false);
                    getActivity().finish();
                }
            }
        }).withActivity(this).getPermissions(this, 1, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before requestStoragePermission uses it and before onRequestPermissionsResult
        // forwards to it.
        permissionManager = new PermissionResultHandler();

        // The answer arrives later through onRequestPermissionsResult; onDenied closes the
        // screen then.
        requestStoragePermission();

        setContentView(R.layout.elrevan_plug_activity_liunian_detail);
        requestAds(!AdUtil.isHideAd(this));
        Bundle bundle = getIntent().getExtras();
        // Must be set before liuNianPan is built below, since that chart is built for this year.
        year = bundle.getInt("year");

        String personKey = bundle.getString("person_id_key");
        person = PersonManager.getPerson(getActivity(), personKey, true);
        // The order is fixed by the dependencies: person, then base chart, then year chart, then
        // adapter, then initView.
        mingPan = MingGongFactory.getInstance(getActivity()).getMingPan(getActivity(), person.getLunar(), person.getGender());
        liuNianPan = MingGongFactory.getInstance(getActivity()).getMingPanLiuNianPan(mingPan, year);
        pagerAdapter = new LiuNianPagerAdapter(getActivity(), getSupportFragmentManager(), liuNianPan);
        initView();
        showAnalysisDialog();

        StatisticsUtil.onEvent(AnalyticsGroups.GROUP_ELREVAN_CATEGORY, AnalyticsGroups.GROUP_ELREVAN_CATEGORY_LIUNIANPAN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the handler call the onGranted or onDenied callback
        // registered earlier.
        permissionManager.dealResult(requestCode, permissions, grantResults);
    }

    /**
     * The page count comes from iconIds, and titles are indexed by the same position, so the title
     * array needs at least eight entries.
     */
    public class LiuNianPagerAdapter extends l_2 implements PagerSlidingTabStrip.IconViewProvider{

        public List<LiuNianItem> items;
        public Resources resources;
        public String[] titles;
        public LayoutInflater inflater;
        public int[] iconIds = {
                R.drawable.elrevan_plug_menu_00,
                R.drawable.elrevan_plug_menu_02,
                R.drawable.elrevan_plug_menu_08,
                R.drawable.elrevan_plug_menu_04,
                R.drawable.elrevan_plug_menu_12,
                R.drawable.elrevan_plug_menu_09,
                R.drawable.elrevan_plug_menu_05,
                R.drawable.elrevan_plug_menu_07,
        };

        public LiuNianPagerAdapter(Context context,h_2 fm , MingPanLiuNianComponent component) {
            super(fm);
            resources = context.getResources();
            titles = resources.getStringArray(R.array.elrevan_plug_liu_nian_xiang_pi);
            inflater = LayoutInflater.from(context);
            items = new ArrayList<>();

            for (int i = 0; i < iconIds.length; i++) {
                // Each page item is created eagerly with its position, and getItem returns that
                // same instance every time.
                LiuNianItem item = LiuNianItem.newInstance(i);
                items.add(item);
            }
        }

        @Override
        public int getCount() {
            return iconIds.length;
        }

        @Override
        public LiuNianItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public View getPageIconView(int position) {
            // Uses the same position as the title, so the icon and the label of a tab always
            // match.
            Drawable drawable = resources.getDrawable(iconIds[position]);
            // The inflated button shows the icon to the left of the tab title.
            Button b = (Button)inflater.inflate(R.layout.elrevan_plug_liunian_item_icon_layout, null);
            b.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            b.setText(titles[position]);
            return b;
        }
    }

    public final void showAnalysisDialog() {
        // Passes a tag string, the year-chart analysis position constant and false to
        // MingPanSetupDialog.show; the dialog's behavior is decided there.
        MingPanSetupDialog.show(getActivity(), getSupportFragmentManager(), "liunianpanalysis_setup2.0.6",
                MingPanSetupDialog.LIUNIANPAN_ANALYSIS_POSITION, false);
    }

}
