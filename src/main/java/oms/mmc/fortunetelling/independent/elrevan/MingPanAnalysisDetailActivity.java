/*
 * Shows a person's chart analysis as a row of tabbed pages and sells the paid sections from a
 * bottom price bar. onCreate reads the intent extras, loads the person and chart, and builds the
 * pager adapter. It then wires the views, loads the tip arrays, adds one tab per configured palace
 * and opens the page chosen by the caller. Fragments live in a static cache keyed by tab index,
 * which is cleared on destroy, on back and after a payment, so the pages are rebuilt from scratch.
 * A successful purchase reloads the person, rebuilds the pages and re-evaluates the price bar for
 * the current tab.
 */
package oms.mmc.fortunetelling.independent.elrevan;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import b.n.a.h_2;
import b.n.a.m_2;

import com.talvavan.pay.model.CouponModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPan;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.tab.SlidingTabLayouts;
import oms.mmc.dramevex.plug.R;
import oms.mmc.view.VipPriceBottomView;
import oms.mmc.widget.viewpager.PagerSlidingTabStrip;

import platform.core.base.ui.BaseActivity;
import platform.core.coupon.CouponHelper;
import platform.core.fortune.common.image.OnlineImageLoader;
import platform.core.fortune.common.pay.bazi.BaZiProducts;
import platform.core.fortune.common.pay.bazi.BaziViewCallback;
import platform.core.fortune.common.stat.StatConstants;
import platform.core.fortune.common.util.EventTracker;
import platform.core.fortune.common.util.RatingHelper;
import platform.core.fortune.ziwei.plugin.manager.PersonManager;
import platform.core.fortune.ziwei.plugin.model.PersonInfo;
import platform.core.fortune.ziwei.plugin.ui.MingPanSetupDialog;
import platform.core.fortune.ziwei.plugin.ui.MingPanSummaryFragment;
import platform.core.fortune.ziwei.plugin.ui.ZiweiTabFragment;
import platform.core.fortune.ziwei.plugin.util.AdUtil;

import service.user.login.api.handler.AccountManager;

public class MingPanAnalysisDetailActivity extends BaseActivity implements BaziViewCallback {

    /**
     * 菜单宫位显示顺序，对应position
     * 以传入position为标准显示在Tabbar中的顺序,和值的内容基本无关
     */
    private static final int[] MENU_POSITION_ORDER =
            new int[]{0, 1, 2, 3, 7, 5, 8, 4, 6, 10, 9, 11, 12};

    /**
     * Single-threaded, so tasks passed to submitTask run one after another, never in parallel.
     */
    public ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    /**
     * Static, so it is shared by every instance of this activity. It is keyed by the tab index as
     * a string, for example "3", and is filled by the adapter's getItem. Clearing it forces new
     * fragments to be built on the next getItem.
     */
    private static Map<String, Fragment> fragmentCache = new HashMap<>();


    /**
     * Extra keys written by getArgument and read back in onCreate.
     */
    public static final String KEY_PERSONID = "personid";
    public static final String KEY_POSITION = "position";
    public static final String KEY_FLG_FUSRCEEN = "isflg";

    private ViewPager viewPager;
    private SlidingTabLayouts tabLayout;
    private MingPanPagerAdapter pagerAdapter;
    private VipPriceBottomView vipPriceView;
    private MingPan mingPan;

    private String personId;
    private PersonInfo person;
    private PersonManager payHelper;
    /**
     * Holds only the most recent task handed to submitTask, so cancelling it in onDestroy or
     * onBackPressed interrupts at most that one task.
     */
    public Future<?> mFuture;

    /**
     * One "#"-separated entry per result page, split by getResultTitle.
     */
    public String[] mResultTitle;
    public List<String[]> mPayTipsData = new ArrayList<>();//已购买分析提示数据
    private List<String[]> payContentData = new ArrayList<>();//购买信息提示内容


