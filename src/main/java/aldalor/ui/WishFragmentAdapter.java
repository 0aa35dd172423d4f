/*
 * Pages through a caller-supplied list of fragments, one page per fragment in list order.
 */
package aldalor.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WishFragmentAdapter extends FragmentPagerAdapter {


    public List<Fragment> fragments = new ArrayList<>();

    public WishFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void setDataAndNotify(List<Fragment> fragments) {
        // Keeps the caller's list itself, so later changes to it affect the pager; a null list
        // makes getCount throw.
        this.fragments = fragments;
        notifyDataSetChanged();
    }
}
