/*
 * Three-tab community screen in which a tab strip and a ViewPager are kept in step. Selecting a
 * tab moves the pager, and the pager adapter is registered as the page-change listener. Tab titles
 * come from a string-array resource. Key presses go first to the fragment on the current page, and
 * the activity handles them only if that fragment declines.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.base.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.base.BaseLingJiActivity;
import oms.mmc.fortunetelling.res.ArrayRes;
import oms.mmc.fortunetelling.res.IdRes;
import oms.mmc.fortunetelling.res.LayoutRes;
import oms.mmc.fortunetelling.res.StringRes;
import oms.mmc.fortunetelling.ui.CommunityHomeFragment;
import oms.mmc.fortunetelling.ui.CommunityTopicFragment;
import oms.mmc.fortunetelling.ui.CommunityUserFragment;
import oms.mmc.fortunetelling.view.MainPageTabStrip;
import oms.mmc.fortunetelling.view.OnTabSelectChangeListener;

public class CommunityActivity extends BaseLingJiActivity {

    ViewPager viewPager;
    MainPageTabStrip tabStrip;
    CommunityPagerAdapter pagerAdapter;
    /**
     * Holds the home, topic and user fragments in tab order; it is filled in onCreate.
     */
    List<BaseFragment> fragments;
    CommunityHomeFragment homeFragment;

    @Override
    public final void setupTopBarTitle(TextView textView) {
        textView.setText(getString(StringRes.dramevex_community_app_name));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dramevex_activity_community);

        // Set the fragments
        fragments = new ArrayList<BaseFragment>();
        homeFragment = CommunityHomeFragment.newInstance();
        fragments.add(homeFragment);
        fragments.add(CommunityTopicFragment.newInstance());
        fragments.add(CommunityUserFragment.newInstance());

        // Set the ViewPager
        viewPager = (ViewPager) findViewById(IdRes.community_viewpager);
        // Set the MainPageTabStrip
        tabStrip = (MainPageTabStrip) findViewById(IdRes.community_mainPageTabStrip);
        // tabSelectListener is a field initializer, so it already exists by the time onCreate
        // runs.
        tabStrip.setOnTabSelectChangeListener(tabSelectListener);
        String[] array = getResources().getStringArray(ArrayRes.Dramevex_community_tabs);
        // Tabs are added in array order, so array index i must match pager page i for tab and page
        // to line up.
        for (int i = 0; i < array.length; i++) {
            String title = array[i];
            tabStrip.addTab(title);
        }
        // Set the pagerAdapter
        pagerAdapter = new CommunityPagerAdapter(this, b_3);

        // A limit of 2 with three pages keeps every page's fragment alive whichever page is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pagerAdapter);
        tabStrip.setTabPosition(0);
        viewPager.setCurrentItem(0);
    }

    public OnTabSelectChangeListener tabSelectListener = new OnTabSelectChangeListener() {
        @Override
        public void onTabSelectChanged(View v, int oldSelect, int newSelect) {
            // Passing false skips the scroll animation, so a tab tap jumps straight to its page.
            viewPager.setCurrentItem(newSelect, false);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before the pager exists, keys get the activity's default handling.
        if (viewPager == null) {
            return super.onKeyDown(keyCode, event);
        }
        int current = viewPager.getCurrentItem();
        BaseFragment fragment = pagerAdapter.getFragment(current);
        // The current page's fragment sees the key first, and the activity handles it only when
        // the fragment returns false. For example, a back press the fragment consumes keeps this
        // screen open.
        return fragment.onKeyDown(keyCode, event) ? true : super.onKeyDown(keyCode, event);
    }

}