    /**
     * Fills both lists in the same five-item order: marriage, career, wealth, health, master.
     * getPayTips and getPayContentTips index them by that order, so adding or reordering an array
     * here shifts every lookup.
     */
    public void initPayTipsData() {
        Resources resources = getResources();
        String[] zwyh_trip = resources.getStringArray(R.array.elrevan_pay_tips_hunyin);
        String[] zwys_trip = resources.getStringArray(R.array.elrevan_pay_tips_shiyue);
        String[] zwcy_trip = resources.getStringArray(R.array.elrevan_pay_tips_caiyun);
        String[] zwjk_trip = resources.getStringArray(R.array.elrevan_pay_tips_jiankang);
        String[] zwzx_trip = resources.getStringArray(R.array.elrevan_pay_tip_dashi);
        mPayTipsData.add(zwyh_trip);
        mPayTipsData.add(zwys_trip);
        mPayTipsData.add(zwcy_trip);
        mPayTipsData.add(zwjk_trip);
        mPayTipsData.add(zwzx_trip);

        String[] zwyh = resources.getStringArray(R.array.elrevan_pay_content_hunyin);
        String[] zwys = resources.getStringArray(R.array.elrevan_pay_content_shiyue);
        String[] zwcy = resources.getStringArray(R.array.elrevan_pay_content_caiyun);
        String[] zwjk = resources.getStringArray(R.array.elrevan_pay_content_jiankang);
        String[] zwzx = resources.getStringArray(R.array.elrevan_pay_content_dashi);
        payContentData.add(zwyh);
        payContentData.add(zwys);
        payContentData.add(zwcy);
        payContentData.add(zwjk);
        payContentData.add(zwzx);
    }


    @Override
    public void setTopTitle(TextView tv_title) {
        super.setTopTitle(tv_title);
        // Dereferences person for the title, so person must already be loaded.
        findViewById(R.id.oms_mmc_top_shadowview).setVisibility(View.GONE);
        tv_title.setText(getString(R.string.elrevan_plug_top_title, person.getName()));
    }

    /**
     * Builds the extras that onCreate expects. The statusBar flag decides whether the window goes
     * full screen.
     */
    public static Bundle getArgument(int position, String personId, boolean statusBar) {
        Bundle args = new Bundle();
        args.putString(MingPanAnalysisDetailActivity.KEY_PERSONID, personId);
        args.putInt(MingPanAnalysisDetailActivity.KEY_POSITION, position);
        args.putBoolean(MingPanAnalysisDetailActivity.KEY_FLG_FUSRCEEN, statusBar);
        return args;
    }

