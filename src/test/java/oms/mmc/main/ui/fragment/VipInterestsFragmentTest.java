package oms.mmc.main.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import com.lzy.okgo.db.CacheManager;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.ui.activity.LjFragmentActivity;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.main.ui.adapter.VipInterestsBinder;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The members' personal-report benefits as the router opens them (ACTION_VIP_GEXINGBAOGAO): the
 * entries of the server's "vip_gexing" slot, in their order, and none of the fun-report slot.
 */
@RunWith(RobolectricTestRunner.class)
public class VipInterestsFragmentTest {

    @Test
    public void listsThePersonalSlotsBenefits() throws Exception {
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
        for (int i = 0; i < 600 && page.getViewModel().getLiveItemList().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList(
                        new VipInterestsBinder.VipInterestItem("性格报告", "看清自己", null, "lingji://xingge"),
                        new VipInterestsBinder.VipInterestItem("流年报告", "每年一份", null, "lingji://liunian")),
                page.getViewModel().getLiveItemList().getValue());
    }

    @After
    public void tearDown() {
        AppStart.close();
        // the back end and the answer cache outlive this test in one JVM
        BackendServer.ensureStarted().store().resources.clear();
        CacheManager.getInstance().clear();
    }
}
