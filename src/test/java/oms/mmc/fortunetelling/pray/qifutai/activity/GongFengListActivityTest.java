package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lzy.okgo.db.CacheManager;
import com.velviria.callerel.activity.CbgChoiceActivity;
import com.velviria.callerel.activity.CbgMyGoodsActivity;
import com.velviria.callerel.ui.CbgHomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.db.ShengPinDao;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import lingji.backend.ChartStore;
import lingji.backend.PrayerStore;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter;
import oms.mmc.liba_md.MDMainActivity;

/**
 * 供奉 as a user does it: from 我的明灯 a lit lamp's 供奉, from my treasures a held good's 供奉, each opening the list
 * of the user's gods, where the chosen god takes it (the list then shows it with that god, and none with the other);
 * the altar of that god shows the lamp's and the good's pictures in 明灯 and 藏宝阁.
 */
@RunWith(RobolectricTestRunner.class)
public class GongFengListActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        new BuddhaActivityTest().tearDown();
        BackendStore store = BackendServer.ensureStarted().store();
        store.litLamps.remove("L4813");
        store.lamps.remove("4813");
        BackendServer.ensureStarted().charts().store().clear();
        CacheManager.getInstance().clear();
    }

    /** Enshrines the picker's god in the block item (of its first row), named name, through the hall's 请神 button. */
    private static void enshrine(BuddhaActivity hall, int item, String name) {
        shadowOf(hall).clearNextStartedActivities();
        AppStart.tap(hall.getViewBinding().vACTVBuddha);
        ShadowActivity.IntentForResult toPicker = shadowOf(hall).getNextStartedActivityForResult();
        GodListActivity picker = AppStart.open(Robolectric.buildActivity(GodListActivity.class, toPicker.intent));
        ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.MILLISECONDS); // it fills its tabs a moment after it opens
        View[] god = {null};
        assertTrue(AppStart.await(() -> (god[0] = picker.findViewById(item)) != null && AppStart.onScreen(god[0])));
        AppStart.tap(god[0]);
        assertEquals(name, ((TextView) picker.godIntroDialog.findViewById(R.id.qifu_intro_name_tv)).getText().toString());
        AppStart.tap(picker.godIntroDialog.findViewById(R.id.qifu_intro_add_tv));
        assertTrue(AppStart.await(picker::isFinishing));
        shadowOf(hall).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * The 供奉 list that from started, once its rows (the user's two gods) are laid out: the row at position, of god,
     * tapped; the success dialog names the god and is closed by its button. The list, its rows then refreshed.
     */
    private static RecyclerView offerTo(Activity from, int position, String god) {
        Intent[] toList = {null};
        assertTrue(AppStart.await(() -> (toList[0] = shadowOf(from).getNextStartedActivity()) != null));
        assertEquals(GongFengListActivity.class.getName(), toList[0].getComponent().getClassName());
        GongFengListActivity list = AppStart.open(Robolectric.buildActivity(GongFengListActivity.class, toList[0]));
        RecyclerView rows = list.findViewById(R.id.qifutai_gongfeng_list_rv);
        assertTrue("the list shows no gods", AppStart.await(() -> rows.getChildCount() == 2 && AppStart.onScreen(rows.getChildAt(1))));
        View row = rows.getChildAt(position);
        assertNotNull(AppStart.shown(row, "大仙：" + god));
        AppStart.tap(row);
        Dialog[] done = {null};
        assertTrue("no success dialog", AppStart.await(() -> (done[0] = ShadowDialog.getLatestDialog()) != null
                && done[0].isShowing() && done[0].findViewById(R.id.tv_know) != null));
        assertNotNull(AppStart.shown(done[0].getWindow().getDecorView(), "供奉" + god + "成功"));
        AppStart.tap(done[0].findViewById(R.id.tv_know));
        return rows;
    }

    /** Whether the picture shows its network art on the screen, not the layout's placeholder shape. */
    private static boolean art(ImageView picture) {
        return picture.getDrawable() != null && !(picture.getDrawable() instanceof android.graphics.drawable.GradientDrawable)
                && AppStart.onScreen(picture);
    }

    @Test
    public void aLampAndAGoodEnshrinedWithTheChosenGodShowWithTheirPicturesOnItsAltar() throws Exception {
        ShengPinDao.instance = null; // the shop's local store holds the database of an earlier test's application
        CacheManager.getInstance().clear();
        PrayerStore prayer = BackendServer.ensureStarted().prayer().store();
        prayer.addGod(4811, "观音菩萨", 1).sort = 0;
        prayer.addGod(4812, "财神", 1).sort = 1;
        BackendStore store = BackendServer.ensureStarted().store();
        store.addLamp("4813", "平安灯", 1).image = BuddhaActivityTest.picture(120, 240);
        ChartStore catalogue = BackendServer.ensureStarted().charts().store();
        catalogue.goodsTypes.put("money_luck", "金钱财运");
        ChartStore.Goods pixiu = catalogue.addGoods(4814, "貔貅", "money_luck");
        pixiu.payPoints.put(4815, new String[]{"30", "30"});
        pixiu.thumbPic = BuddhaActivityTest.picture(200, 200);
        AppStart.home();
        AppStart.signIn("13800481101");
        Activity home = AppStart.home(); // its start hands the shop the signed-in user's token
        String user = MsgHandler.getMsgHandler().getUserId();
        // the test's own calls, as an operator's server would once their orders are paid: the lamp burns, the good is held
        store.lightLamp("L4813", "4813", user, System.currentTimeMillis() + 10 * 86_400_000L);
        ChartStore.UserGoods held = catalogue.newUserGoods(user, 4814);
        held.status = "normal";
        held.expireTime = System.currentTimeMillis() / 1000 + 30 * 86400L;

        // the hall: the user enshrines both gods
        BuddhaActivity hall = BuddhaActivityTest.openHall(home, "");
        BuddhaActivityTest.pagesOf(hall, 0);
        enshrine(hall, R.id.qifu_god_item_1, "观音菩萨");
        assertEquals(2, BuddhaActivityTest.pagesOf(hall, 2).getAdapter().getItemCount());
        enshrine(hall, R.id.qifu_god_item_2, "财神");
        assertEquals(3, BuddhaActivityTest.pagesOf(hall, 3).getAdapter().getItemCount());

        // 我的明灯: the lamp's 供奉, to 财神; the list shows the lamp with 财神 only
        shadowOf(home).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_QIFUMINGDENG, "1###1");
        MDMainActivity lampHall = AppStart.open(Robolectric.buildActivity(MDMainActivity.class, shadowOf(home).getNextStartedActivity()));
        RecyclerView lamps = lampHall.myFragment.rootView.findViewById(oms.mmc.liba_md.R.id.recycleView);
        assertTrue("no lamp row", AppStart.await(() -> lamps.getChildCount() > 0 && AppStart.onScreen(lamps.getChildAt(0))));
        shadowOf(lampHall).clearNextStartedActivities();
        AppStart.tap(lamps.getChildAt(0).findViewById(oms.mmc.liba_md.R.id.qfmdMyLampItemGongfeng));
        RecyclerView gods = offerTo(lampHall, 1, "财神");
        assertTrue(AppStart.await(() -> AppStart.shown(gods.getChildAt(1), "平安灯") != null));
        assertNotNull(AppStart.shown(gods.getChildAt(0).findViewById(R.id.gongfeng_list_lamp_name_tv), "空缺"));

        // my treasures: the good's 供奉, to 财神
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_CALLEREL, "");
        CbgChoiceActivity shop = AppStart.open(Robolectric.buildActivity(CbgChoiceActivity.class, shadowOf(home).getNextStartedActivity()));
        CbgHomeFragment shopHome = (CbgHomeFragment) shop.getSupportFragmentManager().findFragmentById(com.velviria.callerel.R.id.cbd_home_ft);
        assertTrue(AppStart.await(() -> {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            return ShengPinDao.getInstance(RuntimeEnvironment.getApplication()).getShengPinPaysInfo().size() == 1;
        }));
        AppStart.tap(shopHome.topRightText);
        CbgMyGoodsActivity mine = AppStart.open(Robolectric.buildActivity(CbgMyGoodsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        app.goods.MyGoodsAdapter.MyGoodsViewHolder good = (app.goods.MyGoodsAdapter.MyGoodsViewHolder)
                mine.recyclerView.getChildViewHolder(oms.mmc.lib_im.ImStart.laidOutRow(mine.recyclerView, 0));
        shadowOf(mine).clearNextStartedActivities();
        AppStart.tap(good.gongFengButton);
        RecyclerView again = offerTo(mine, 1, "财神");
        assertTrue(AppStart.await(() -> AppStart.shown(again.getChildAt(1), "貔貅") != null));

        // the altar of 财神 shows the lamp in 明灯 and the good in 藏宝阁, with their pictures
        shadowOf(home).clearNextStartedActivities();
        BuddhaActivity altar = BuddhaActivityTest.openHall(home, "1###4812");
        ViewPager2 pager = BuddhaActivityTest.pagesOf(altar, 3);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        assertTrue(AppStart.await(() -> pages.findViewHolderForAdapterPosition(1) != null));
        app.databinding.BuddhaAdapterBinding chosen = ((BuddhaAdapter.Holder) pages.findViewHolderForAdapterPosition(1)).getBinding();
        assertTrue("the lamp's picture is not on the altar", AppStart.await(() -> art(chosen.vACIVLamp)));
        assertTrue("the good's picture is not on the altar", AppStart.await(() -> art(chosen.vACIVCbg)));
    }
}
