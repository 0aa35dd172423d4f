package oms.mmc.fortunetelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The old shell's share list (ForumShareActivity), opened as an Activity: a second after it
 * starts it reads the shares cached in "forum.share" and shows them without going to the
 * network. Each row names its poster by the post's account kind (the app's own account: its
 * user id; Weibo or QQ: the name given; other kinds: "灵机用户"), and a post of today shows
 * "今天 h:mm". Pulling the list down past its refresh header and letting go asks for a refresh;
 * within 15 s of the last load the screen only says to wait.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumShareActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static JSONObject share(int oid, String isWeibo, String userId, String name, long date) throws Exception {
        JSONObject jo = new JSONObject();
        jo.put("oid", oid);
        jo.put("isWeibo", isWeibo);
        jo.put("userId", userId);
        jo.put("name", name);
        jo.put("content", "share " + oid);
        jo.put("date", String.valueOf(date));
        jo.put("pluginName", "八字");
        jo.put("sex", "0");
        jo.put("imgUrl", "null");
        jo.put("packageName", "oms.mmc.fortunetelling");
        jo.put("commentCount", "3");
        return jo;
    }

    @Test
    public void showsTheCachedSharesWithTheirPostersAndTodaysTime() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis() / 1000L;
        SharedPreferences prefs = app.getSharedPreferences("forum.share", 0);
        prefs.edit()
                .putString("uncleaded", "cleaded")
                .putString("0", share(105, "0", "u-7", "ignored", now).toString())
                .putString("1", share(104, "1", "w-1", "微博名", now).toString())
                .putString("2", share(103, "5", "x-2", "other", now).toString())
                .commit();

        ForumShareActivity activity = AppStart.open(Robolectric.buildActivity(ForumShareActivity.class));
        ShareListView list = activity.findViewById(R.id.forumShare_list);
        assertEquals(View.GONE, list.getVisibility());

        for (int i = 0; i < 600 && activity.contentSlist.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(3, activity.contentSlist.size());
        assertEquals("u-7", activity.contentSlist.get(0).getUserNames());
        assertEquals("微博名", activity.contentSlist.get(1).getUserNames());
        assertEquals(activity.getString(R.string.dramevexUser), activity.contentSlist.get(2).getUserNames());
        assertTrue(activity.contentSlist.get(0).getTimeS().startsWith(activity.getString(R.string.labViewToday)));
        assertEquals(105, activity.biggestIndex);
        assertEquals(103, activity.smallIndex);
        assertEquals(View.VISIBLE, list.getVisibility());
        // the refresh header is the list's first row, above the three shares
        assertEquals(4, list.getAdapter().getCount());
    }

    @Test
    public void aShareOfThisDayLastYearShowsItsDateNotToday() throws Exception {
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        lastYear.set(Calendar.HOUR_OF_DAY, 9);
        lastYear.set(Calendar.MINUTE, 5);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("forum.share", 0).edit()
                .putString("uncleaded", "cleaded")
                .putString("0", share(107, "0", "u-8", "ignored", System.currentTimeMillis() / 1000L).toString())
                .putString("1", share(106, "0", "u-8", "ignored", lastYear.getTimeInMillis() / 1000L).toString())
                .commit();

        ForumShareActivity activity = AppStart.open(Robolectric.buildActivity(ForumShareActivity.class));
        for (int i = 0; i < 600 && activity.contentSlist.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        String date = (lastYear.get(Calendar.MONTH) + 1) + "月" + lastYear.get(Calendar.DAY_OF_MONTH) + "日9:05";
        assertTrue("the share of a year ago does not show " + date,
                AppStart.await(() -> AppStart.shown(activity.getWindow().getDecorView(), date) != null));
    }

    @Test
    public void aPullWithin15SecondsOfTheLastLoadOnlyAsksToWait() throws Exception {
        ForumShareActivity activity = AppStart.open(Robolectric.buildActivity(ForumShareActivity.class));
        ShareListView list = activity.findViewById(R.id.forumShare_list);
        Thread.sleep(1200); // the screen's first (cache) pass runs a second after it opens
        shadowOf(Looper.getMainLooper()).idle();
        activity.loadingTime = System.currentTimeMillis();

        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 900, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 900, 0));
        assertTrue(list.isRefreshing());

        String wait = activity.getString(R.string.daihuizaishuaxin);
        for (int i = 0; i < 600 && !wait.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(wait, ShadowToast.getTextOfLatestToast());
        assertTrue(!list.isRefreshing());
    }
}
