/*
 * ViewPager adapter over a list of tabs, each a title, a fragment class and an arguments bundle.
 * getItem builds a new fragment from the class name and bundle. getItemPosition returns
 * POSITION_NONE, so each notifyDataSetChanged after addTab, removeTab or clearTab makes the pager
 * rebuild its pages.
 */
package oms.mmc.fortunetelling.baselibrary.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public FragmentManager fragmentManager;
    public Context context;

    /**
     * Fields are final, but the bundle is kept as the reference passed in.
     */
    static public final class TabInfo {
        public final String title;
        public final Class<?> fragmentClass;
        public final Bundle arguments;

        public TabInfo(String title, Class<?> fragmentClass, Bundle args) {
            this.title = title;
            this.fragmentClass = fragmentClass;
            this.arguments = args;
        }

    }

    public final ArrayList<TabInfo> tabs;

    public void clearTab() {
        tabs.clear();
        notifyDataSetChanged();
    }


    public void removeTab(int location) {
        // location must be a valid index, or ArrayList.remove throws.
        tabs.remove(location);
        notifyDataSetChanged();
    }

    public TabPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        this.fragmentManager = fm;
        this.tabs = new ArrayList<TabInfo>();
    }

    public String getTab(int position) {
        TabInfo info = tabs.get(position);
        return info.title;
    }

    public void addTab(String title, Class<?> aClass, Bundle args) {
        TabInfo tabInfo = new TabInfo(title, aClass, args);
        tabs.add(tabInfo);

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo tabInfo = tabs.get(position);
        // Fragment.instantiate needs the class to have a public no-argument constructor. The
        // bundle becomes the new fragment's arguments.
        return Fragment.instantiate(context, tabInfo.fragmentClass.getName(), tabInfo.arguments);
    }


    @Override
    public int getItemPosition(Object object) {
        // Every page counts as gone on each change, so pages are rebuilt and stay in line with the
        // tab list, including after removals.
        return POSITION_NONE;
    }
}
