package oms.mmc.fortunetelling.zalroren.activity.zalroren_gongping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dramevex.ModuleRouter;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.zalroren.activity.zalroren_mianhuai.ZalroRenMianHuaiActivity;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenTaoCan;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenUserTaoCan;
import zalroren.ZalroRenDbHelper;

/**
 * The offering packages of a remembrance hall, opened from the hall's 供品 button: the stored
 * packages three to a row; a package with uses left offers to use it, one with none left offers
 * to exchange points for it at its price.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZalroRenTaoCanActivityTest.App.class)
public class ZalroRenTaoCanActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        ZalroRenDbHelper.daoMaster = null;
        ZalroRenDbHelper.daoSession = null;
        ZalroRenDbHelper.getDaoMaster(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        ZalroRenDbHelper.getDaoSession().getDatabase().close();
        ZalroRenDbHelper.daoMaster = null;
        ZalroRenDbHelper.daoSession = null;
    }

    private static ZalroRenTaoCan pack(int id, String name, int price) {
        return new ZalroRenTaoCan(null, id, name, "", price, 3, 1, name + "：香、花、果", "[]");
    }

    @Test
    public void anOwnedPackageIsUsedAndAnotherIsExchangedForPoints() {
        ZalroRenDbHelper.getInstance().insertTaoCan(pack(3, "安康套餐", 50));
        ZalroRenDbHelper.getInstance().insertTaoCan(pack(4, "祈福套餐", 80));
        ZalroRenUserTaoCan owned = new ZalroRenUserTaoCan();
        owned.setPackageid(4);
        owned.setSurplucount(2);
        ZalroRenDbHelper.getInstance().insertUserTaoCan(owned);

        Intent toHall = new Intent(RuntimeEnvironment.getApplication(), ZalroRenMianHuaiActivity.class)
                .putExtra("wish_name", "奶奶").putExtra("missid", 7);
        ZalroRenMianHuaiActivity hall = Robolectric.buildActivity(ZalroRenMianHuaiActivity.class, toHall).setup().get();
        hall.findViewById(R.id.zalroren_mianhuai_gongping).performClick();
        Intent toPackages = shadowOf(hall).getNextStartedActivity();
        assertEquals(ZalroRenTaoCanActivity.class.getName(), toPackages.getComponent().getClassName());
        assertEquals(7, toPackages.getIntExtra("missid", 0));

        ZalroRenTaoCanActivity screen = Robolectric.buildActivity(ZalroRenTaoCanActivity.class, toPackages).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ZalroRenTaoCanFragment packages = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZalroRenTaoCanFragment) packages = (ZalroRenTaoCanFragment) f;
        }
        assertNotNull(packages);
        assertEquals(7, packages.missId);
        ListView list = packages.listView;
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, new FrameLayout(screen));

        row.findViewById(R.id.zalroren_taocan_iv1).performClick();
        assertTrue(packages.buyTaoCanDialog.isShowing());
        assertEquals(screen.getString(R.string.zalroren_taocan_duihuan) + "(50" + screen.getString(R.string.zalroren_taocan_item_score) + ")",
                packages.buyTaoCanDialog.confirmButton.getText().toString());

        row.findViewById(R.id.zalroren_taocan_iv2).performClick();
        assertTrue(packages.useTaoCanDialog.isShowing());
        assertEquals("祈福套餐", packages.useTaoCanDialog.titleText.getText().toString());
        assertEquals(screen.getString(R.string.zalroren_taocan_use), packages.useTaoCanDialog.confirmButton.getText().toString());
    }
}
