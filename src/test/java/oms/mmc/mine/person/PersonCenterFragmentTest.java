package oms.mmc.mine.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import lingji.backend.ShopStore;
import oms.mmc.centerservice.manage.SuperShieldManage;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.mine.dialog.VipCenterClickGuideDialog;
import oms.mmc.mine.vip.center.VipIntroActivity;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The mine tab as the home shell builds it (SuperMainVM's last default tab) for a visitor: the VIP
 * card heads the list with no equity open, the pages are "my records" and, while prayer is not
 * shielded, the VIP centre; the card's renew entry takes the visitor to the VIP introduction. A member's
 * first tap on a welfare's 马上领取 on the VIP centre page shows its guide, whose last page receives it; the row then offers 前往使用.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterFragmentTest {

    private final ShopStore shop = BackendServer.ensureStarted().shop().store();

    @After
    public void closeScreens() {
        AppStart.close();
        shop.equities.clear();
        shop.welfare.clear();
        shop.vips.clear();
        MsgHandler.getMsgHandler().quit(org.robolectric.RuntimeEnvironment.getApplication());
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
        PersonCenterFragment fragment = mine(shell);
        assertFalse(fragment.getViewModel().getLiveIsOpenEquity().getValue());
        // the pages' tabs, laid out with their titles: my records, and the VIP centre while prayer is not shielded
        TabLayout pages = fragment.getViewBinding().vTlVip;
        assertTrue(AppStart.await(() -> AppStart.shown(pages, fragment.getString(R.string.lj_service_my_record)) != null));
        if (SuperShieldManage.INSTANCE.isShieldQiFu()) {
            assertEquals(1, pages.getTabCount());
        } else {
            assertEquals(2, pages.getTabCount());
            assertNotNull(AppStart.shown(pages.getTabAt(1).view, fragment.getString(R.string.lj_service_vip_center)));
        }
        assertNotNull(AppStart.shown(pages.getTabAt(0).view, fragment.getString(R.string.lj_service_my_record)));

        // the visitor's card, laid out at the head of the list (the VIP card's layout): its login entry and its VIP
        // banner, which leads to the VIP introduction
        RecyclerView head = (RecyclerView) fragment.getViewBinding().vCollapsingToolbarLayout.getChildAt(0);
        assertTrue(AppStart.await(() -> head.getChildCount() > 0));
        app.databinding.PersonCenterVipBinding card = androidx.databinding.DataBindingUtil.getBinding(head.getChildAt(0));
        assertNotNull(card);
        assertTrue(AppStart.onScreen(card.vTvUserLogin));
        shadowOf(shell).clearNextStartedActivities();
        AppStart.tap(card.vIvGuideVip.isShown() ? card.vIvGuideVip : card.vIvGuideSaleCard); // the sale card's, where prayer is shielded
        Intent next = shadowOf(shell).getNextStartedActivity();
        assertEquals(VipIntroActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The guide's 马上领取: 下一步（1/2） over the first image page, then on the last page the welfare is received. */
    @Test
    public void aMembersFirstReceiveOfAWelfareGoesThroughItsGuide() throws Exception {
        ShopStore.Equity group = shop.addEquity("new", "会员权益", "权益");
        ShopStore.EquityItem welfare = shop.addEquityItem(group, "xzppqc7z", "星座配对7折", "receive");
        BackendStore.User user = BackendServer.ensureStarted().store().newUser();
        user.phone = "13800238447";
        shop.grantVip(user.id, "vip", "会员", 30); // the test's own grant
        SuperMainActivity shell = AppStart.home();
        AppStart.signIn(user.phone);
        PersonCenterFragment fragment = mine(shell);
        // the member's card offers the renewal (续费会员), laid out with its words
        assertTrue(AppStart.await(() -> AppStart.shown(fragment.getView(), fragment.getString(R.string.lj_service_xufeihuiyuan)) != null));
        AppStart.tap(fragment.getViewBinding().vTlVip.getTabAt(1).view); // the 会员中心 page
        AppStart.swipe(fragment.getViewBinding().vVp2Vip, 0, -0.6f); // swiped up past the header
        String receive = fragment.getString(R.string.lj_service_mashanglingqu);
        TextView[] get = {null};
        assertTrue(AppStart.await(() -> (get[0] = AppStart.shown(fragment.getView(), receive)) != null));
        tap(get[0]);

        VipCenterClickGuideDialog[] guide = {null};
        assertTrue(AppStart.await(() -> (guide[0] = guide(shell)) != null));
        TextView go = guide[0].findViewById(R.id.vTvGo);
        assertEquals("下一步（1/2）", go.getText().toString());
        ViewPager2 pages = guide[0].findViewById(R.id.vVp2);
        RecyclerView pageList = (RecyclerView) pages.getChildAt(0);
        assertTrue(AppStart.await(() -> pages.getHeight() > 0 && pageList.getChildCount() > 0
                && pageList.getChildAt(0).getHeight() == pages.getHeight()));
        tap(go);
        assertTrue(AppStart.await(() -> pages.getCurrentItem() == 1 && receive.contentEquals(go.getText())));
        tap(go);
        assertTrue(AppStart.await(() -> shop.welfare.contains(user.id + ":" + welfare.wealId)));
        assertTrue(AppStart.await(() -> AppStart.shown(fragment.getView(), fragment.getString(R.string.lj_service_qianwangshiyong)) != null));
    }

    /** The shell's 我的 tab, tapped in its bottom bar: the mine page it shows. */
    private static PersonCenterFragment mine(SuperMainActivity shell) {
        AppStart.tap(AppStart.shown(shell.getBinding().tabLayout, "我的"));
        PersonCenterFragment[] page = {null};
        assertTrue("我的 shows no mine page", AppStart.await(() -> {
            for (androidx.fragment.app.Fragment f : shell.getSupportFragmentManager().getFragments()) {
                if (f instanceof PersonCenterFragment && f.getView() != null && AppStart.onScreen(f.getView())) page[0] = (PersonCenterFragment) f;
            }
            return page[0] != null;
        }));
        return page[0];
    }

    /** One tap, as a user taps (AppStart.tap), then the answers it asked for. */
    private static void tap(View button) throws InterruptedException {
        AppStart.tap(button);
        settle();
    }

    private static VipCenterClickGuideDialog guide(SuperMainActivity shell) {
        ViewGroup content = shell.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof VipCenterClickGuideDialog) return (VipCenterClickGuideDialog) content.getChildAt(i);
        }
        return null;
    }
}
