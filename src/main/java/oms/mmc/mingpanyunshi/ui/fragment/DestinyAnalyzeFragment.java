/*
 * Shows fortune readings in four swipeable pages under a user profile header. onLayoutAfter looks
 * up the views and registers a scroll-to-top handler on the activity's top bar. When a local user
 * exists, it also shows the wait view and calls ApiClient.getYunShi with this fragment as the
 * callback. The reply reaches onApiSuccess, which stores the YunShi, adds the header, and only
 * then creates the pager adapter, page listener and tabs. Until that reply, adapter and yunShi
 * stay null, so the double-click handler does nothing and getShareData returns null.
 */
package oms.mmc.mingpanyunshi.ui.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.widget.FrameLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.mingpanyunshi.R;
import oms.mmc.mingpanyunshi.bean.Result;
import oms.mmc.fortunetelling.corelibrary.bean.YunShi;
import oms.mmc.mingpanyunshi.ui.activity.MingPanActivity;
import oms.mmc.mingpanyunshi.ui.fragment.adapter.SimpleMyFragmentPagerAdapter;
import oms.mmc.mingpanyunshi.util.ApiClient;
import oms.mmc.mingpanyunshi.util.Const;
import oms.mmc.mingpanyunshi.util.FragmentFactory;
import oms.mmc.mingpanyunshi.util.MMCTopBarViewDoubleClickAction;
import oms.mmc.mingpanyunshi.widget.viewholder.DestinyAnalyzeUseInfoProfileHolder;

public class DestinyAnalyzeFragment extends BaseLazyFragment {
    public static final String TAG = DestinyAnalyzeFragment.class.getSimpleName();

    private SlidingTabLayout tabLayout;
    private FrameLayout userInfoLayout;
    ViewPager viewPager;
    SimpleMyFragmentPagerAdapter adapter;

    /**
     * Latest result from onApiSuccess; it is null until the first reply and is passed to every
     * page through its Bundle.
     */
    private YunShi yunShi;

    /**
     * Sends an analytics event through MobclickAgent, attributed to the hosting activity.
     */
    protected void UmengTj(String eventId, String label) {
        MobclickAgent.onEvent(getActivity(), eventId, label);
    }

    public YunShi getShareData() {
        return yunShi;
    }

