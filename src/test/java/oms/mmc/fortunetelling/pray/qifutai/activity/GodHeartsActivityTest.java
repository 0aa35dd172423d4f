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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.dramevex.ModuleRouter;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;

/**
 * The older hall's 祈福之心 screen of one enshrined god (declared in the manifest, opened with the
 * god's row id): without a stored god it closes with its hint; with one, the task tab shows the
 * god's hearts and the wish and pray tasks by their state, and a wish opens the wish form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GodHeartsActivityTest.App.class)
public class GodHeartsActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    @Before
    public void setUp() {
        QifutaiDbUtil.daoMaster = null;
        QifutaiDbUtil.daoSession = null;
        QifutaiDbUtil.context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        QifutaiDbUtil.daoSession.getDatabase().close();
        QifutaiDbUtil.daoMaster = null;
        QifutaiDbUtil.daoSession = null;
    }

    private static Intent open(long id) {
        return new Intent(RuntimeEnvironment.getApplication(), GodHeartsActivity.class).putExtra("id", id);
    }

    @Test
    public void anUnknownGodClosesTheScreenWithItsHint() {
        GodHeartsActivity screen = Robolectric.buildActivity(GodHeartsActivity.class, open(404L)).create().get();
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.qifu_god_heart_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGodPrayedTodayWithoutAWishOffersTheWishTaskOnly() {
        UserGod god = new UserGod();
        god.setGodid(23);
        god.setHearts(30);
        god.setWishid(0);
        god.setUpdate_time(System.currentTimeMillis() / 1000);
        long rowId = QifutaiDbUtil.getDaoSession().getUserGodDao().insert(god);

        GodHeartsActivity screen = Robolectric.buildActivity(GodHeartsActivity.class, open(rowId)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertEquals(2, screen.pager.getAdapter().getCount());

        TextView hearts = screen.findViewById(R.id.qifu_god_heart_tv);
        assertEquals(screen.getString(R.string.qifu_god_hearts) + "30", hearts.getText().toString());
        Button wish = screen.findViewById(R.id.qifu_wish_btn);
        Button pray = screen.findViewById(R.id.qifu_pray_btn);
        assertEquals(screen.getString(R.string.qifu_go_make_wish), wish.getText().toString());
        assertEquals(screen.getString(R.string.qifu_had_prayed), pray.getText().toString());

        wish.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MakeWishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(23, next.getIntExtra("godId", -1));
        assertEquals(rowId, next.getLongExtra("usergodId", -1));
    }
}
