package oms.mmc.liba_power.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.BirthdayFlowerTitleBinding;
import app.databinding2.ToolPayItemBinding;

import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.manage.pay.LJSuperPayResultManage;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;

/**
 * The birthday flower as the router opens it (ACTION_TOOL_BIRTHDAY_FLOWER: the fun-test hub on its
 * birthday-flower tab): the default record's birthday is sent (its answer asked encrypted) and the
 * flower and stone of that day are shown; for the user's own record, unpaid, the flower itself is
 * open and the flower word and birth stone stay locked.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolBirthdayFlowerFragmentTest {

    @Before
    public void setUp() {
        // The operator's flower and stone of 1 July.
        BackendServer.ensureStarted().store().birthdayFlowers.put("0701", new String[]{"睡莲", "t", "纯洁的心", "t", "红宝石", "t"});
        LJSuperPayResultManage.INSTANCE.resetResultPay();
        // The user's own record, not the example (whose reading is shown whole).
        LJUserManage.INSTANCE.setDefaultRecordPersonId("tool-flower-1");
    }

    /** The screen a test opens; closed after the test, which cancels the requests it started. */
    private ActivityController<ToolFunGatherActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        AppStart.close();
        LJSuperPayResultManage.INSTANCE.resetResultPay();
        LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
        BackendServer.ensureStarted().store().birthdayFlowers.clear();
    }

    @Test
    public void theBirthDaysFlowerShowsWithItsPaidPartsLocked() {
        assertEquals("19900701210000", LJUserManage.INSTANCE.getDefaultUserRecord(false).getBirthday());
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_TOOL_BIRTHDAY_FLOWER, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolFunGatherActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ToolFunGatherActivity.class, intent).setup();
        ToolFunGatherActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        ToolBirthdayFlowerFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolBirthdayFlowerFragment) page = (ToolBirthdayFlowerFragment) f;
        }
        BaseLoadView load = page.getViewBinding().vBaseLoadView;
        assertTrue(AppStart.await(() -> load.getCurrentType() == BaseLoadView.Status.CONTENT));

        // the day's flower and stone head the page; each part shows its text where open, its unlock bar where locked (unpaid)
        RecyclerView list = AppStart.listIn(page.requireView());
        assertEquals(List.of("睡莲/红宝石"), AppStart.rowsShown(list, BirthdayFlowerTitleBinding.class, title ->
                (AppStart.shown(title.vATvFlower, "睡莲") != null ? "睡莲" : "?") + "/" + (AppStart.shown(title.vATvStone, "红宝石") != null ? "红宝石" : "?")));
        List<String> open = new ArrayList<>();
        List<String> locked = new ArrayList<>();
        for (String part : AppStart.rowsShown(list, ToolPayItemBinding.class, row ->
                (AppStart.onScreen(row.bottomLayout) ? "locked:" : AppStart.onScreen(row.vATvDec) ? "open:" : "?:") + row.vATvFirstTitle.getText())) {
            if (part.startsWith("open:")) open.add(part.substring(5));
            else if (part.startsWith("locked:")) locked.add(part.substring(7));
            else throw new AssertionError("neither open nor locked: " + part);
        }
        assertEquals(List.of("睡莲"), open);
        assertEquals(List.of("纯洁的心", "红宝石"), locked);
    }

}
