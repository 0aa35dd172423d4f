package oms.mmc.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import analytics2.OnlineParamManager;
import app.endpoints2.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.main.ui.adapter.SearchEmptyAdapter;
import oms.mmc.main.ui.fragment.MainSearchFragment;

/**
 * The search page as the router opens it (ACTION_MAIN_SEARCH): a blank query shows no result tabs
 * and starts no search; a query shows the five result tabs, the shown tab searches at once and
 * each other tab when it is shown. The code names no address for the search, so each tab ends in
 * its "nothing found" hint.
 */
@RunWith(RobolectricTestRunner.class)
public class MainSearchActivityTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    private static MainSearchFragment tab(MainSearchActivity screen, int position) {
        NormalFragmentPager2Adapter pages = (NormalFragmentPager2Adapter) screen.getViewBinding().vVp2Detail.getAdapter();
        return (MainSearchFragment) pages.getPositionData(position).getFragment();
    }

    @Test
    public void blankQueryShowsNoTabsAndAQuerySearchesEachTabAsItIsShown() throws Exception {
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID);
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_MAIN_SEARCH, "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(MainSearchActivity.class.getName(), intent.getComponent().getClassName());
        MainSearchActivity screen = Robolectric.buildActivity(MainSearchActivity.class, intent).setup().get();
        settle();
        assertEquals(5, screen.getViewBinding().vVp2Detail.getAdapter().getItemCount());

        screen.getViewBinding().vEtSearch.setText("   ");
        screen.getViewBinding().vIvSearch.performClick();
        settle();
        assertFalse(screen.getModel().isShowDetailTab().getValue());
        for (int i = 0; i < 5; i++) assertNull(tab(screen, i).getMViewModel().getMItemList().getValue());

        screen.searchKey("八字");
        settle();
        assertTrue(screen.getModel().isShowDetailTab().getValue());
        assertEquals("八字", screen.getViewBinding().vEtSearch.getText().toString());
        // the shown tab searches at once; the others when they are shown
        assertTrue(tab(screen, 0).getMViewModel().getMItemList().getValue().get(0) instanceof SearchEmptyAdapter.SearchEmptyItem);
        assertNull(tab(screen, 3).getMViewModel().getMItemList().getValue());
        screen.getViewBinding().vVp2Detail.setCurrentItem(3, false);
        settle();
        assertTrue(tab(screen, 3).getMViewModel().getMItemList().getValue().get(0) instanceof SearchEmptyAdapter.SearchEmptyItem);
    }
}
