package com.velviria.belnetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velviria.belnetor.R;
import com.velviria.belnetor.bean.ResultData;
import com.velviria.belnetor.bean.ZeriDetailItemData;
import com.velviria.belnetor.bean.ZeriType;
import com.velviria.belnetor.database.ZeriCollectDataManager;
import com.velviria.belnetor.fragment.ZeRiResultFragment;
import com.velviria.belnetor.fragment.ZeriDetailFragment;
import com.velviria.belnetor.fragment.ZeriShareFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import oms.mmc.fortunetelling.app.AppStart;


/**
 * The date-picking chain past the result list: a result row of a chosen matter (出行, the next three
 * months) is collected from its button and opens the detail screen (ZeriDetailActivity with the day in
 * "ext_data_1"); the detail shows the day's solar and lunar dates and its blocks, and
 * its 晒单 button opens the share page with the title, day, score and blocks. The detail screen closes
 * when no day is given. The day, 2024-02-10, is the first day of the lunar year 甲辰, a 甲辰 day in the
 * 丙寅 month (after 立春 on 02-04), a Saturday; 辰 clashes with 戌, the dog.
 */
@RunWith(RobolectricTestRunner.class)
public class ZeriDetailActivityTest {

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

    /** The day as the result page's search writes it for a matching day. */
    static ResultData.Item springFestival(ZeriType type) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2024, Calendar.FEBRUARY, 10);
        ResultData.Item item = new ResultData.Item();
        item.year = "2024";
        item.month = "2";
        item.day = "10";
        item.week = "星期六";
        item.solar = "2024年2月";
        item.lunar = "正月初一";
        item.jia_zi = "甲辰年 丙寅月 甲辰日";
        item.xing_chen = "青龙";
        item.jian_chu = "满";
        item.xing_xiu = "角";
        item.noAnaimal = "狗";
        item.yi = type.name;
        item.timeStamp = day.getTimeInMillis();
        item.score = 30;
        return item;
    }

    @Test
    public void resultRowCollectsTheDayAndOpensItsDetailWhichSharesIt() throws Exception {
        ZeriType type = new ZeriType("出行", 49, true, false);
        Intent open = new Intent(app, ZeriDateActivity.class);
        open.putExtra("ext_data", type);
        ZeriDateActivity resultScreen = AppStart.open(Robolectric.buildActivity(ZeriDateActivity.class, open));
        ZeRiResultFragment result = (ZeRiResultFragment) resultScreen.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        for (int i = 0; i < 600 && result.refreshLayout.isRefreshing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // the search matches no day here (the tree holds no yi/ji table): the day stands in the result list as
        // the search writes it, and the list lays out its row
        ResultData.Item item = springFestival(type);
        result.resultAdapter.upData(java.util.Collections.singletonList(item), true);
        shadowOf(Looper.getMainLooper()).idle();
        View row = result.resultList.getLayoutManager().findViewByPosition(result.resultAdapter.headerViews.size());
        assertNotNull(row);
        TextView verdict = row.findViewById(R.id.alc_zeri_result_item_ji);
        assertEquals("上吉", verdict.getText().toString());

        // the collect button stores the day with its matter
        AppStart.tap(row.findViewById(R.id.almanac_zeri_item_commit));
        assertEquals(1, ZeriCollectDataManager.getInstance(app).select(item).size());

        // a tap on the row (as the list shows it again) opens the detail with the day
        shadowOf(Looper.getMainLooper()).idle();
        AppStart.tap(result.resultList.getLayoutManager().findViewByPosition(result.resultAdapter.headerViews.size()));
        Intent toDetail = shadowOf(resultScreen).getNextStartedActivity();
        assertEquals(ZeriDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        ResultData.Item passed = (ResultData.Item) toDetail.getSerializableExtra("ext_data_1");
        assertEquals(item.timeStamp, passed.timeStamp);
        assertEquals("出行", passed.zeriType.name);

        ZeriDetailActivity detailScreen = AppStart.open(Robolectric.buildActivity(ZeriDetailActivity.class, toDetail));
        ZeriDetailFragment detail = (ZeriDetailFragment) detailScreen.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        assertEquals("出行建议", detail.jianyiText.getText().toString());
        String solar = detail.gongliText.getText().toString();
        assertTrue(solar, solar.startsWith("公历 2024年2月10日 星期六"));
        String lunar = detail.nongliText.getText().toString();
        assertTrue(lunar, lunar.contains("正月初一") && lunar.contains("甲辰年") && lunar.contains("丙寅月")
                && lunar.contains("甲辰日"));
        ZeriDetailItemData clash = detail.mItemDataMap.get("xiangchong");
        assertNotNull(clash);
        assertTrue(clash.getDetail(), clash.getDetail().contains("狗"));
        assertEquals(detail.mItemDataMap.size(), detail.bottomContainer.getChildCount());
        // a one-person matter shows neither marriage button
        assertEquals(View.GONE, detail.marryButton.getVisibility());

        AppStart.tap(detail.shareButton);
        Intent toShare = shadowOf(detailScreen).getNextStartedActivity();
        assertEquals(ZeriShareActivity.class.getName(), toShare.getComponent().getClassName());
        assertEquals("出行吉日", toShare.getStringExtra("ext_data_1"));
        Calendar shared = Calendar.getInstance();
        shared.setTimeInMillis(toShare.getLongExtra("ext_data_2", -1));
        assertEquals(2024, shared.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, shared.get(Calendar.MONTH));
        assertEquals(10, shared.get(Calendar.DAY_OF_MONTH));
        assertEquals(detail.score, toShare.getIntExtra("ext_data_3", -1));

        ZeriShareActivity shareScreen = AppStart.open(Robolectric.buildActivity(ZeriShareActivity.class, toShare));
        ZeriShareFragment share = (ZeriShareFragment) shareScreen.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        assertEquals("出 / 行 / 吉 / 日", share.shareView.titleView.getText().toString());
        assertEquals(10, share.almanacData.solarDay);
        assertEquals(detail.mItemDataMap.size(), share.detailMap.size());
        assertEquals(share.detailMap.size(), share.shareView.contentContainer.getChildCount());

        AppStart.tap(share.closeButton);
        assertTrue(shareScreen.isFinishing());
    }

    @Test
    public void detailWithoutADayCloses() {
        ZeriDetailActivity detailScreen = AppStart.open(Robolectric.buildActivity(ZeriDetailActivity.class,
                new Intent(app, ZeriDetailActivity.class)));
        assertTrue(detailScreen.isFinishing());
        assertFalse(detailScreen.isDestroyed());
    }
}
