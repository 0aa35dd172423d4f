package oms.mmc.mine.oldgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.wish.main.WishViewModel;

/**
 * The old users' gift as the prayer page opens it for a signed-in user (WishViewModel item 11):
 * the claim is refused until the permission pages have been visited twice (the notice permission
 * alone is on under Robolectric); then the server grants it once, and a claim the server has
 * already granted today counts as claimed.
 */
@RunWith(RobolectricTestRunner.class)
public class MineOldGiftActivityTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void claimsOnceAfterThePermissionPagesAndHonoursTheServersRefusal() throws Exception {
        BackendStore store = BackendServer.ensureStarted().store();
        FragmentActivity prayer = AppStart.home();
        AppStart.signIn("13800138449");
        BackendStore.User user = store.findUser("13800138449");

        // WishFragment, whose item 11 opens the gift, is created by no screen: its view model's call stands for it
        WishViewModel wish = new WishViewModel();
        wish.setActivity(prayer);
        wish.goUI(11);
        Intent intent = shadowOf(prayer).getNextStartedActivity();
        assertEquals(MineOldGiftActivity.class.getName(), intent.getComponent().getClassName());
        MineOldGiftActivity screen = AppStart.open(Robolectric.buildActivity(MineOldGiftActivity.class, intent));
        app.databinding.MineOldGiftBinding2 page = (app.databinding.MineOldGiftBinding2) screen.getViewBinding();
        String go = screen.getString(R.string.lj_plug_mine_go_get), got = screen.getString(R.string.lj_plug_mine_is_get);
        assertNotNull(AppStart.shown(page.tvGet, go));

        AppStart.tap(page.tvGet); // 去领取
        assertEquals(screen.getString(R.string.lj_plug_mine_hint_permission_is_open), ShadowToast.getTextOfLatestToast());
        assertFalse(store.welfareClaims.stream().anyMatch(c -> c.startsWith(user.id + ":")));

        // the notice permission is on (已开启): the background permission's 去开启 visits its settings, twice
        AppStart.tap(page.tvBgOut);
        AppStart.tap(page.tvBgOut);
        AppStart.tap(page.tvGet);
        await(() -> AppStart.shown(page.tvGet, got) != null);
        assertNotNull(AppStart.shown(page.tvGet, got));
        assertTrue(store.welfareClaims.stream().anyMatch(c -> c.startsWith(user.id + ":")));

        // the same claim from another install (none of this install's records of today's visits and claim): the
        // server has granted it today already
        String today = MsgHandler.getMsgHandler().getUserId() + oms.mmc.fortunetelling.baselibrary.util.DateUtil.getStringDateShort();
        oms.mmc.fortunetelling.baselibrary.util.MmkvStore.INSTANCE.removeKey("kv_lj_plug_mine_today_is_get_old_gift" + today);
        oms.mmc.fortunetelling.baselibrary.util.MmkvStore.INSTANCE.removeKey("kv_lj_plug_mine_today_old_gift_check_count" + today);
        MineOldGiftActivity again = AppStart.open(Robolectric.buildActivity(MineOldGiftActivity.class, intent));
        app.databinding.MineOldGiftBinding2 other = (app.databinding.MineOldGiftBinding2) again.getViewBinding();
        assertNotNull(AppStart.shown(other.tvGet, go));
        AppStart.tap(other.tvBgOut);
        AppStart.tap(other.tvBgOut);
        ShadowToast.reset();
        AppStart.tap(other.tvGet);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        await(() -> AppStart.shown(other.tvGet, got) != null);
        assertNotNull(AppStart.shown(other.tvGet, got));
        assertEquals(1, store.welfareClaims.stream().filter(c -> c.startsWith(user.id + ":")).count());
    }

    @After
    public void tearDown() {
        AppStart.close();
        MsgHandler.getMsgHandler().quit(RuntimeEnvironment.getApplication());
    }
}
