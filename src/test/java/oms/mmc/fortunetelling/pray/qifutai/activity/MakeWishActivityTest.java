package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.dramevex.ModuleRouter;
import lingji.backend.BackendServer;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.util.QifuNavigator;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;

/**
 * 许愿 for an enshrined god, opened with the intent QifuNavigator builds: an empty wish or an empty
 * name is refused before anything is asked; a confirmed wish is kept only once the server
 * confirms it, so when the request fails the god keeps no wish and nothing is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MakeWishActivityTest.App.class)
public class MakeWishActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    @Before
    public void setUp() {
        BackendServer.ensureStarted();
        QifutaiDbUtil.daoMaster = null;
        QifutaiDbUtil.daoSession = null;
        QifutaiDbUtil.context = RuntimeEnvironment.getApplication();
        QifutaiDbUtil.saveGodList(Collections.singletonList(new God(7, "观音菩萨", "佛教", "", "", "", 2, 1)));
        UserGod enshrined = new UserGod();
        enshrined.setId(41L);
        enshrined.setGodid(7);
        enshrined.setWishid(0);
        enshrined.setIs_init(1);
        QifutaiDbUtil.saveUserGod(enshrined);
    }

    @After
    public void tearDown() {
        if (QifutaiDbUtil.daoSession != null) QifutaiDbUtil.daoSession.getDatabase().close();
        QifutaiDbUtil.daoMaster = null;
        QifutaiDbUtil.daoSession = null;
    }

    private static MakeWishActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        return Robolectric.buildActivity(MakeWishActivity.class, QifuNavigator.getMarkIntent(from, 7, 41L)).setup().get();
    }

    private static Button submit(MakeWishActivity screen) {
        return screen.findViewById(R.id.oms_mmc_top_right_btn);
    }

    @Test
    public void aWishWithoutTheWishersNameIsRefusedBeforeAnythingIsAsked() {
        MakeWishActivity screen = open();
        assertEquals(screen.getString(R.string.qifu_wish_text23, "观音菩萨"), screen.godNameText.getText().toString());

        screen.contentEdit.setText("家人平安");
        screen.wishEdit.setText("   ");
        submit(screen).performClick();

        assertEquals(screen.getString(R.string.qifu_addwish_noempty), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aConfirmedWishTheServerNeverConfirmedIsNotKept() throws Exception {
        MakeWishActivity screen = open();
        screen.contentEdit.setText("家人平安");
        screen.wishEdit.setText("张三");
        submit(screen).performClick();

        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(R.id.xuyuan_confirm_button).performClick();
        assertTrue(screen.loadingDialog.isShowing());
        for (int i = 0; i < 200 && screen.loadingDialog.isShowing(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }

        assertFalse(screen.loadingDialog.isShowing());
        assertFalse(screen.isFinishing());
        assertTrue(QifutaiDbUtil.queryAllUserWish().isEmpty());
        UserGod god = QifutaiDbUtil.queryUserGodById(41L);
        assertEquals(0, (int) god.getWishid());
        assertEquals(1, (int) god.getIs_init());
    }
}
