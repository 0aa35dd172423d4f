package oms.mmc.liba_power.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.ToolNormalTitleContentBinding;

import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.manage.pay.LJSuperPayResultManage;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;

/**
 * The birthday password as the router opens it (ACTION_TOOL_BIRTHDAY_PASSWORD: the fun-test hub on
 * its birthday-password tab): the default record's birth date is sent and the sections of that
 * day are listed; for the user's own record, unpaid, the famous people, motto and talent are open
 * and the analysis, health and "be better" sections stay locked.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolBirthdayPasswordFragmentTest {

    @Before
    public void setUp() {
        // The operator's sections of 1 July, each a title and its text.
        BackendServer.ensureStarted().store().birthdayPasswords.put("0701", new String[]{"同日名人", "t", "生日箴言", "t",
                "天赋", "t", "性格分析", "t", "健康", "t", "更好的你", "t"});
        LJSuperPayResultManage.INSTANCE.resetResultPay();
        // The user's own record, not the example (whose reading is shown whole).
        LJUserManage.INSTANCE.setDefaultRecordPersonId("tool-password-1");
    }

    /** The screen a test opens; closed after the test, which cancels the requests it started. */
    private ActivityController<ToolFunGatherActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        AppStart.close();
        LJSuperPayResultManage.INSTANCE.resetResultPay();
        LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
        BackendServer.ensureStarted().store().birthdayPasswords.clear();
    }

    @Test
    public void theBirthDatesSectionsShowWithThePaidOnesLocked() {
        assertEquals("19900701210000", LJUserManage.INSTANCE.getDefaultUserRecord(false).getBirthday());
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_TOOL_BIRTHDAY_PASSWORD, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolFunGatherActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ToolFunGatherActivity.class, intent).setup();
        ToolFunGatherActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        ToolBirthdayPasswordFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolBirthdayPasswordFragment) page = (ToolBirthdayPasswordFragment) f;
        }
        BaseLoadView load = page.getViewBinding().vBaseLoadView;
        assertTrue(AppStart.await(() -> load.getCurrentType() == BaseLoadView.Status.CONTENT));

        // each section shows its title, and its text where open or its unlock words where locked (unpaid)
        List<String> open = new ArrayList<>();
        List<String> locked = new ArrayList<>();
        for (String section : AppStart.rowsShown(AppStart.listIn(page.requireView()), ToolNormalTitleContentBinding.class, row ->
                (AppStart.onScreen(row.vLlPay) ? "locked:" : AppStart.onScreen(row.vATvContent) ? "open:" : "?:") + row.vATvTitle.getText())) {
            if (section.startsWith("open:")) open.add(section.substring(5));
            else if (section.startsWith("locked:")) locked.add(section.substring(7));
            else throw new AssertionError("neither open nor locked: " + section);
        }
        assertEquals(List.of("同日名人", "生日箴言", "天赋"), open);
        assertEquals(List.of("性格分析", "健康", "更好的你"), locked);
    }

}
