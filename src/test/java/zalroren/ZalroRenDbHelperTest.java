package zalroren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.zalroren.activity.zalroren_gongping.ZalroRenTaoCanActivityTest;
import oms.mmc.fortunetelling.zalroren.activity.zalroren_main.ZalroRenMainFragment;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenUserTaoCan;

/**
 * Online worship's local store as the memorial hall fills it: the uses left of each bought package
 * (none for a package never bought; the back end's list, one row a package), and the remembered
 * people by the back end's id.
 */
@RunWith(RobolectricTestRunner.class)
public class ZalroRenDbHelperTest {

    @After
    public void tearDown() {
        AppStart.close();
        new ZalroRenTaoCanActivityTest().tearDown();
    }

    @Test
    public void aPackageNeverBoughtHasNoUsesLeft() {
        ZalroRenUserTaoCan none = ZalroRenDbHelper.getInstance().queryUserTaoCanById(3);

        assertEquals(0, (int) none.getSurplucount());
        assertEquals(3, (int) none.getPackageid());
        assertNull(none.getId());
    }

    @Test
    public void theBoughtPackagesAndThePeopleComeFromTheBackEndOneRowEach() {
        Activity home = AppStart.home();
        // the test's own call: the account bought package 3 (five uses left) and package 4 (one)
        BackendStore.User account = BackendServer.ensureStarted().store().newUser();
        account.phone = "13800420111";
        BackendServer.ensureStarted().prayer().store().userTaoCans.put(account.id, new java.util.concurrent.ConcurrentHashMap<>(Map.of(3, 5, 4, 1)));
        AppStart.signIn(account.phone);
        shadowOf(home).clearNextStartedActivities();

        ZalroRenMainFragment list = ZalroRenTaoCanActivityTest.hallWith(home, "外婆");
        ZalroRenDbHelper helper = ZalroRenDbHelper.getInstance();
        assertTrue(AppStart.await(() -> helper.queryUserTaoCanById(3).getSurplucount() == 5));
        assertEquals(1, (int) helper.queryUserTaoCanById(4).getSurplucount());
        assertEquals(2, ZalroRenDbHelper.getDaoSession().getZalroRenUserTaoCanDao().count());
        int missId = list.adapter.missPersons.get(0).getMissid();
        assertEquals("外婆", helper.queryMissPersonByMissId(missId).getName());
    }
}
