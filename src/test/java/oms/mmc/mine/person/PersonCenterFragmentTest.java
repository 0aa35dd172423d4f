package oms.mmc.mine.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import oms.mmc.centerservice.manage.SuperShieldManage;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.mine.vip.center.VipIntroActivity;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The mine tab as the home shell builds it (SuperMainVM's last default tab) for a visitor: the VIP
 * card heads the list with no equity open, the pages are "my records" and, while prayer is not
 * shielded, the VIP centre; the card's renew entry takes the visitor to the VIP introduction.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterFragmentTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aVisitorSeesTheVipCardAndTheRecordPagesAndIsOfferedTheIntroduction() throws Exception {
        SuperMainActivity shell = AppStart.home();
        List<NormalFragmentPager2Adapter.Normal2Bean> list = shell.getMainVm().getLiveFragmentList().getValue();
        NormalFragmentPager2Adapter.Normal2Bean mine = list.get(list.size() - 1);
        assertTrue(mine.getFragment() instanceof PersonCenterFragment);
        PersonCenterFragment fragment = (PersonCenterFragment) mine.getFragment();
        shell.showTab(list.size() - 1);
        AppStart.await(() -> fragment.getView() != null && fragment.getViewModel().getItemListData().getValue() != null);

        List<?> items = fragment.getViewModel().getItemListData().getValue();
        assertNotNull(items);
        assertTrue(items.get(0) instanceof PersonCenterVipBinder.VipItem);
        assertFalse(fragment.getViewModel().getLiveIsOpenEquity().getValue());
        NormalFragmentPager2Adapter pages = (NormalFragmentPager2Adapter) fragment.getViewBinding().vVp2Vip.getAdapter();
        assertEquals(fragment.getString(R.string.lj_service_my_record), pages.getPositionData(0).getTitle());
        if (SuperShieldManage.INSTANCE.isShieldQiFu()) {
            assertEquals(1, pages.getItemCount());
        } else {
            assertEquals(2, pages.getItemCount());
            assertEquals(fragment.getString(R.string.lj_service_vip_center), pages.getPositionData(1).getTitle());
        }

        fragment.getViewModel().goToUi(12); // the card's renew entry
        Intent next = shadowOf(shell).getNextStartedActivity();
        assertEquals(VipIntroActivity.class.getName(), next.getComponent().getClassName());
    }
}
