package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lingji.backend.BackendServer;
import lingji.backend.PrayerStore;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The older hall's 祈福之心 screen of one enshrined god (declared in the manifest, opened with the
 * god's row id): without a stored god it closes with its hint; with one the user enshrined and prayed to
 * today, the task tab shows the god's hearts and the wish and pray tasks by their state, and a
 * wish opens the wish form.
 */
@RunWith(RobolectricTestRunner.class)
public class GodHeartsActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        new BuddhaActivityTest().tearDown();
    }

    private static Intent open(long id) {
        return new Intent(RuntimeEnvironment.getApplication(), GodHeartsActivity.class).putExtra("id", id);
    }

    @Test
    public void anUnknownGodClosesTheScreenWithItsHint() {
        GodHeartsActivity screen = AppStart.keep(Robolectric.buildActivity(GodHeartsActivity.class, open(404L)).create()).get();
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.qifu_god_heart_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGodPrayedTodayWithoutAWishOffersTheWishTaskOnly() {
        PrayerStore prayer = BackendServer.ensureStarted().prayer().store();
        prayer.addProp(4301, 1, "莲花", 0);
        prayer.addProp(4302, 2, "苹果", 0);
        prayer.addProp(4303, 3, "清香", 0);
        BuddhaActivity hall = BuddhaActivityTest.hallWithGod("13800420131", 23, "太上老君");
        UserGod god = BuddhaActivityTest.userGod(hall);
        // flower, fruit and incense: today's prayer is done
        BuddhaActivityTest.offer(hall, god, "{\"id\":4301,\"type\":\"1\",\"name\":\"莲花\",\"score\":0}");
        BuddhaActivityTest.offer(hall, god, "{\"id\":4302,\"type\":\"2\",\"name\":\"苹果\",\"score\":0}");
        BuddhaActivityTest.offer(hall, god, "{\"id\":4303,\"type\":\"3\",\"name\":\"清香\",\"score\":0}");
        long rowId = god.getId();

        GodHeartsActivity screen = AppStart.open(Robolectric.buildActivity(GodHeartsActivity.class, open(rowId)));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertEquals(2, screen.pager.getAdapter().getCount());

        // enshrining gave 10 hearts, the day's prayer 5 more
        TextView hearts = screen.findViewById(R.id.qifu_god_heart_tv);
        assertEquals(screen.getString(R.string.qifu_god_hearts) + "15", hearts.getText().toString());
        Button wish = screen.findViewById(R.id.qifu_wish_btn);
        Button pray = screen.findViewById(R.id.qifu_pray_btn);
        assertEquals(screen.getString(R.string.qifu_go_make_wish), wish.getText().toString());
        assertEquals(screen.getString(R.string.qifu_had_prayed), pray.getText().toString());

        shadowOf(screen).clearNextStartedActivities();
        AppStart.tap(wish);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MakeWishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(23, next.getIntExtra("godId", -1));
        assertEquals(rowId, next.getLongExtra("usergodId", -1));
    }
}