    @Override
    public void onApiSuccess(Result result, String tag) {
        super.onApiSuccess(result, tag);

        // The cast runs before the tag check, so any result delivered here must be a YunShi even
        // when its tag is not getYunShi.
        yunShi = (YunShi) result;

        if ("getYunShi".equals(tag)) {
            DestinyAnalyzeUseInfoProfileHolder headerHolder = new DestinyAnalyzeUseInfoProfileHolder(getActivity());
            headerHolder.loadData(yunShi.getSelf());
            userInfoLayout.addView(headerHolder.getRoot());

            ArrayList<String> pagerTitles = new ArrayList<>();
            ArrayList<Fragment> fragments = new ArrayList<>();
            Fragment fragment;
            Bundle bundle;
            String tag2;
            // Builds four pages in fixed order: today, tomorrow, current week, current month. Each
            // page gets a new Bundle holding the same yunShi under key_bean. The index i here
            // equals the position later handled by onPageSelected.
            for (int i = 0; i < 4; i++) {
                bundle = new Bundle();

                if (i == 0) {
                    tag2 = TodayDestinyAnalyzeFragment.class.getSimpleName();
                    bundle.putSerializable("key_bean", yunShi);
                    fragment = FragmentFactory.newInstance(getContext(), TodayDestinyAnalyzeFragment.class, bundle);
                } else if (i == 1) {
                    tag2 = TomorrowDestinyAnalyzeFragment.class.getSimpleName();
                    bundle.putSerializable("key_bean", yunShi);
                    fragment = FragmentFactory.newInstance(getContext(), TomorrowDestinyAnalyzeFragment.class, bundle);
                } else if (i == 2) {
                    tag2 = CurrentWeekDestinyAnalyzeFragment.class.getSimpleName();
                    bundle.putSerializable("key_bean", yunShi);
                    fragment = FragmentFactory.newInstance(getContext(), CurrentWeekDestinyAnalyzeFragment.class, bundle);
                } else {
                    tag2 = CurrentMonthDestinyAnalyzeFragment.class.getSimpleName();
                    bundle.putSerializable("key_bean", yunShi);
                    fragment = FragmentFactory.newInstance(getContext(), CurrentMonthDestinyAnalyzeFragment.class, bundle);
                }

                // These class names fill the adapter's title list; the labels shown on the tabs
                // come from the string array passed to setViewPager.
                pagerTitles.add(tag2);
                fragments.add(fragment);
            }

            // getContext() is cast to FragmentActivity, so the adapter uses the activity's
            // fragment manager rather than this fragment's child manager.
            adapter = new SimpleMyFragmentPagerAdapter(viewPager.getId(), ((FragmentActivity) getContext()).getSupportFragmentManager(), pagerTitles, fragments);
            viewPager.setAdapter(adapter);

            // With the limit equal to the page count, here 4, ViewPager keeps every page attached,
            // so swiping back and forth does not rebuild them.
            viewPager.setOffscreenPageLimit(adapter.getCount());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Position picks the activity title and a yunShi type from 0 to 3, matching
                    // the page order above. A position outside 0 to 3 changes nothing and sends
                    // the event with an empty label.
                    String today = "";
                    MingPanActivity activity = (MingPanActivity) getActivity();
                    if (position == 0) {
                        activity.setTitle(R.string.dramevex_today_destiny_title);
                        activity.setYunShiType(0);
                        today = getString(R.string.dramevex_today_destiny_title);
                    } else if (position == 1) {
                        activity.setTitle(R.string.dramevex_current_tomorrow_destiny_title);
                        activity.setYunShiType(1);
                        today = getString(R.string.dramevex_current_tomorrow_destiny_title);
                    } else if (position == 2) {
                        activity.setTitle(R.string.dramevex_current_week_destiny_title);
                        activity.setYunShiType(2);
                        today = getString(R.string.dramevex_current_week_destiny_title);
                    } else if (position == 3) {
                        activity.setTitle(R.string.dramevex_current_month_destiny_title);
                        activity.setYunShiType(3);
                        today = getString(R.string.dramevex_current_month_destiny_title);
                    }
                    // All pages share one event id; only the label, the page title, tells them
                    // apart.
                    UmengTj("V962_yunshi_today_click", today);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // Tabs are bound after setAdapter so they can read the pages; the resource array is
            // expected to hold one label per page, four here.
            tabLayout.setViewPager(viewPager, getContext().getResources().getStringArray(R.array.dramevex_destiny_analyze_table_indicator_name));
        }
    }


    @Override
    public int onLayoutId() {
        return R.layout.fragment_destiny_analyze;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        findViewById(R.id.appBarLayout);
        userInfoLayout = findViewById(R.id.userInfoLayout);
        tabLayout = findViewById(R.id.dramevex_common_tablayout);
        viewPager = findViewById(R.id.viewPager);

        // The handler is added only while the activity is alive; it reads this fragment's
        // viewPager and adapter fields at click time.
        MingPanActivity activity = (MingPanActivity) getActivity();
        if (null != activity && !activity.isFinishing()) {
            activity.addTopBarDoubleClickAction(new MMCTopBarViewDoubleClickAction.OnDoubleClickListener() {
                @Override
                public void onDoubleClick() {
                    // Acting only at the activity's pager index 1 keeps this apart from
                    // MingPanFragment's handler, which acts at index 0.
                    if (activity.getCurrentPagerIndex() == 1 && adapter != null) {
                        // 双击，回到顶部
                        int currentItem = viewPager.getCurrentItem();
                        // adapter is set only after getYunShi succeeds, so a double-click before
                        // that does nothing.
                        Fragment fragment = adapter.findByPagerIndex(currentItem);
                        // The page is cast to BaseDestinyAnalyzeFragment, so every page class put
                        // in the adapter must extend it.
                        if (fragment != null) ((BaseDestinyAnalyzeFragment) fragment).smoothScrollToTop();
                    }
                }
            });
        }

        // Without a local user nothing is requested, so no wait view appears and the pager never
        // gets an adapter.
        UserInfo userInfo = BaseLingJiApplication.getApp().getUserController().getLocalUserInfo();
        if (userInfo != null) {
            String sex = Const.UserGender.mapping(userInfo.getSex());
            showWaitView();
            // The stored birthday is divided by 1000 before sending, e.g. 946684800000 becomes
            // 946684800. The reply is turned into pages only when its tag equals getYunShi.
            ApiClient.getYunShi(this, userInfo.getName(), sex, userInfo.getBirthdayDate() / 1000, generationTag(Thread.currentThread().getStackTrace()));
        }
    }
}
