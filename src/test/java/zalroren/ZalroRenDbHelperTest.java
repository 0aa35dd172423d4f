package zalroren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.zalroren.dao.ZalroRenMissPerson;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenUserTaoCan;

/**
 * Online worship's local store: the uses left of each bought package, and the remembered people.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZalroRenDbHelperTest {

    private ZalroRenDbHelper helper;

    @Before
    public void setUp() {
        ZalroRenDbHelper.daoMaster = null;
        ZalroRenDbHelper.daoSession = null;
        ZalroRenDbHelper.getDaoMaster(RuntimeEnvironment.getApplication());
        helper = ZalroRenDbHelper.getInstance();
    }

    @After
    public void tearDown() {
        ZalroRenDbHelper.getDaoSession().getDatabase().close();
        ZalroRenDbHelper.daoMaster = null;
        ZalroRenDbHelper.daoSession = null;
    }

    private static ZalroRenUserTaoCan bought(int packageId, int left) {
        ZalroRenUserTaoCan t = new ZalroRenUserTaoCan();
        t.setPackageid(packageId);
        t.setSurplucount(left);
        return t;
    }

    @Test
    public void aPackageNeverBoughtHasNoUsesLeft() {
        ZalroRenUserTaoCan none = helper.queryUserTaoCanById(3);

        assertEquals(0, (int) none.getSurplucount());
        assertEquals(3, (int) none.getPackageid());
        assertNull(none.getId());
    }

    @Test
    public void buyingAgainUpdatesThePackagesCountInsteadOfAddingARow() {
        helper.modifyUserTaoCan(bought(3, 2));
        helper.modifyUserTaoCan(bought(3, 5));
        helper.modifyUserTaoCan(bought(4, 1));

        assertEquals(5, (int) helper.queryUserTaoCanById(3).getSurplucount());
        assertEquals(1, (int) helper.queryUserTaoCanById(4).getSurplucount());
        assertEquals(2, ZalroRenDbHelper.getDaoSession().getZalroRenUserTaoCanDao().count());
    }

    @Test
    public void aRememberedPersonIsFoundByTheServersId() {
        ZalroRenMissPerson p = new ZalroRenMissPerson();
        p.setMissid(77);
        p.setName("外婆");
        p.setPackageid(0);
        p.setSurplustime(0L);
        helper.insertMissPerson(p);

        assertEquals("外婆", helper.queryMissPersonByMissId(77).getName());
        helper.deleteMissPerson(77);
        assertNull(helper.queryMissPersonByMissId(77));
    }
}
