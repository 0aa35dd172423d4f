package oms.mmc.fortunetelling.corelibrary.fragment.main.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talvavan.pay.RecordWrapperUtils;
import com.talvavan.pay.model.RecordModel;

import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding5.MonthFortuneContentBinding;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;

/**
 * The home's 今日 tab (prayer shielded for the app's channel, an operator's setting in the back end), its 月 page:
 * the default record's month reading shows its main card and a card for each part the back end answers (emotion,
 * career, education, wealth and the other part), one under another.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeXzFortuneMonthFragmentTest {

    @After
    public void closeScreen() {
        AppStart.close();
        LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
    }

    /** The text view of the tab strip showing text, tapped as a user does once shown. */
    private static void tapTab(TabLayout tabs, String text) {
        TextView[] tab = {null};
        assertTrue(text + " is not shown on the tabs", AppStart.await(() -> (tab[0] = AppStart.shown(tabs, text)) != null));
        AppStart.tap(tab[0]);
    }

    @Test
    public void theMonthPageShowsACardForEachPartOfTheReading() {
        RecordModel record = new RecordModel();
        record.setId("home-xz-month-1");
        record.setName("郑一");
        record.setGender("female");
        record.setBirthday("19910203040000");
        RecordWrapperUtils.saveRecord(RuntimeEnvironment.getApplication(), record, "contact", false);
        LJUserManage.INSTANCE.setDefaultRecordPersonId("home-xz-month-1");
        Set<String> shielded = BackendServer.ensureStarted().power().store().shieldedChannels;
        String channel = BaseLingJiApplication.getApp().getMetaData("ljms_channel");
        shielded.add(channel);
        try {
            SuperMainActivity main = AppStart.home();
            Home2Fragment[] home = {null};
            assertTrue(AppStart.await(() -> {
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (f instanceof Home2Fragment && f.getView() != null) home[0] = (Home2Fragment) f;
                }
                return home[0] != null;
            }));
            tapTab(home[0].getViewBinding().tabLayout, "今日");
            HomeXzFortuneFragment[] today = {null};
            assertTrue(AppStart.await(() -> (today[0] = HomeHomeFortuneDayFragmentTest.child(home[0], HomeXzFortuneFragment.class)) != null));
            tapTab(today[0].getViewBinding().tabLayout, "月");
            HomeXzFortuneMonthFragment[] month = {null};
            assertTrue(AppStart.await(() -> (month[0] = HomeHomeFortuneDayFragmentTest.child(today[0], HomeXzFortuneMonthFragment.class)) != null && month[0].isResumed()));
            RecyclerView list = month[0].getViewBinding().vRvXzMonth;
            assertTrue("the month page has no cards", AppStart.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
            // the main card, then emotion, career, education, wealth and the other part
            assertEquals(6, AppStart.rowsShown(list, MonthFortuneContentBinding.class, row -> "").size());
        } finally {
            shielded.remove(channel);
        }
    }
}
