package oms.mmc.aldalor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import aldalor.ui.MyWishAdapter;
import app.elvevex.cache.WishNavigator;
import app.wish.PlateLevel;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;
import lingji.backend.BackendServer;
import lingji.backend.PrayerStore;
import oms.mmc.aldalor.R;
import oms.mmc.aldalor.bean.ListBean;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;

/**
 * 我的愿望 of the wish tree as the router opens it ("102" on the wish action) for a signed-in user:
 * a wish hung on today's free plate through the wish form is the user's on the back end, listed
 * with the manage button; a pull reloads the first page, which keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class WtMyWishActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        BackendServer.ensureStarted().prayer().store().plates.clear();
        BackendServer.ensureStarted().prayer().store().treeWishes.clear();
    }

    /** Hangs a wish on the catalogue's plate through the wish form, as a chosen free plate opens it. */
    public static void hangOnAFreePlate(Activity from, String name, String content) {
        BackendServer.ensureStarted().prayer().store().addPlate(4261, "事业", "0");
        ElveVexTypeWrapper plate = new ElveVexTypeWrapper();
        plate.setWishId(4261);
        plate.setTitle("事业");
        plate.setLevel(PlateLevel.freeLevel);
        WishNavigator.showWriteWishContent(from, plate, WriteWishInfoActivity.TYPE_PAY_WRITE, null);
        WriteWishInfoActivity form = AppStart.open(Robolectric.buildActivity(WriteWishInfoActivity.class, shadowOf(from).getNextStartedActivity()));
        form.nameInput.setText(name);
        form.contentInput.setText(content);
        AppStart.tap(form.findViewById(R.id.oms_mmc_top_right_btn));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertTrue(AppStart.await(form::isFinishing));
    }

    @Test
    public void aWishHungOnTheFreePlateIsListedInMyWishes() throws Exception {
        Activity home = AppStart.home();
        AppStart.signIn("13800420061");
        hangOnAFreePlate(home, "李四", "升职加薪");

        shadowOf(home).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_XUYUANSHU, "102");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(WtMyWishActivity.class.getName(), intent.getComponent().getClassName());
        WtMyWishActivity mine = AppStart.open(Robolectric.buildActivity(WtMyWishActivity.class, intent));
        RecyclerView list = mine.findViewById(R.id.aldalor_mywish_rv);
        // the list comes by the refresh layout's autoRefresh and its animation: the looper's clock goes on
        assertTrue(AppStart.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        }));
        assertEquals(3, list.getAdapter().getItemCount()); // the wish, then blank cells to fill the row
        assertEquals(View.VISIBLE, mine.findViewById(R.id.vTvManage).getVisibility());
        ListBean first = (ListBean) ((MyWishAdapter) list.getAdapter()).getItem(0);
        assertEquals("李四", first.getWish_name());
        assertEquals("升职加薪", first.getWish_content());

        SmartRefreshLayout refresh = mine.findViewById(R.id.aldalor_mywish_trl);
        refresh.autoRefresh(0); // a pull
        assertTrue(AppStart.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return refresh.getState() == RefreshState.None;
        }));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("李四", ((ListBean) ((MyWishAdapter) list.getAdapter()).getItem(0)).getWish_name());
    }

    @Test
    public void aSecondPageLeavesOneBuyTileAfterTheLastWish() throws Exception {
        WtMyWishActivity mine = myWishesWithMoreWishes("13800420062", 20); // 21 are two pages of 20
        RecyclerView list = mine.findViewById(R.id.aldalor_mywish_rv);
        assertTrue(AppStart.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 21; // 20 wishes and the buy tile
        }));
        drawToTheEnd(mine, list, 21);
        assertEquals(24, list.getAdapter().getItemCount());
        list.scrollToPosition(23);
        ShadowLooper.idleMainLooper();
        // the last row: the buy tile right after the 21st wish, then two blank cells
        android.widget.TextView afterLast = list.getLayoutManager().findViewByPosition(21).findViewById(R.id.title);
        assertEquals(mine.getString(R.string.Wishingtree_ofme_tip3), afterLast.getText().toString());
        assertTrue(AppStart.onScreen(afterLast));
        assertEquals(View.INVISIBLE, list.getLayoutManager().findViewByPosition(22).findViewById(R.id.title).getVisibility());
    }

    /**
     * 我的愿望 as the router opens it for a signed-in user with a wish hung through the form and
     * {@code more} further hung wishes of theirs on the back end.
     */
    private static WtMyWishActivity myWishesWithMoreWishes(String phone, int more) {
        Activity home = AppStart.home();
        AppStart.signIn(phone);
        hangOnAFreePlate(home, "张三", "学业有成");
        PrayerStore store = BackendServer.ensureStarted().prayer().store();
        PrayerStore.TreeWish hung = store.treeWishes.values().stream().filter(w -> "学业有成".equals(w.content)).findFirst().get();
        for (int i = 0; i < more; i++) {
            PrayerStore.TreeWish w = new PrayerStore.TreeWish();
            w.listId = store.nextId();
            w.userId = hung.userId;
            w.plateId = hung.plateId;
            w.name = "张三";
            w.content = "心愿" + i;
            w.status = 1;
            w.createdAt = hung.createdAt;
            w.expiredAt = hung.expiredAt;
            store.treeWishes.put(w.listId, w);
        }
        shadowOf(home).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_XUYUANSHU, "102");
        return AppStart.open(Robolectric.buildActivity(WtMyWishActivity.class, shadowOf(home).getNextStartedActivity()));
    }

    /** The user draws the list up to its end and on, while it still shows {@code cells} cells. */
    private static void drawToTheEnd(WtMyWishActivity mine, RecyclerView list, int cells) {
        for (int i = 0; i < 10 && list.getAdapter().getItemCount() == cells; i++) {
            AppStart.pullUp(mine, list, list.getHeight() / 2);
            AppStart.await(() -> ((SmartRefreshLayout) mine.findViewById(R.id.aldalor_mywish_trl)).getState() == RefreshState.None);
        }
    }

    /** The return button's words on the wish at a grid position. */
    private static String returnButtonOf(RecyclerView list, int position) {
        return ((android.widget.TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void theReturnConfirmedReturnsTheWishTappedLastNotOneCancelledBefore() throws Exception {
        WtMyWishActivity mine = myWishesWithMoreWishes("13800420063", 1); // the newer wish first, then the form's
        RecyclerView list = mine.findViewById(R.id.aldalor_mywish_rv);
        assertTrue(AppStart.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 3;
        }));
        String returnIt = mine.getString(R.string.Wishingtree_ofme_tip2);
        String returned = mine.getString(R.string.Wishingtree_ofme_tip1);
        assertEquals(returnIt, returnButtonOf(list, 0));
        assertEquals(returnIt, returnButtonOf(list, 1));

        AppStart.tap(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.title)); // the first wish, then cancel
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        shadowOf(mine).clearNextStartedActivities();
        AppStart.tap(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.title)); // the second wish, then OK
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertTrue(AppStart.await(() -> shadowOf(mine).peekNextStartedActivity() != null)); // 还愿 opens
        assertEquals(WtBackWishActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        assertEquals(returnIt, returnButtonOf(list, 0));
        assertEquals(returned, returnButtonOf(list, 1));
        SmartRefreshLayout refresh = mine.findViewById(R.id.aldalor_mywish_trl);
        refresh.autoRefresh(0); // a pull shows the back end's list: only the second wish was returned
        assertTrue(AppStart.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return refresh.getState() == RefreshState.None;
        }));
        assertEquals(returnIt, returnButtonOf(list, 0));
        assertEquals(returned, returnButtonOf(list, 1));
    }

    @Test
    public void afterManageAndDoneTheNextPageStillLoads() throws Exception {
        WtMyWishActivity mine = myWishesWithMoreWishes("13800420064", 20);
        RecyclerView list = mine.findViewById(R.id.aldalor_mywish_rv);
        assertTrue(AppStart.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 21;
        }));
        AppStart.tap(mine.findViewById(R.id.vTvManage));
        AppStart.tap(mine.findViewById(R.id.aldalor_mywish_back)); // 完成
        assertEquals(mine.getString(R.string.aldalor_manage), ((android.widget.TextView) mine.findViewById(R.id.vTvManage)).getText().toString());
        drawToTheEnd(mine, list, 21);
        assertEquals(24, list.getAdapter().getItemCount()); // the 21st wish, the buy tile and a blank cell
    }
}
