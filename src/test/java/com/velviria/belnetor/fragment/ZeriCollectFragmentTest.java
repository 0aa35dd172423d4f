package com.velviria.belnetor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velviria.belnetor.R;
import com.velviria.belnetor.bean.ResultData;
import com.velviria.belnetor.bean.ZeriType;
import com.velviria.belnetor.database.ZeriCollectDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import oms.mmc.fortunetelling.app.AppStart;


/**
 * The collection page of date picking: it lists the saved days, the last saved first; in edit mode
 * each row shows its check box, and leaving edit mode deletes the checked days from storage.
 */
@RunWith(RobolectricTestRunner.class)
public class ZeriCollectFragmentTest {

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ZeriCollectDataManager.close();
    }

    @After
    public void tearDown() {
        AppStart.close();
        ZeriCollectDataManager.close();
    }

    static ResultData.Item day(String d) {
        ResultData.Item item = new ResultData.Item();
        item.year = "2026";
        item.month = "12";
        item.day = d;
        item.yi = "出行";
        item.week = "星期一";
        item.solar = "2026-12-" + d;
        item.lunar = "十一月初一";
        item.jia_zi = "甲子";
        item.xing_chen = "青龙";
        item.jian_chu = "建";
        item.xing_xiu = "角";
        item.noAnaimal = "马";
        item.score = 30;
        return item;
    }

    static void awaitCount(ZeriCollectFragment fragment, int count) throws InterruptedException {
        for (int i = 0; i < 200 && fragment.mAdapter.getCount() != count; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, fragment.mAdapter.getCount());
    }

    @Test
    public void listsSavedDaysAndDeletesTheCheckedOnesOnLeavingEditMode() throws Exception {
        ZeriType type = new ZeriType("出行", 49, true, false);
        ZeriCollectDataManager store = ZeriCollectDataManager.getInstance(app);
        store.insert(day("20"), type);
        store.insert(day("21"), type);

        FragmentActivity activity = AppStart.open(Robolectric.buildActivity(FragmentActivity.class));
        ZeriCollectFragment fragment = new ZeriCollectFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        awaitCount(fragment, 2);
        assertEquals("21", fragment.mAdapter.getItem(0).data.day);

        fragment.updateMode(true); // the edit mode (no screen of the tree hosts the collection with its edit button)
        shadowOf(Looper.getMainLooper()).idle();
        // the first day's row as the list lays it out
        View row = fragment.mListView.getChildAt(fragment.mListView.getHeaderViewsCount());
        View check = row.findViewById(R.id.alc_zeri_collect_item_select_cb);
        assertEquals(View.VISIBLE, check.getVisibility());
        AppStart.tap(check);
        assertTrue(fragment.mAdapter.getItem(0).isSelect);

        fragment.updateMode(false);
        awaitCount(fragment, 1);
        assertEquals("20", fragment.mAdapter.getItem(0).data.day);
        assertEquals(1, store.getInfos().size());
        assertEquals(View.GONE, fragment.mEmptyView.getVisibility());
    }
}
