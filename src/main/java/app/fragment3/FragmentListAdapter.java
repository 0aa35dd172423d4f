/*
 * Feeds a FragmentPagerAdapter from a mutable fragment list, and the page count and each page come
 * straight from that list. Fragments added through addFragment reach the pager only after build()
 * calls notifyDataSetChanged, while setList swaps the list and notifies at once.
 */
package app.fragment3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {
    public FragmentListAdapter(FragmentManager fm, List<Fragment> f) {
        super(fm);
        this.fragments = f;
    }

    public List<Fragment> fragments;

    public void addFragment(Fragment f) {
        // Creates the list here when the constructor was given null.
        if (fragments == null) {
            fragments = new ArrayList();
        }

        fragments.add(f);
    }


    public void build() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    public void setList(List<Fragment> fragmentList) {
        this.fragments = fragmentList;
        notifyDataSetChanged();
    }
}
