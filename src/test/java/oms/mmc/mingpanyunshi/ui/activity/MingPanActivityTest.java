package oms.mmc.mingpanyunshi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.login.MsgHandler;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.mingpanyunshi.R;
import oms.mmc.mingpanyunshi.bean.MingPan;
import oms.mmc.mingpanyunshi.ui.fragment.MingPanFragment;
import oms.mmc.mingpanyunshi.util.UIHelper;

/**
 * The natal chart screen as its module opens it (UIHelper.showMingPan): it starts on the chart
 * page; the floating button switches to the fortune page and back, with the title and the
 * button's text following; a signed-in user's chart answer shows one card a part it holds, with
 * the divider and the ad always there.
 */
@RunWith(RobolectricTestRunner.class)
public class MingPanActivityTest {


    /** A chart answer with the user, the chart's master and the four parts. */
    private static final String CHART = "{\"code\":0,"
            + "\"self\":{\"gender\":\"male\",\"name\":\"小明\",\"solar\":\"1990-05-06 08:00\",\"lunar\":\"庚午年四月十二\","
            + "\"sheng_xiao\":\"马\",\"xi_yong_shen\":\"木\",\"xi_yong_shen_type\":\"wood\",\"xu_age\":37},"
            + "\"ming_zhu\":{\"te_dian\":{\"name\":\"聪慧\",\"dec\":[\"好学\",\"机敏\"]},"
            + "\"xi_yong_shen\":{\"name\":\"喜用神\",\"xi_yong_shen\":\"木\",\"dec\":\"宜亲近草木\"}},"
            + "\"zong_yun\":{\"score\":80,\"title\":\"总运\",\"sub_title\":\"稳中有进\",\"tag\":\"吉\",\"dec\":[{\"name\":\"一\",\"dec\":\"顺\"}]},"
            + "\"cai_yun\":{\"score\":70,\"level\":\"B\",\"tag\":\"平\",\"dec\":\"守成\"},"
            + "\"ai_qing\":{\"score\":75,\"level\":\"B\",\"tag\":\"平\",\"dec\":\"随缘\"},"
            + "\"shi_ye\":{\"score\":85,\"level\":\"A\",\"tag\":\"吉\",\"dec\":\"进取\"}}";

    @After
    public void signOut() {
        AppStart.close();
        MsgHandler.getMsgHandler().quit(RuntimeEnvironment.getApplication());
    }

