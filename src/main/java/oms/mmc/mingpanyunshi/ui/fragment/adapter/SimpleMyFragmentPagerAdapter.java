package oms.mmc.mingpanyunshi.ui.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pager adapter over a fixed list of pages, each with a name (the callers use the page class's
 * simple name), so a page can be found again by its name or by its index.
 */
public class SimpleMyFragmentPagerAdapter extends FragmentPagerAdapter {

    private final int containerId;
    private final ArrayList<String> pagerNames;
    private final ArrayList<Fragment> pagers;

    public SimpleMyFragmentPagerAdapter(int containerId, FragmentManager fm, ArrayList<String> pagerNames, ArrayList<Fragment> pagers) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.containerId = containerId;
        this.pagerNames = pagerNames;
        this.pagers = pagers;
    }

    @Override
    public Fragment getItem(int position) {
        return pagers.get(position);
    }

    /** Keeps the page the pager shows, which after a restore is the restored one, not the one given. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        pagers.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return pagers.size();
    }

    /** The pages are told apart by container and name, so two pagers on one screen don't collide. */
    @Override
    public long getItemId(int position) {
        return ((long) containerId << 16) + position;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pagerNames.get(position);
    }

    /** The page of that name, or null when there is none. */
    public Fragment findPagerByName(String name) {
        int index = pagerNames.indexOf(name);
        return index < 0 ? null : pagers.get(index);
    }

    /** The page at that index, or null when the index is out of range. */
    public Fragment findByPagerIndex(int index) {
        return index < 0 || index >= pagers.size() ? null : pagers.get(index);
    }
}
