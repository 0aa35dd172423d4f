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

import java.time.Duration;
import java.util.List;

import app.databinding2.NormalContentBinding;
import app.databinding2.SpecialityItemBinding;

import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;

/**
 * The character traits as the router opens them (ACTION_TOOL_TEZHI: the fun-test hub on its traits
 * tab): the default record's birthday is sent, and the traits are those of its sun sign (the
 * example record is born on 1 July, a Cancer), each trait listed after the summary card.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolSpecialityFragmentTest {

    /** The screen a test opens; closed after the test, which cancels the requests it started. */
    private ActivityController<ToolFunGatherActivity> screen;

    @Before
    public void setUp() {
        // The operator's traits of Cancer: summary, then each trait's title and text.
        BackendServer.ensureStarted().store().specialities.put("巨蟹座", new String[]{"温柔顾家", "重感情", "t", "防御心", "t"});
        LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
    }

    @After
    public void closeScreen() {
        if (screen != null) screen.pause().stop().destroy();
        AppStart.close();
        BackendServer.ensureStarted().store().specialities.clear();
    }

    @Test
    public void theSunSignOfTheBirthdayGivesTheTraits() {
        assertEquals("19900701210000", LJUserManage.INSTANCE.getDefaultUserRecord(false).getBirthday());
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_TOOL_TEZHI, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolFunGatherActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ToolFunGatherActivity.class, intent).setup();
        ToolFunGatherActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        ToolSpecialityFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolSpecialityFragment) page = (ToolSpecialityFragment) f;
        }
        BaseLoadView load = page.getViewBinding().loadView;
        long end = System.currentTimeMillis() + 10_000;
        while (load.getCurrentType() != BaseLoadView.Status.CONTENT && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(BaseLoadView.Status.CONTENT, load.getCurrentType());

        // the summary card shows the sign and its summary, and each trait's row follows it in the list
        RecyclerView list = AppStart.listIn(page.requireView());
        List<String> cards = AppStart.rowsShown(list, SpecialityItemBinding.class, card -> card.titleView.getText() + "/" + card.subTitleView.getText());
        assertEquals(List.of("巨蟹座/温柔顾家"), cards);
        List<String> titles = AppStart.rowsShown(list, NormalContentBinding.class, row -> row.secondTitleView.getText().toString());
        assertEquals(java.util.Arrays.asList("重感情", "防御心"), titles);
    }

}