    private static MingPanActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.showMingPan(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MingPanActivity.class.getName(), intent.getComponent().getClassName());
        MingPanActivity activity = AppStart.open(Robolectric.buildActivity(MingPanActivity.class, intent));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A user's tap on the floating button, whose drag layer takes the touch: only where the button is on the screen. */
    private static void tap(View view) {
        assertTrue("a user can't tap " + view + ": not shown in the window with a size", AppStart.onScreen(view));
        View layer = (View) view.getParent();
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        layer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's double tap on a view, through its window: two taps 100 ms apart at its centre. */
    private static void doubleTap(View view) {
        assertTrue("a user can't tap " + view + ": not shown in the window with a size", AppStart.onScreen(view));
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        for (int i = 0; i < 2; i++) {
            long now = SystemClock.uptimeMillis();
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY(), 0));
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY(), 0));
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void floatingButtonSwitchesBetweenChartAndFortune() {
        MingPanActivity activity = open();
        TextView title = activity.getTopBarView().getTopTextView();
        TextView button = activity.findViewById(R.id.can_drag_content);
        assertEquals(0, activity.getCurrentPagerIndex());
        assertEquals("我的命盘", title.getText().toString());
        assertEquals("运势分析", button.getText().toString());

        tap(button);
        assertEquals(1, activity.getCurrentPagerIndex());
        assertEquals("今日运势", title.getText().toString());
        assertEquals("命盘分析", button.getText().toString());

        tap(button);
        assertEquals(0, activity.getCurrentPagerIndex());
        assertEquals("我的命盘", title.getText().toString());
    }

    /** Turned (recreated from its saved state), the screen still has its floating button, and it still switches. */
    @Test
    public void floatingButtonStaysWhenTheScreenIsRecreated() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.showMingPan(host);
        ActivityController<MingPanActivity> screen = Robolectric.buildActivity(MingPanActivity.class, shadowOf(host).getNextStartedActivity());
        AppStart.open(screen);
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MingPanActivity activity = screen.get();
        TextView button = activity.findViewById(R.id.can_drag_content);
        assertNotNull(button);
        tap(button);
        assertEquals(1, activity.getCurrentPagerIndex());
        assertEquals("今日运势", activity.getTopBarView().getTopTextView().getText().toString());
    }

    /**
     * Turned, the screen shares the chart a signed-in user sees: the share button reaches the chart page the pager
     * shows (the stand-in share SDK shares nothing, so the tap's end is all there is to see).
     */
    @Test
    public void chartShareWorksWhenTheScreenIsRecreated() throws Exception {
        AppStart.home();
        AppStart.signIn("13800138433");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.showMingPan(host);
        ActivityController<MingPanActivity> screen = Robolectric.buildActivity(MingPanActivity.class, shadowOf(host).getNextStartedActivity());
        AppStart.open(screen);
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MingPanActivity activity = screen.get();
        AppStart.tap(activity.getTopBarView().getRightButton());
        assertEquals(0, activity.getCurrentPagerIndex());
    }

    /** Signed out, the chart asks for nothing, so no loading circle stays over it. */
    @Test
    public void signedOutChartShowsNoLoadingCircle() {
        MingPanActivity activity = open();
        View loading = activity.findViewById(R.id.loading_circle_iv);
        assertTrue(loading == null || !AppStart.onScreen(loading));
    }

    /** A double tap on the top bar of the fortune page before its answer has come leaves the page as it is. */
    @Test
    public void doubleTapOnFortunePageBeforeItsAnswer() {
        MingPanActivity activity = open();
        tap(activity.findViewById(R.id.can_drag_content));
        doubleTap(activity.getTopBarView().getTopTextView());
        assertEquals(1, activity.getCurrentPagerIndex());
        assertEquals("今日运势", activity.getTopBarView().getTopTextView().getText().toString());
    }

    @Test
    public void chartAnswerShowsOneCardPerPart() throws Exception {
        AppStart.home();
        AppStart.signIn("13800138433");
        MingPanActivity activity = open();
        MingPanFragment chart = (MingPanFragment) activity.adapter.findPagerByName(MingPanFragment.class.getSimpleName());
        assertNotNull(chart);

        MingPan full = new Gson().fromJson(CHART, MingPan.class);
        chart.onApiSuccess(full, "getMingPan");
        shadowOf(Looper.getMainLooper()).idle();
        // divider, profile, the four parts, ad
        assertEquals(7, chart.getRecyclerViewAdapter().getItemCount());

        MingPan partial = new MingPan();
        partial.setZong_yun(full.getZong_yun());
        partial.setSelf(full.getSelf());
        chart.onApiSuccess(partial, "getMingPan");
        shadowOf(Looper.getMainLooper()).idle();
        // no ming_zhu: no profile card; divider, the one part, ad
        assertEquals(3, chart.getRecyclerViewAdapter().getItemCount());
    }

    /** Signed out (no local user), a chart answer still shows its profile card with the chart's name. */
    @Test
    public void aSignedOutChartAnswerShowsItsProfile() {
        MingPanActivity activity = open();
        MingPanFragment chart = (MingPanFragment) activity.adapter.findPagerByName(MingPanFragment.class.getSimpleName());
        chart.onApiSuccess(new Gson().fromJson(CHART, MingPan.class), "getMingPan");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AppStart.shown(chart.requireView(), "小明"));
    }
}
