package oms.mmc.fortunetelling.zalroren.activity.zalroren_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lingji.backend.BackendServer;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.zalroren.activity.zalroren_gongping.ZalroRenTaoCanActivityTest;
import oms.mmc.fortunetelling.zalroren.activity.zalroren_mianhuai.ZalroRenMianHuaiActivity;
import oms.mmc.fortunetelling.zalroren.activity.zalroren_mianhuai.ZalroRenMianHuaiFragment;

/**
 * The memorial hall as the router opens it (ZalroRenMainActivity): a person added there opens the
 * remembrance hall, whose altar stays empty until a package is used for the person.
 */
@RunWith(RobolectricTestRunner.class)
public class ZalroRenMainActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        new ZalroRenTaoCanActivityTest().tearDown();
    }

    @Test
    public void rememberedPersonOpensHallWithAnEmptyAltar() {
        Activity home = AppStart.home();
        AppStart.signIn("13800420101");
        shadowOf(home).clearNextStartedActivities();
        ZalroRenMainFragment list = ZalroRenTaoCanActivityTest.hallWith(home, "奶奶");
        list.listener.onMianHuaiClick("奶奶", list.adapter.missPersons.get(0).getMissid());
        Intent opened = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(ZalroRenMianHuaiActivity.class.getName(), opened.getComponent().getClassName());

        ZalroRenMianHuaiActivity hall = AppStart.open(Robolectric.buildActivity(ZalroRenMianHuaiActivity.class, opened));
        ZalroRenMianHuaiFragment altar = (ZalroRenMianHuaiFragment) hall.getSupportFragmentManager().findFragmentById(R.id.siniantang_contentFrame);
        assertEquals("奶奶", altar.nameView.getText().toString());
        assertEquals(0, altar.adapter.getItemCount());
        assertEquals(View.VISIBLE, altar.emptyView.getVisibility());
    }

    /** A remembered person's 删除, confirmed in the delete popup, takes the person off the list and off the back end. */
    @Test
    public void aPersonDeletedThroughThePopupLeavesTheList() {
        Activity home = AppStart.home();
        AppStart.signIn("13800420102");
        shadowOf(home).clearNextStartedActivities();
        ZalroRenMainFragment list = ZalroRenTaoCanActivityTest.hallWith(home, "外公");
        TextView[] name = {null};
        assertTrue(AppStart.await(() -> (name[0] = AppStart.shown(list.recyclerView, "外公")) != null));
        View row = list.recyclerView.findContainingItemView(name[0]);
        AppStart.tap(AppStart.shown(row, list.getString(R.string.zalroren_main_delete_comfirm)));
        View popup = list.deleteDialog.getWindow().getDecorView();
        assertNotNull(AppStart.shown(popup, list.getString(R.string.zalroren_main_delete)));
        AppStart.tap(AppStart.shown(popup, list.getString(R.string.zalroren_main_delete_comfirm)));
        assertTrue(AppStart.await(() -> list.adapter.getItemCount() == 0));
        assertTrue(BackendServer.ensureStarted().prayer().store().missPersons.values().stream().noneMatch(p -> "外公".equals(p.name)));
    }

    /** A person already removed on the user's other phone: deleting it here says it failed and the hall stops loading. */
    @Test
    public void deletingAPersonTheBackEndNoLongerHasSaysItFailed() {
        Activity home = AppStart.home();
        AppStart.signIn("13800420103");
        shadowOf(home).clearNextStartedActivities();
        ZalroRenMainFragment list = ZalroRenTaoCanActivityTest.hallWith(home, "外婆");
        TextView[] name = {null};
        assertTrue(AppStart.await(() -> (name[0] = AppStart.shown(list.recyclerView, "外婆")) != null));
        BackendServer.ensureStarted().prayer().store().missPersons.values().removeIf(p -> "外婆".equals(p.name));
        View row = list.recyclerView.findContainingItemView(name[0]);
        AppStart.tap(AppStart.shown(row, list.getString(R.string.zalroren_main_delete_comfirm)));
        AppStart.tap(AppStart.shown(list.deleteDialog.getWindow().getDecorView(), list.getString(R.string.zalroren_main_delete_comfirm)));
        assertTrue("the hall keeps loading", AppStart.await(() -> !list.loadingDialog.isShowing()));
        assertEquals(list.getString(R.string.zalroren_main_delete_fail), ShadowToast.getTextOfLatestToast());
    }
}
