package oms.mmc.fortunetelling.zalroren.activity.zalroren_gongping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import lingji.backend.PrayerStore;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.zalroren.activity.zalroren_main.ZalroRenMainActivity;
import oms.mmc.fortunetelling.zalroren.activity.zalroren_main.ZalroRenMainFragment;
import oms.mmc.fortunetelling.zalroren.activity.zalroren_mianhuai.ZalroRenMianHuaiActivity;
import oms.mmc.fortunetelling.zalroren.activity.zalroren_mianhuai.ZalroRenMianHuaiFragment;
import zalroren.ZalroRenDbHelper;

/**
 * Online worship as the router opens it (ACTION_ZAIXIANJIBAI) for a signed-in user: a person added
 * to the memorial hall opens the remembrance hall, whose 供品 button lists the back end's packages
 * three to a row; a package not bought offers to exchange points for it at its price, and one
 * bought with the user's points offers to use it; used for the person, its offerings stand on the
 * person's altar.
 */
@RunWith(RobolectricTestRunner.class)
public class ZalroRenTaoCanActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        BackendServer.ensureStarted().prayer().store().taoCans.clear();
        // online worship's database stays open for the process; the next test's app gets its own
        ZalroRenDbHelper.daoMaster = null;
        ZalroRenDbHelper.daoSession = null;
    }

    /** The memorial hall, with the person remembered there added through its 创建 button. */
    public static ZalroRenMainFragment hallWith(Activity home, String name) {
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_ZAIXIANJIBAI, "");
        ZalroRenMainActivity main = AppStart.open(Robolectric.buildActivity(ZalroRenMainActivity.class, shadowOf(home).getNextStartedActivity()));
        ZalroRenMainFragment list = (ZalroRenMainFragment) main.getSupportFragmentManager().findFragmentById(R.id.siniantang_contentFrame);
        AppStart.tap(main.findViewById(R.id.siniantang_create));
        list.createDialog.nameEdit.setText(name);
        AppStart.tap(list.createDialog.createButton);
        assertTrue(AppStart.await(() -> list.adapter.getItemCount() == 1));
        return list;
    }

    @Test
    public void thePackagesAreListedAndABoughtOneIsUsed() {
        Activity home = AppStart.home();
        // the test's own call: the account holds 80 points
        BackendStore.User account = BackendServer.ensureStarted().store().newUser();
        account.phone = "13800420091";
        PrayerStore prayer = BackendServer.ensureStarted().prayer().store();
        prayer.coins.put(account.id, 80);
        AppStart.signIn(account.phone);
        shadowOf(home).clearNextStartedActivities();
        prayer.addTaoCan(4291, "安康套餐", 50).content = "香、花、果";
        PrayerStore.TaoCan blessing = prayer.addTaoCan(4292, "祈福套餐", 80);
        blessing.content = "香、花、果";
        blessing.data = "[{\"productname\":\"香\",\"productid\":1},{\"productname\":\"花\",\"productid\":2}]";

        ZalroRenMainFragment list = hallWith(home, "奶奶");
        assertTrue(AppStart.await(() -> ZalroRenDbHelper.getInstance().queryAllTaoCan().size() == 2)); // the catalogue, loaded with the people
        int missId = list.adapter.missPersons.get(0).getMissid();
        list.listener.onMianHuaiClick("奶奶", missId);
        ZalroRenMianHuaiActivity hall = AppStart.open(Robolectric.buildActivity(ZalroRenMianHuaiActivity.class, shadowOf(list.getActivity()).getNextStartedActivity()));
        AppStart.tap(hall.findViewById(R.id.zalroren_mianhuai_gongping));
        Intent toPackages = shadowOf(hall).getNextStartedActivity();
        assertEquals(ZalroRenTaoCanActivity.class.getName(), toPackages.getComponent().getClassName());
        assertEquals(missId, toPackages.getIntExtra("missid", 0));

        ZalroRenTaoCanActivity screen = AppStart.open(Robolectric.buildActivity(ZalroRenTaoCanActivity.class, toPackages));
        shadowOf(Looper.getMainLooper()).idle();
        ZalroRenTaoCanFragment packages = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZalroRenTaoCanFragment) packages = (ZalroRenTaoCanFragment) f;
        }
        assertNotNull(packages);
        ListView rows = packages.listView;
        assertEquals(1, rows.getAdapter().getCount());
        // the row as the list lays it out in the window
        assertTrue(AppStart.await(() -> rows.getChildCount() > 0 && rows.getChildAt(0).getHeight() > 0));
        View row = rows.getChildAt(0);
        AppStart.tap(row.findViewById(R.id.zalroren_taocan_iv1));
        assertTrue(packages.buyTaoCanDialog.isShowing());
        assertEquals(screen.getString(R.string.zalroren_taocan_duihuan) + "(50" + screen.getString(R.string.zalroren_taocan_item_score) + ")",
                packages.buyTaoCanDialog.confirmButton.getText().toString());
        packages.buyTaoCanDialog.dismiss();

        // the 80 points buy 祈福套餐
        String userId = account.id;
        AppStart.tap(row.findViewById(R.id.zalroren_taocan_iv2));
        AppStart.tap(packages.buyTaoCanDialog.confirmButton);
        assertTrue(AppStart.await(() -> prayer.userTaoCans.get(userId).getOrDefault(4292, 0) == 1));
        ZalroRenTaoCanFragment shown = packages;
        assertTrue(AppStart.await(() -> ZalroRenDbHelper.getInstance().queryUserTaoCanById(4292).getSurplucount() == 1));
        assertTrue(AppStart.await(() -> rows.getChildCount() > 0 && rows.getChildAt(0).getHeight() > 0));
        View again = rows.getChildAt(0);
        AppStart.tap(again.findViewById(R.id.zalroren_taocan_iv2));
        assertTrue(shown.useTaoCanDialog.isShowing());
        assertEquals("祈福套餐", shown.useTaoCanDialog.titleText.getText().toString());
        assertEquals(screen.getString(R.string.zalroren_taocan_use), shown.useTaoCanDialog.confirmButton.getText().toString());

        // used for 奶奶: the package screen closes with it, and the altar shows its two offerings
        AppStart.tap(shown.useTaoCanDialog.confirmButton);
        assertTrue(AppStart.await(screen::isFinishing));
        assertEquals(4292, (int) prayer.missPersons.get(missId).packageId);
        shadowOf(hall).receiveResult(toPackages, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ZalroRenMianHuaiFragment altar = (ZalroRenMianHuaiFragment) hall.getSupportFragmentManager().findFragmentById(R.id.siniantang_contentFrame);
        assertTrue(AppStart.await(() -> altar.adapter.getItemCount() == 2));
    }
}
