/*
 * Opens a yearly-fortune detail screen for one stored person and one year. It reads the person id
 * and the year from the intent extras, builds a MingPan from that person's birthday and gender,
 * and derives the yearly component for the year. It hands the component to a pager adapter, which
 * computes the item lists once and creates eight page fragments. Every fragment shares the same
 * component and lists and differs only by its page index. The tabs are buttons built by the
 * adapter from an icon and a title, and setupTopTitle puts the year into the screen title.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ai;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oms.mmc.app.fragment.BaseFragmentActivity;
import oms.mmc.fortunetelling.baselibrary.analytics.EventIds;
import oms.mmc.fortunetelling.independent.ziwei.helper.ZiWeiAdsHelper;
import oms.mmc.fortunetelling.independent.elrevan.data.GongData;
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;
import oms.mmc.fortunetelling.independent.ziwei.liunian.LiuNian2013Lists;
import oms.mmc.fortunetelling.independent.ziwei.liunian.LiuNian2014Lists;
import oms.mmc.fortunetelling.independent.ziwei.fragment.GuideFragment;
import oms.mmc.fortunetelling.independent.ziwei.fragment.LiuNianDetailPagerFragment;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfoProvider;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.tab.SlidingTabLayouts;
import oms.mmc.dramevex.plug.R;
import oms.mmc.widget.viewpager.PagerSlidingTabStrip;

public class LiuNianDetailActivity extends BaseFragmentActivity {

    private ViewPager viewPager;
    private SlidingTabLayouts tabLayout;
    private LiuNianPagerAdapter pagerAdapter;
    private int year;
    private String personId;

    /**
     * Packs the two extras that onCreate and setupTopTitle read back; the keys "person_id_key" and
     * "year" must stay in step with those reads.
     */
    public static Bundle createArguments(String id, int year) {
        Bundle bundle = new Bundle();
        bundle.putString("person_id_key", id);
        bundle.putInt("year", year);
        return bundle;
    }

    /**
     * Sorts gong.stars in place, so the gong's own list is reordered by Star's natural order. It
     * then keeps only ids from 0 to 13 inclusive, in that sorted order. For example, stars with
     * ids 20, 3 and -1 yield [3]. A list with no id in range yields a zero-length array.
     */
    private static Integer[] getValidStarIndices(GongData gong) {
        List<Star> starList = gong.stars;
        List<Integer> starIndexList = new ArrayList<Integer>();
        Collections.sort(starList);
        for(Star star: starList) {
            if(star.id >= 0 && star.id <= 13) {
                starIndexList.add(star.id);
            }
        }
        return starIndexList.toArray(new Integer[0]);
    }

    /**
     * Returns one list of items per array slot, chosen by year and star ids. The star ids come
     * from the palace at getMingGongIndex, or from the fallback palace when that one has no valid
     * stars.
     */
    public static List<LiuNian2013Lists.LiuNianItem>[] getLiuNianLists(Context context, MingPanLiuNianComponent mingPanLiuNianComponent) {
        int ming = mingPanLiuNianComponent.getMingGongIndex();
        GongData minggong = mingPanLiuNianComponent.getGong(ming);
        Integer[] starIndexs = getValidStarIndices(minggong); // 命宫星耀
        // The flag is taken before the fallback and is not recomputed, so the builders are told
        // the ids were borrowed even when the fallback palace has stars.
        boolean emptySatar = starIndexs.length <= 0;
        if(emptySatar) {// 如果命宫没星耀，取借对宫的星耀
            // The fallback index is ming + 6 (for example 2 gives 8), passed through wrapGongIndex
            // before the lookup.
            minggong = mingPanLiuNianComponent.getGong(MingGongFactory.wrapGongIndex(ming + 6));
            starIndexs = getValidStarIndices(minggong);
        }
        List<LiuNian2013Lists.LiuNianItem>[] lists = null;
        // The year comes from the component, not from the activity's field, and selects which
        // year-specific builder runs.
        if(mingPanLiuNianComponent.getYear() == 2013) {
            lists = new LiuNian2013Lists(context).getLists(emptySatar, starIndexs);
        } else if(mingPanLiuNianComponent.getYear() == 2014) {
            lists = new LiuNian2014Lists(context).getLists(emptySatar, starIndexs);
        }
        for(int i=0; i<lists.length; i++)  {
            List<LiuNian2013Lists.LiuNianItem> l = lists[i];
            for(int j =0; j<l.size(); j++) {
                LiuNian2013Lists.LiuNianItem item = l.get(j);
                String s = item.title + ":" + item.content;
            }
        }
        return lists;
    }


    /**
     * setContentView must run before the findViewById calls below. The extras are read without a
     * null check, so the launching intent is expected to carry the bundle from createArguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.elrevan_plug_activity_liunian_detail);
        // guan is true when the user is not ad-free, and that flag is what requestAds receives.
        boolean guan = !ZiWeiAdsHelper.isAdFree(this);
        requestAds(guan);

        Bundle bundle = getIntent().getExtras();
        year = bundle.getInt("year");
        String id = bundle.getString("person_id_key");
        personId = id;
        // The stored person's birthday and gender are the only inputs to the chart. The same id is
        // also kept in personId for the adapter's fragments.
        PersonInfo personInfo = PersonInfoProvider.getPersonInfo(getActivity(), id);
        MingGongFactory mingGongFactory = MingGongFactory.getInstance(getActivity());
        getActivity();
        MingPan mingPan = mingGongFactory.createMingPan(personInfo.birthday, personInfo.gender);
        // The component ties the chart to the year from the extras. Every page of the pager is
        // built from it.
        MingPanLiuNianComponent mingPanLiuNianComponent = MingGongFactory.getInstance(getActivity()).createLiuNianComponent(mingPan, year);

        // Building the adapter runs getLiuNianLists and creates all eight fragments up front,
        // before any page is shown.
        pagerAdapter = new LiuNianPagerAdapter(getActivity(), getSupportFragmentManager(), mingPanLiuNianComponent);

        viewPager = (ViewPager) findViewById(R.id.viewpager_layout);
        tabLayout = (SlidingTabLayouts) findViewById(R.id.pager_sliding_layout);

        tabLayout.setCustomTabView(R.layout.eightcharacters_bazi_tab_indicator, R.id.tv_tab_title);
        tabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.dramevex_login_button2));
        tabLayout.setDistributeEvenly(true);
        // The adapter is attached before setViewPager, so the tab layout receives a pager that
        // already has its pages and titles.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);

        // 引导
        getActivity();
        getSupportFragmentManager();
        int[] guideItems = GuideFragment.GROUP_5;
        GuideFragment.shouldShowGuide();

        // Records one analytics event each time the screen is created.
        MobclickAgent.onEvent(getActivity(), EventIds.ELREVAN_EVENT, EventIds.ELREVAN_LIUNIAN_DETAIL);
    }

    /**
     * Reads the year straight from the extras rather than from the year field, formats it into the
     * title string, and hides the top shadow view.
     */
    @Override
    protected void setupTopTitle(TextView textView) {
        super.setupTopTitle(textView);
        int liuNianYear = getIntent().getExtras().getInt("year");
        findViewById(R.id.oms_mmc_top_shadowview).setVisibility(View.GONE);
        textView.setText(getString(R.string.elrevan_plug_liunian_detail_title, liuNianYear));
    }

    /**
     * The page count is fixed by the icon array. Titles, icons and fragment indices share
     * positions, so the titles string array needs at least as many entries as there are icons.
     */
    private final class LiuNianPagerAdapter extends ai implements PagerSlidingTabStrip.CustomTabProvider {
        private Resources resources;
        private String[] titles;
        /**
         * Eight icons in page order; position i here pairs with titles[i] and with the fragment
         * created with index i.
         */
        private int[] iconResIds = new int[] {
                R.drawable.elrevan_plug_menu_00,
                R.drawable.elrevan_plug_menu_02,
                R.drawable.elrevan_plug_menu_08,
                R.drawable.elrevan_plug_menu_04,
                R.drawable.elrevan_plug_menu_12,
                R.drawable.elrevan_plug_menu_09,
                R.drawable.elrevan_plug_menu_05,
                R.drawable.elrevan_plug_menu_07,
        };
        private List<LiuNianDetailPagerFragment> fragments;
        LayoutInflater inflater;

        public LiuNianPagerAdapter(Context context, FragmentManager fm, MingPanLiuNianComponent item) {
            super(fm);

            resources = context.getResources();
            titles = resources.getStringArray(R.array.elrevan_plug_liu_nian_xiang_pi);
            inflater = LayoutInflater.from(context);
            fragments = new ArrayList<LiuNianDetailPagerFragment>();

            // The lists are computed once and the same array object is given to every fragment.
            List<LiuNian2013Lists.LiuNianItem>[] lists = getLiuNianLists(context, item);
            for(int i = 0; i< iconResIds.length; i++) {
                // Each fragment gets the person id and its page index through newInstance. The
                // component and the lists are set directly on its fields instead.
                LiuNianDetailPagerFragment fragment = LiuNianDetailPagerFragment.newInstance(personId, i);
                fragment.component = item;
                fragment.itemLists = lists;
                fragments.add(fragment);
            }
        }

        /**
         * Returns the fragment prebuilt in the constructor for this position; no new fragment is
         * created here.
         */
        @Override
        public Fragment a(int position) {
            return fragments.get(position);
        }

        /**
         * Each tab is a freshly inflated Button with no parent. Its icon is set as the left
         * compound drawable at intrinsic size, and its label comes from the titles array.
         */
        @Override
        public View getCustomTabView(int position) {
            Drawable drawbale = resources.getDrawable(iconResIds[position]);
            Button btn = (Button)inflater.inflate(R.layout.elrevan_plug_liunian_item_icon_layout, null);
            btn.setCompoundDrawablesWithIntrinsicBounds(drawbale, null, null, null);
            btn.setText(titles[position]);
            return btn;
        }

        /**
         * Always 8, the length of iconResIds.
         */
        @Override
        public int getCount() {
            return iconResIds.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