    public static Map getFragmentCache() {
        return fragmentCache;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the launching intent carries extras, since each later read dereferences this
        // bundle.
        Bundle extras = getIntent().getExtras();
        if (extras.getBoolean(KEY_FLG_FUSRCEEN)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        }
        requestAds(!AdUtil.isHideAd(this));

        personId = extras.getString(KEY_PERSONID);
        // The person and chart are loaded before any view is built, because the title and tab
        // arguments depend on them.
        person = PersonManager.getPerson(getActivity(), personId, true);
        mingPan = MingGongFactory.getInstance(getActivity()).getMingPan(getActivity(), person.getLunar(), person.getGender());
        int position = extras.getInt(KEY_POSITION);

        setContentView(R.layout.elrevan_plug_activity_mingpan_detail);

        payHelper = new PersonManager(getActivity(), this);

        // The adapter must exist before initView, which attaches it to the ViewPager.
        pagerAdapter = new MingPanPagerAdapter(this, getSupportFragmentManager());
        Resources resources = getResources();
        mResultTitle = resources.getStringArray(R.array.elrevan_plug_result_title);

        // Order matters here: initView assigns viewPager and tabLayout, and initTabs then uses the
        // pager's id for tags and binds the tab strip to it.
        initView();
        initPayTipsData();
        initTabs();

        showSetupDialog();

        RatingHelper.setLooked(this, true);
        if (RatingHelper.isColsePingjia(getActivity())) {
            RatingHelper.addLookCount(getActivity());
        }
        // 友盟统计
        MobclickAgent.onEvent(getActivity(), StatConstants.GROUP_ELREVAN_CATEGORY, StatConstants.GROUP_ELREVAN_CATEGORY_MINGPANDETAIL);
        // The caller passes a palace position, not a tab index, so it is converted through
        // MENU_POSITION_ORDER. For example, position 8 opens tab 6. This runs after initTabs so
        // the target tab already exists.
        viewPager.setCurrentItem(toMenuIndex(position));
        boolean zwHoliday = extras.getBoolean("elrevan_newyear_type", false);
        if (zwHoliday) {
            person.isSample();
        }
        OnlineImageLoader.loadImgBitmapFormOnline(this, "dramevex_elrevan_result_back_dialog", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupts the latest background task so it does not outlive the activity.
        if (mFuture != null) {
            mFuture.cancel(true);
        }
        // The static cache would otherwise keep this instance's fragments alive for the next
        // launch.
        fragmentCache.clear();
    }

    /**
     * Builds a tag of the form android:switcher:viewId:index. For example, view id 5 and index 3
     * give "android:switcher:5:3".
     */
    static String fragmentTag(int viewId, long index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    /**
     * Returns the index of position in MENU_POSITION_ORDER. A value not found there, such as 13,
     * is returned unchanged.
     */
    private static int toMenuIndex(int position) {
        for (int i = 0; i < MENU_POSITION_ORDER.length; i++) {
            if (MENU_POSITION_ORDER[i] == position) {
                return i;
            }
        }
        return position;
    }

    /**
     * Each loop step reorders the configured palace types through toMenuIndex before adding a tab.
     * Type 13 is never added. Type 12 becomes the summary fragment, but only while the cache has
     * no entry under "12". Every other type becomes a palace tab with that type. Tabs are appended
     * in loop order, so their indices follow this loop.
     */
    public void initTabs() {
        Resources r = getResources();

        int[] mingpanMenuGongPositions = r.getIntArray(R.array.elrevan_plug_mingpan_menu_gong_position);

        for (int i = 0; i < mingpanMenuGongPositions.length; i++) {
            Bundle args;
            int type = mingpanMenuGongPositions[toMenuIndex(i)];
            if (type == 12 || type == 13) {
                if (type != 12 || fragmentCache.get(String.valueOf(12)) != null) {
                    continue;
                }
                args = MingPanSummaryFragment.getArguments(personId, "", true);
                pagerAdapter.AddTabInfo(MingPanSummaryFragment.class, args, fragmentTag(viewPager.getId(), i));
            } else {
                args = ZiweiTabFragment.getArguments(personId, type, "");
                pagerAdapter.AddTabInfo(ZiweiTabFragment.class, args, fragmentTag(viewPager.getId(), i));
            }
        }
        // Binding happens after all tabs are added, so the strip is built with the full tab count.
        tabLayout.setViewPager(viewPager);

        vipPriceView = findViewById(R.id.vipPriceView);
        vipPriceView.setClickCallback(new VipPriceBottomView.ClickCallback() {
            @Override
            public void onClick() {

                // Only tabs 2, 4, 6, 9 and 12 have a tracking event. These are the same tabs for
                // which updateVipPriceBar may show the bar; any other tab leaves event empty and
                // nothing is sent.
                int viewPos = getViewPager(MingPanAnalysisDetailActivity.this).getCurrentItem();
                String event = "";
                switch (viewPos) {
                    case 2:
                        event = "紫微命盘分析_婚姻感情VIP支付：v1024_elrevan_mpfx_detail_hygq_vippay";
                        break;
                    case 4:
                        event = "紫微命盘分析_事业发展VIP支付：v1024_elrevan_mpfx_detail_syfz_vippay";
                        break;
                    case 6:
                        event = "紫微命盘分析_财运状况VIP支付：v1024_elrevan_mpfx_detail_cyzk_vippay";
                        break;
                    case 9:
                        event = "紫微命盘分析_健康注意VIP支付：v1024_elrevan_mpfx_detail_jkzy_vippay";
                        break;
                    case 12:
                        event = "紫微命盘分析_大师赠言VIP支付：v1024_elrevan_mpfx_detail_dszy_vippay";
                        break;
                }
                if (!event.isEmpty()) {
                    EventTracker.onEvent(event);
                }
            }
        });

        // Starts hidden; updateVipPriceBar decides visibility whenever a page is selected or a
        // payment succeeds.
        vipPriceView.setVisibility(View.GONE);
        vipPriceView.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same tab-to-event mapping as the VIP callback, but with the bottom-pay
                // event names. It then opens the purchase flow for the current tab.
                int viewPos = getViewPager(MingPanAnalysisDetailActivity.this).getCurrentItem();
                String event = "";
                switch (viewPos) {
                    case 2:
                        event = "紫微命盘分析_婚姻感情底部感情支付：v1024_elrevan_mpfx_detail_hygq_dpay";
                        break;
                    case 4:
                        event = "紫微命盘分析_事业发展底部事业支付：v1024_elrevan_mpfx_detail_syfz_dpay";
                        break;
                    case 6:
                        event = "紫微命盘分析_财运状况底部财运支付：v1024_elrevan_mpfx_detail_cyzk_dpay";
                        break;
                    case 9:
                        event = "紫微命盘分析_健康注意底部健康支付：v1024_elrevan_mpfx_detail_jkzy_dpay";
                        break;
                    case 12:
                        event = "紫微命盘分析_大师赠言底部大师支付：v1024_elrevan_mpfx_detail_dszy_dpay";
                        break;
                }
                if (!event.isEmpty()) {
                    EventTracker.onEvent(event);
                }


                showPayDialog();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Every page change both logs the tab title and re-evaluates the price bar for the
                // new tab.
                MingPanAnalysisDetailActivity.onTabSelectedStat(MingPanAnalysisDetailActivity.this, position);
                MingPanAnalysisDetailActivity.onTabSelectedBanner(MingPanAnalysisDetailActivity.this, position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    static void onTabSelectedStat(MingPanAnalysisDetailActivity mingpanDetailActivity, int position) {
        mingpanDetailActivity.trackTabSwitch(position);
    }

    static void onTabSelectedBanner(MingPanAnalysisDetailActivity mingpanDetailActivity, int position) {
        mingpanDetailActivity.updateVipPriceBar(position);
    }

    static ViewPager getViewPager(MingPanAnalysisDetailActivity mingpanDetailActivity) {
        return mingpanDetailActivity.viewPager;
    }

    /**
     * Reads the title from the adapter, so position must be within the adapter's title array.
     */
    private void trackTabSwitch(int position) {
        String title = pagerAdapter.getPageTitle(position).toString();
        EventTracker.onEvent("紫微命盘顶部tab切换：v1024_elrevan_mpfx_detail_tab", title);

    }

    /**
     * VIP价格条
     */
    private void updateVipPriceBar(int position) {

        switch (position) {
            case 2:
                if (person.isPayHunyin()) {//婚姻感情
                    vipPriceView.setVisibility(View.GONE);
                } else {
                    vipPriceView.setText(getString(R.string.dramevex_vip_elrevan_jieshuo_hunyin),
                            "原价￥" + BaZiProducts.getPrice(getActivity(), BaZiProducts.ZI_WEI_PRODUCT_ID[1]),
                            "7折价￥" + BaZiProducts.getVipPrice(getActivity(), BaZiProducts.ZI_WEI_PRODUCT_ID[1]));
                    vipPriceView.setVisibility(View.VISIBLE);
                    vipPriceView.update();
                }
                break;
            case 4://事业发展
                if (person.isPayShiye()) {
                    vipPriceView.setVisibility(View.GONE);
                } else {
                    vipPriceView.setText(getString(R.string.dramevex_vip_elrevan_jieshuo_shiye),
                            "原价￥" + BaZiProducts.getPrice(getActivity(), BaZiProducts.ZI_WEI_PRODUCT_ID[12]),
                            "7折价￥" + BaZiProducts.getVipPrice(getActivity(), BaZiProducts.ZI_WEI_PRODUCT_ID[12]));
                    vipPriceView.setVisibility(View.VISIBLE);
                    vipPriceView.update();
                }
                break;
            case 6:// 财运状况
                if (person.isPayCaiyun()) {
                    vipPriceView.setVisibility(View.GONE);
                } else {
                    vipPriceView.setText(getString(R.string.dramevex_vip_elrevan_jieshuo_caiyun),
                            "原价￥" + BaZiProducts.getPrice(getActivity(), BaZiProducts.ZI_WEI_PRODUCT_ID[0]),
                            "7折价￥" + BaZiProducts.getVipPrice(getActivity(), BaZiProducts.ZI_WEI_PRODUCT_ID[0]));
                    vipPriceView.setVisibility(View.VISIBLE);
                    vipPriceView.update();
                }
                break;
            case 9://健康提醒
                if (person.isPayJiankang()) {
                    vipPriceView.setVisibility(View.GONE);
                } else {
                    vipPriceView.setText(getString(R.string.dramevex_vip_elrevan_jieshuo_jiankang),
                            "原价￥" + BaZiProducts.getPrice(getActivity(), BaZiProducts.ZI_WEI_PRODUCT_ID[3]),
                            "7折价￥" + BaZiProducts.getVipPrice(getActivity(), BaZiProducts.ZI_WEI_PRODUCT_ID[3]));
                    vipPriceView.setVisibility(View.VISIBLE);
                    vipPriceView.update();
                }
                break;
            case 12://大师赠言
                if (person.isPayDashi()) {
                    vipPriceView.setVisibility(View.GONE);
                } else {
                    vipPriceView.setText(getString(R.string.dramevex_vip_elrevan_jieshuo_zengyan),
                            "原价￥" + BaZiProducts.getPrice(getActivity(), BaZiProducts.ZI_WEI_PRODUCT_ID[13]),
                            "7折价￥" + BaZiProducts.getVipPrice(getActivity(), BaZiProducts.ZI_WEI_PRODUCT_ID[13]));
                    vipPriceView.setVisibility(View.VISIBLE);
                    vipPriceView.update();
                }
                break;

            default:
                vipPriceView.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Builds each tab's fragment from a stored class and argument bundle, and reuses any fragment
     * already in the activity's static cache.
     */
    static class MingPanPagerAdapter extends m_2 implements PagerSlidingTabStrip.IconTabProvider {

        private final Resources resources;
        private final LayoutInflater inflater;
        private final Activity activity;

        private final String[] pageTitles;
        /**
         * Tab index equals list index, and getItem and getPageTitle both rely on that match.
         */
        ArrayList<TabInfo> tabInfos = new ArrayList<>();

        /**
         * 与menu中arr中图片顺序一致
         */
        int[] detailPics = new int[]{
                R.drawable.elrevan_plug_menu_00,
                R.drawable.elrevan_plug_menu_10,
                R.drawable.elrevan_plug_menu_02,
                R.drawable.elrevan_plug_menu_03,
                R.drawable.elrevan_plug_menu_08,
                R.drawable.elrevan_plug_menu_09,
                R.drawable.elrevan_plug_menu_04,
                R.drawable.elrevan_plug_menu_11,
                R.drawable.elrevan_plug_menu_01,
                R.drawable.elrevan_plug_menu_05,
                R.drawable.elrevan_plug_menu_07,
                R.drawable.elrevan_plug_menu_06,
                R.drawable.elrevan_plug_menu_12
        };


        /**
         * Titles come from one fixed string array, so there must be at least as many titles as
         * tabs added.
         */
        MingPanPagerAdapter(final Activity activity, final h_2 fm) {
            super(fm);

            this.activity = activity;
            this.resources = this.activity.getResources();
            this.inflater = activity.getLayoutInflater();

            this.pageTitles = resources.getStringArray(R.array.elrevan_plug_mingpan_menu_analysis_shuimo);
        }


        /**
         * Notifies right away, so the pager and strip see each added tab immediately.
         */
        public void AddTabInfo(final Class<?> tabClass, final Bundle args, String tag) {
            TabInfo info = new TabInfo(tabClass, args, tag);
            tabInfos.add(info);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return tabInfos.size();
        }

        /**
         * On a cache miss the fragment is created by class name with its stored arguments and
         * cached under the position string. For example, position 2 is stored under key "2". While
         * that entry exists, later calls return the same instance.
         */
        @Override
        public Fragment getItem(int position) {
            Map cache = getFragmentCache();
            String key = String.valueOf(position);
            Object obj = cache.get(key);
            if (obj != null) {
                return (Fragment) obj;
            }

            TabInfo info = tabInfos.get(position);
            String klass = TabInfo.getTabClass(info).getName();
            obj = Fragment.instantiate(activity, klass, TabInfo.getTabArguments(info));
            cache.put(key, obj);
            return (Fragment) obj;
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed on each data change. Together
         * with clearing the cache, this makes notifyDataSetChanged rebuild all pages through
         * getItem.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        @Override
        public View getPageIconView(int position) {
            // The view is inflated with no parent, so its layout params come from whatever
            // container the strip adds it to.
            Button menu = (Button) inflater.inflate(R.layout.elrevan_plug_liunian_item_icon_layout, null);
            menu.setText(pageTitles[position]);

            return menu;
        }

        /**
         * An immutable pair of fragment class and arguments, read back through the static getters.
         */
        private static final class TabInfo {
            private final Class<?> tabClass;
            private final Bundle tabArguments;


            private TabInfo(final Class<?> tClass, final Bundle tArguments, String str) {
                tabClass = tClass;
                tabArguments = tArguments;
            }

            private static Class getTabClass(TabInfo tabInfo) {
                return tabInfo.tabClass;
            }

            private static Bundle getTabArguments(TabInfo tabInfo) {
                return tabInfo.tabArguments;
            }
        }
    }


    public void initView() {
        viewPager = findViewById(R.id.viewpager_layout);

        tabLayout = findViewById(R.id.pager_sliding_layout);
        tabLayout.setCustomTabView(R.layout.eightcharacters_bazi_tab_indicator, R.id.tv_tab_title);
        tabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.dramevex_login_button2));
        tabLayout.setDistributeEvenly(true);
        // The adapter is attached here; its tabs are added later in initTabs.
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * The cache is cleared first so that, once the adapter reports the change, getItem builds
     * fresh fragments that see the updated person data.
     */
    public void notifyDataSetChanged() {
        fragmentCache.clear();
        pagerAdapter.notifyDataSetChanged();

        //刷新广告显示
        requestAds(false);
    }

    private void showSetupDialog() {


        MingPanSetupDialog.show(getActivity(), getSupportFragmentManager(), "mingpan_analysis_setup2.0.6", MingPanSetupDialog.MINGPAN_ANALYSIS_POSITION, false);

    }

    /**
     * The tip list has five entries (indices 0 to 4). Position 4 is mapped directly because
     * toMenuIndex(4) is 7. Other positions go through toMenuIndex: for example, 2 gives 2 (wealth)
     * and 7 gives 4 (master), while 5 gives 5 and throws.
     */
    public String[] getPayTips(int pos) {
        if (pos == 4) {
            return mPayTipsData.get(4);
        }
        return mPayTipsData.get(toMenuIndex(pos));
    }

    /**
     * Uses the same index mapping as getPayTips, applied to the pay-content list.
     */
    public String[] getPayContentTips(int pos){
        if (pos == 4){
            return payContentData.get(4);
        }
        return payContentData.get(toMenuIndex(pos));
    }

    /**
     * Builds the chart lazily only if it is null and a person is loaded; onCreate normally sets it
     * already.
     */
    public MingPan getMingPan() {
        if (mingPan == null) {
            if (person != null) {
                mingPan = MingGongFactory.getInstance(getActivity()).getMingPan(getActivity(), person.getLunar(), getPerson(personId).getGender());
            }
        }
        return mingPan;
    }

    public PersonInfo getPerson(String personId) {
        return PersonManager.getPerson(getActivity(), personId, true);
    }

    /**
     * Splits one title entry on "#"; for example, "A#B" yields ["A", "B"].
     */
    public String[] getResultTitle(int pos) {
        return mResultTitle[pos].split("#");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every result to the payment helper so it can finish a pending purchase.
        payHelper.onActivityResult(requestCode, resultCode, data);
    }

    public void showPayDialog() {
        // Reloads the person so the purchase uses current payment state. The current pager index
        // is passed as the item to buy.
        PersonInfo person = PersonManager.getPerson(getActivity(), personId, true);
        payHelper.payMingPanItem(person, viewPager.getCurrentItem());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mFuture != null) {
            mFuture.cancel(true);
        }
        // Stops the latest task and drops cached fragments, as onDestroy does.
        fragmentCache.clear();
    }

    @Override
    public void onSuccess(String productId, String orderId) {
        // The person is reloaded first, so the isPay checks in updateVipPriceBar see the new
        // purchase.
        person = PersonManager.getPerson(getActivity(), personId, true);

        MobclickAgent.onEvent(getActivity(), "UFE_elrevan_4", "支付成功");
        notifyDataSetChanged();
        CouponHelper.getPrize(getActivity(), 1, new CouponHelper.CouponCallback() {
            @Override
            public void onSuccess(CouponModel mCouponModel) {
                // These static fields on MainActivity carry the coupon result to that screen.
                MainActivity.showDialogType = 1;
                MainActivity.mCouponModel = mCouponModel;
            }
        });
        // A logged-in user without VIP is flagged with dialog type 2.
        if (AccountManager.getMsgHandler().isLogin()) {
            if (!AccountManager.getMsgHandler().getUserInFo().isVip()) {
                MainActivity.showDialogType = 2;
            }
        }
        // Runs after the reload, so the bar is hidden if the current tab's section is now paid.
        updateVipPriceBar(viewPager.getCurrentItem());


    }

    @Override
    public void onFail() {
    }

    public void submitTask(Runnable run) {
        // Overwrites the previous handle, so only this task can be cancelled later.
        mFuture = mExecutorService.submit(run);
    }
}
