package oms.mmc.liba_power.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.databinding2.BeadBinding;
import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore;
import oms.mmc.liba_power.tool.activity.ToolRelaxActivity;

/**
 * The prayer beads as the router opens them (ACTION_TOOL_BEAD: the relaxation hub on its fourth
 * page). Signed out, each stroke that comes to rest counts one bead today and overall, and leaving
 * the page keeps today's count and the beads still to upload on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolBeadFragmentTest {

    private static final String PENDING = "kv_key_tool_bead_local_num";

    @Test
    public void aStrokeCountsOneBeadAndIsKeptWhenThePageIsLeft() {
        assertFalse(LoginManage.INSTANCE.isLogin());
        String today = PENDING + SuperDateManage.INSTANCE.getNowDateStr(SuperDateManage.INSTANCE.getDATE_FORMAT_TYPE_4());
        long todayBefore = MmkvStore.INSTANCE.getLongData(today, 0L);
        long pendingBefore = MmkvStore.INSTANCE.getLongData(PENDING, 0L);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_TOOL_BEAD, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<ToolRelaxActivity> controller = Robolectric.buildActivity(ToolRelaxActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ToolBeadFragment page = null;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolBeadFragment) page = (ToolBeadFragment) f;
        }
        BeadBinding binding = page.getViewBinding();
        assertEquals("今天\n" + todayBefore, binding.todayNumView.getText().toString());

        RecyclerView beads = binding.beadView;
        beads.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        beads.layout(0, 0, 1080, 1920);
        beads.smoothScrollBy(0, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals("今天\n" + (todayBefore + 1), binding.todayNumView.getText().toString());
        assertEquals("过往累计\n" + (pendingBefore + 1), binding.totalNumView.getText().toString());

        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(todayBefore + 1, MmkvStore.INSTANCE.getLongData(today, 0L));
        assertEquals(pendingBefore + 1, MmkvStore.INSTANCE.getLongData(PENDING, 0L));
    }
}
