/*
 * Supplies a ViewPager with one BagDetailFragment per page, handing page i the drawable id
 * imageIds[i] and the text messages[i] through the fragment's argument Bundle. The page count
 * comes from imageIds alone, so messages needs at least that many entries.
 */
package app.caltetor.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import oms.mmc.CalteTor.UI.Fragment.BagDetailFragment;

public class BagDetailPagerAdapter extends FragmentPagerAdapter {

    public Context context;

    public int bagType;

    public int[] imageIds;
    public String[] messages;


    public BagDetailPagerAdapter(FragmentManager fm, Context context, int bagType, int[] imageIds, String[] messages) {
        super(fm);
        this.context = context;
        this.bagType = bagType;

        this.imageIds = imageIds;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Fragment getItem(int i) {
        // A fresh fragment is built for each call. FragmentPagerAdapter keeps created fragments in
        // the FragmentManager, so this runs only when a page has no fragment yet.
        Fragment fragment = new BagDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bagImageImageId", imageIds[i]);
        bundle.putString("bagMessages", messages[i]);
        fragment.setArguments(bundle);
        return fragment;
    }
}
