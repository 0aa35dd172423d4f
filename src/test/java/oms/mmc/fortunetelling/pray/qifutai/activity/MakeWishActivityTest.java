package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import lingji.backend.BackendServer;
import lingji.backend.PrayerStore;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter;
import oms.mmc.fortunetelling.pray.qifutai.vm.BuddhaVM;
import oms.mmc.util.DebouncedClickListener;

/**
 * 许愿 for a god the user enshrined in the hall: the god's wish mark opens the wish form; an empty
 * name is refused before anything is asked; a confirmed wish is the user's on the back end, and
 * the same mark then opens my wishes, which lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeWishActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        new BuddhaActivityTest().tearDown();
    }

    private static BuddhaActivity hallWithAGod(String phone) {
        Activity home = AppStart.home();
        AppStart.signIn(phone);
        BackendServer.ensureStarted().prayer().store().addGod(4211, "观音菩萨", 1);
        BuddhaActivity hall = BuddhaActivityTest.openHall(home, "");
        BuddhaActivityTest.pagesOf(hall, 0);
        BuddhaActivityTest.enshrine(hall, "观音菩萨");
        BuddhaActivityTest.pagesOf(hall, 2);
        return hall;
    }

    /** The wish mark on the god's page of the hall. */
    private static android.widget.ImageView wishMark(BuddhaActivity hall) {
        RecyclerView pages = (RecyclerView) ((ViewPager2) hall.findViewById(R.id.vVP2Buddha)).getChildAt(0);
        return ((BuddhaAdapter.Holder) pages.findViewHolderForAdapterPosition(0)).getBinding().vACIVWish;
    }

    private static ShadowActivity.IntentForResult tapWishMark(BuddhaActivity hall) {
        shadowOf(hall).clearNextStartedActivities();
        AppStart.tap(wishMark(hall));
        return shadowOf(hall).getNextStartedActivityForResult();
    }

    @Test
    public void aWishMadeBeforeTheGodIsListedInMyWishes() throws Exception {
        BuddhaActivity hall = hallWithAGod("13800420011");
        ShadowActivity.IntentForResult toForm = tapWishMark(hall);
        MakeWishActivity form = AppStart.open(Robolectric.buildActivity(MakeWishActivity.class, toForm.intent));
        assertEquals(form.getString(R.string.qifu_wish_text23, "观音菩萨"), form.godNameText.getText().toString());
        AppStart.type(form.contentEdit, "家人平安");
        AppStart.type(form.wishEdit, "张三");
        AppStart.tap(form.findViewById(R.id.oms_mmc_top_right_btn));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.xuyuan_confirm_button));
        String made = form.getString(R.string.qifu_wish_go_success);
        assertTrue(AppStart.await(() -> made.equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        PrayerStore prayer = BackendServer.ensureStarted().prayer().store();
        assertTrue(prayer.wishes.values().stream().anyMatch(w -> "家人平安".equals(w.content) && "张三".equals(w.userName)));
        // the promo after a wish closes, and so does the form
        Dialog promo = ShadowDialog.getLatestDialog();
        promo.dismiss();
        assertTrue(AppStart.await(form::isFinishing));
        shadowOf(hall).receiveResult(toForm.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // the hall has taken the wish in (a wait: its blinking mark shows the still belt between blinks as well)
        BuddhaVM vm = new ViewModelProvider(hall).get(BuddhaVM.class);
        assertTrue(AppStart.await(() -> !vm.getMBuddhaList().getValue().get(0).isNeedWish()));

        Thread.sleep(DebouncedClickListener.MIN_CLICK_DELAY_TIME + 50); // the wish mark takes one tap in each 300 ms (wall clock)
        ShadowActivity.IntentForResult toMine = tapWishMark(hall);
        assertEquals(MyWishActivity.class.getName(), toMine.intent.getComponent().getClassName());
        MyWishActivity mine = AppStart.open(Robolectric.buildActivity(MyWishActivity.class, toMine.intent));
        // its tabs come 50 ms after it opens, and the list asks the back end 300 ms after that
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // the list shows the wish made
        assertTrue(AppStart.await(() -> {
            ListView list = mine.findViewById(R.id.qifu_mywish_list);
            return list != null && AppStart.shown(list, "家人平安") != null;
        }));
    }

    @Test
    public void aWishWithoutTheWishersNameIsRefusedBeforeAnythingIsAsked() {
        BuddhaActivity hall = hallWithAGod("13800420012");
        MakeWishActivity form = AppStart.open(Robolectric.buildActivity(MakeWishActivity.class, tapWishMark(hall).intent));
        Dialog before = ShadowDialog.getLatestDialog();
        AppStart.type(form.contentEdit, "家人平安");
        AppStart.type(form.wishEdit, "   ");
        AppStart.tap(form.findViewById(R.id.oms_mmc_top_right_btn));

        assertEquals(form.getString(R.string.qifu_addwish_noempty), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    @Test
    public void theLoadingDialogClosesOnceTheWishIsMade() {
        BuddhaActivity hall = hallWithAGod("13800420013");
        MakeWishActivity form = AppStart.open(Robolectric.buildActivity(MakeWishActivity.class, tapWishMark(hall).intent));
        AppStart.type(form.contentEdit, "家人平安");
        AppStart.type(form.wishEdit, "张三");
        AppStart.tap(form.findViewById(R.id.oms_mmc_top_right_btn));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.xuyuan_confirm_button));
        String made = form.getString(R.string.qifu_wish_go_success);
        assertTrue(AppStart.await(() -> made.equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertFalse(form.loadingDialog.isShowing());
    }
}
