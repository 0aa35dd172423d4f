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
}
