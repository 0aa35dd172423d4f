/*
 * Hosts four horoscope pages in a swipeable pager with a sliding tab strip above it. onCreate
 * inflates the layout and hides the top shadow view. It registers the four fragment classes with a
 * TabFragmentAdapter under pager-style tags, then binds the adapter to the pager and the pager to
 * the tabs, with titles from a string array. setupTopTitle replaces the title bar text after the
 * base class has set it up.
 */
package oms.mmc.fortunetelling.constellation.yuncheng;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.velviria.core.log.LogUtil;

import oms.mmc.fortunetelling.baselibrary.adapter.TabFragmentAdapter;
import oms.mmc.fortunetelling.baselibrary.ui.activity.BaseActivity;
import oms.mmc.fortunetelling.constellation.yuncheng.horoscope.XingZuoMonthFragment;
import oms.mmc.fortunetelling.constellation.yuncheng.horoscope.XingZuoTodayFragment;
import oms.mmc.fortunetelling.constellation.yuncheng.horoscope.XingZuoTomorrowFragment;
import oms.mmc.fortunetelling.constellation.yuncheng.horoscope.XingZuoWeekFragment;
import oms.mmc.dramevex.plug.R;

public class MainActivity extends BaseActivity {
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xingzuo_main_activity);
        try {
            // If the layout has no view with this id, findViewById returns null and the call
            // throws; the catch logs the message so the rest of setup still runs.
            findViewById(R.id.oms_mmc_top_shadowview).setVisibility(View.GONE);
        } catch (Exception e) {
            LogUtil.d(e.getMessage());
        }

        viewPager = (ViewPager) findViewById(R.id.dramevex_tab_common_viewpager);
        tabLayout = (SlidingTabLayout) findViewById(R.id.dramevex_common_tablayout);
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(),
                getActivity());
        // Pages are added in index order 0 to 3, and that order has to match the order of the tab
        // titles in R.array.Dramevex_horoscope_tabs.
        adapter.addFragment(fragmentTag(viewPager.getId(), 0), XingZuoTodayFragment.class,
                null);
        adapter.addFragment(fragmentTag(viewPager.getId(), 1),
                XingZuoTomorrowFragment.class, null);
        adapter.addFragment(fragmentTag(viewPager.getId(), 2), XingZuoWeekFragment.class,
                null);
        adapter.addFragment(fragmentTag(viewPager.getId(), 3),
                XingZuoMonthFragment.class, null);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, getResources().getStringArray(R.array.Dramevex_horoscope_tabs));
        // The limit is the page count, 4, and no page is more than 3 away from another, so every
        // page stays alive once created and swiping back never rebuilds a fragment.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    /**
     * Builds the tag format FragmentPagerAdapter gives its pages; for example, pager id V and
     * index 2 give "android:switcher:V:2".
     */
    private static String fragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    protected void setupTopTitle(TextView textView) {
        super.setupTopTitle(textView);
        textView.setText(R.string.dramevex_xingzuo_app_name);
    }

}
