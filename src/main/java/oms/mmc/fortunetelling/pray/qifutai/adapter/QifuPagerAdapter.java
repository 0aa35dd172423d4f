/*
 * Backs a ViewPager with fragments built from a list of TabInfo records, each holding a tag, a
 * fragment class and its arguments. addTab and clearTab change the list and then call
 * notifyDataSetChanged, and getItem instantiates the tab's class by name with its stored Bundle.
 * As a page-change listener, the adapter finds the selected page's fragment in the FragmentManager
 * by the tab's tag and calls onLoadPage on it when it implements PageLoadListener.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDramevexFragment;

import app.callback8.PageLoadListener;

public class QifuPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * A tab's index in this list is its page position for getItem, getTab and getBaseFragment; an
     * out-of-range position throws IndexOutOfBoundsException.
     */
    public final ArrayList<TabInfo> tabs;
    public Context context;
    public FragmentManager fragmentManager;

    public QifuPagerAdapter(FragmentManager manager, Context context) {
        super(manager);
        this.context = context;
        // Kept so onPageSelected and getBaseFragment can look up existing fragments by tag.
        fragmentManager = manager;
        tabs = new ArrayList<TabInfo>();
    }

    public void addTab(String tag, Class<?> clss, Bundle args) {
        TabInfo info = new TabInfo(tag, clss, args);
        tabs.add(info);
        // Runs on every add, so the pager's count is refreshed once per tab.
        notifyDataSetChanged();
    }

    public void clearTab() {
        tabs.clear();
        notifyDataSetChanged();
    }

    public static final class TabInfo {
        public final String tag;
        public final Class<?> fragmentClass;
        public final Bundle args;

        public TabInfo(String _tag, Class<?> _class, Bundle _args) {
            tag = _tag;
            fragmentClass = _class;
            args = _args;
        }
        public static Class getFragmentClass(TabInfo instance){
            return instance.fragmentClass;
        }

        public static Bundle getArgs(TabInfo instance){
            return instance.args;
        }

        public static String getTag(TabInfo instance){
            return instance.tag;
        }
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo info = tabs.get(position);
        // Fragment.instantiate builds a new instance through the class's public no-argument
        // constructor and attaches the tab's Bundle as its arguments.
        return Fragment.instantiate(context, TabInfo.getFragmentClass(info).getName(), TabInfo.getArgs(info));
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        /** 页面选中时，通知实现了 PageLoadListener 的 Fragment 调用 onLoadPage() */
        Fragment fragment = fragmentManager.findFragmentByTag(getTab(position));
        // Nothing happens when no fragment carries the tag or when the fragment does not implement
        // PageLoadListener.
        if (fragment != null) {
            if (fragment instanceof PageLoadListener) {
                ((PageLoadListener) fragment).onLoadPage();
            }
        }
    }

    public String getTab(int index) {
        TabInfo info = tabs.get(index);
        return TabInfo.getTag(info);
    }

    /**
     * Returns the fragment already in the manager for this tab if there is one, otherwise a new
     * unattached instance from getItem; the tab's class must extend BaseDramevexFragment or the cast
     * fails.
     */
    public BaseDramevexFragment getBaseFragment(int position) {
        String tab = getTab(position);
        BaseDramevexFragment fragment = (BaseDramevexFragment) fragmentManager.findFragmentByTag(tab);
        if (fragment == null) {
            return (BaseDramevexFragment) getItem(position);
        } else {
            return fragment;
        }
    }
}
