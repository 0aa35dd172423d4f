package oms.mmc.main.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.lzy.okgo.db.CacheManager;
import app.databinding.FragmentVipInterestsBinding;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.ui.activity.LjFragmentActivity;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.lib_im.ImStart;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The members' personal-report benefits as the router opens them (ACTION_VIP_GEXINGBAOGAO): the
 * entries of the server's "vip_gexing" slot, in their order, and none of the fun-report slot.
 */
@RunWith(RobolectricTestRunner.class)
public class VipInterestsFragmentTest {

    @Test
    public void listsThePersonalSlotsBenefits() {
        BackendStore store = BackendServer.ensureStarted().store();
        CacheManager.getInstance().clear();
        store.addResource("vip_gexing", "0", "流年报告", "lingji://liunian", 2).desc = "每年一份";
        store.addResource("vip_gexing", "0", "性格报告", "lingji://xingge", 1).desc = "看清自己";
        store.addResource("vip_quwei", "0", "趣味测试", "lingji://quwei", 1);

        FragmentActivity caller = AppStart.home();
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_VIP_GEXINGBAOGAO, "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(VipInterestsFragment.class, intent.getSerializableExtra("extra_key_data_fragment_class"));
        LjFragmentActivity host = AppStart.open(Robolectric.buildActivity(LjFragmentActivity.class, intent));
        VipInterestsFragment page = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof VipInterestsFragment) page = (VipInterestsFragment) f;
        }
        // the slot's two entries laid out as the list's rows, in their order, each with its words
        RecyclerView rows = ((FragmentVipInterestsBinding) DataBindingUtil.getBinding(page.getViewBinding().getRoot())).rvInterests;
        assertTrue(AppStart.await(() -> rows.getChildCount() == 2 && AppStart.onScreen(rows.getChildAt(1))));
        String[][] shown = {{"性格报告", "看清自己"}, {"流年报告", "每年一份"}};
        for (int i = 0; i < shown.length; i++) {
            View row = ImStart.laidOutRow(rows, i);
            for (String text : shown[i]) assertNotNull(i + ": " + text, AppStart.shown(row, text));
        }
        assertEquals(2, rows.getChildCount());
        assertNull(AppStart.shown(rows, "趣味测试"));
    }

    @After
    public void tearDown() {
        AppStart.close();
        // the back end and the answer cache outlive this test in one JVM
        BackendServer.ensureStarted().store().resources.clear();
        CacheManager.getInstance().clear();
    }
}
