package oms.mmc.fortunetelling.baselibrary.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Message;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.model.NewsInfo;

/**
 * The news banner: a show count within the list limits the pages and dots to it, a larger one shows
 * the whole list; the fake pager page folds onto the list (title and dot follow); with no news the
 * auto-scroll messages are dropped; with ten or more news a swipe goes on to the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class DrameVexNewsViewTest {


    private static List<NewsInfo> news(String... titles) {
        List<NewsInfo> list = new ArrayList<>();
        for (String t : titles) {
            NewsInfo info = new NewsInfo();
            info.setTitle(t);
            info.setPicLink("http://127.0.0.1:1/" + t + ".png");
            info.setLinkUrl("http://127.0.0.1:1/" + t);
            list.add(info);
        }
        return list;
    }

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void showCountLimitsPagesAndDots() {
        Activity activity = AppStart.open(Robolectric.buildActivity(Activity.class));
        DrameVexNewsView view = new DrameVexNewsView(activity);
        activity.setContentView(view);

        view.setNewsList(news("一", "二", "三"), 2);
        assertEquals(2, view.newsCount);
        assertEquals(2, view.newsList.size());
        assertEquals(2, view.pointsContainer.getChildCount());
        // starts at page 2 * 10, which folds onto the first item
        assertEquals(20, view.viewPager.getCurrentItem());
        assertEquals("一", view.titleView.getText().toString());

        AppStart.swipe(view.viewPager, -0.6f, 0); // on to the next page
        assertEquals(21, view.viewPager.getCurrentItem());
        assertEquals("二", view.titleView.getText().toString());
        assertEquals(1, view.adapter.getCorrectPosition(21));

        view.setNewsList(news("一", "二", "三"), 5);
        assertEquals(3, view.newsCount);
        assertEquals(3, view.pointsContainer.getChildCount());
        assertEquals(Arrays.asList("一", "二", "三").size(), view.newsList.size());
        view.onPause();
    }

    @Test
    public void tenOrMoreNewsSwipeOnToTheNextItem() {
        Activity activity = AppStart.open(Robolectric.buildActivity(Activity.class));
        DrameVexNewsView view = new DrameVexNewsView(activity);
        activity.setContentView(view);

        view.setNewsList(news("一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一"));
        assertEquals("一", view.titleView.getText().toString());
        AppStart.swipe(view.viewPager, -0.6f, 0); // on to the next page
        assertEquals("二", view.titleView.getText().toString());
        view.onPause();
    }

    @Test
    public void emptyBannerDropsAutoScroll() {
        Activity activity = AppStart.open(Robolectric.buildActivity(Activity.class));
        DrameVexNewsView view = new DrameVexNewsView(activity);
        assertEquals(0, view.adapter.getCount());
        assertEquals(-1, view.adapter.getCorrectPosition(5));
        assertFalse(view.handleMessage(Message.obtain(view.handler, 1)));

        view.setNewsList(news("一"));
        assertEquals(Integer.MAX_VALUE, view.adapter.getCount());
        assertTrue(view.handleMessage(Message.obtain(view.handler, 1)));
        assertTrue(view.pointsContainer.getChildAt(0) instanceof ImageView);
        view.onPause();
    }
}
