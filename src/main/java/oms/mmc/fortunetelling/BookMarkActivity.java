/*
 * Opens the bookmarks screen. Because getFragment returns a fresh BookMarkFragment,
 * FragmentDisplayActivity ignores its intent extras.
 */
package oms.mmc.fortunetelling;

import oms.mmc.app.base.BaseFragment;

/**
 * 收藏夹
 * BookMarkActivity
 */
public class BookMarkActivity extends FragmentDisplayActivity {
    @Override
    public final BaseFragment getFragment() {
        return BookMarkFragment.newInstance();
    }
}
