package oms.mmc.liba_power.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.liba_power.R;
import oms.mmc.lib_im.ImStart;
import oms.mmc.liba_power.tool.vm.ToolXzDiceVM.DiceBean;

/**
 * The astro dice report, opened as the dice page opens it after a roll (ToolXzDiceActivity.startUI
 * with the sign, house and planet that came up): the report asks the back end for the reading of
 * those three faces and lists planet, sign and house in that order, a face whose reading the
 * operator has not stored with empty texts. A roll with a face missing is refused by the view
 * model's own check and shows the error state.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolXzDiceActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
        BackendServer.ensureStarted().store().diceFaces.clear();
    }

    /** The operator's readings of the moon and of Aries (title, description, lines); none of the houses. */
    @Before
    public void setUp() {
        BackendStore store = BackendServer.ensureStarted().store();
        store.diceFaces.put("star:2", new String[]{"月亮", "月亮代表情绪。", "宜：照顾感受", "忌：情绪用事"});
        store.diceFaces.put("constellation:1", new String[]{"白羊座", "白羊座带来冲劲。", "行动要快"});
    }

    private ToolXzDiceActivity open(DiceBean sign, DiceBean house, DiceBean planet) {
        Activity dicePage = AppStart.home();
        shadowOf(dicePage).clearNextStartedActivities();
        ToolXzDiceActivity.Companion.startUI(dicePage, sign, house, planet);
        Intent intent = shadowOf(dicePage).getNextStartedActivity();
        assertEquals(ToolXzDiceActivity.class.getName(), intent.getComponent().getClassName());
        return AppStart.open(Robolectric.buildActivity(ToolXzDiceActivity.class, intent));
    }

    private static void waitFor(BaseLoadView view, BaseLoadView.Status state) {
        long end = System.currentTimeMillis() + 10_000;
        while (view.getCurrentType() != state && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(state, view.getCurrentType());
    }

    @Test
    public void theRolledFacesGetTheirReadings() {
        ToolXzDiceActivity activity = open(new DiceBean(R.drawable.lj_tool_sz_baiyang, "白羊座", "1"),
                new DiceBean(R.drawable.lj_tool_sz_jinniu, "第二宫", "2"),
                new DiceBean(R.drawable.lj_tool_sz_yl, "月亮", "2"));
        waitFor(activity.getBinding().vBaseLoadView, BaseLoadView.Status.CONTENT);

        // under the dice's row, the planet's, the sign's and the house's rows, in that order, and no more
        RecyclerView list = AppStart.listIn(activity.getWindow().getDecorView());
        View planet = ImStart.laidOutRow(list, 1);
        assertNotNull(AppStart.shown(planet, "月亮"));
        assertNotNull(AppStart.shown(planet, "月亮代表情绪。\n\n宜：照顾感受\n忌：情绪用事"));
        assertNotNull(AppStart.shown(ImStart.laidOutRow(list, 2), "白羊座带来冲劲。\n\n行动要快"));
        View house = ImStart.laidOutRow(list, 3);
        assertNotNull(AppStart.shown(house, "\n\n"));
        assertEquals(house, list.getChildAt(list.getChildCount() - 1));
        assertFalse(list.canScrollVertically(1));
    }

    @Test
    public void aRollWithoutAHouseIsRefused() {
        ToolXzDiceActivity activity = open(new DiceBean(R.drawable.lj_tool_sz_baiyang, "白羊座", "1"), null,
                new DiceBean(R.drawable.lj_tool_sz_yl, "月亮", "2"));
        waitFor(activity.getBinding().vBaseLoadView, BaseLoadView.Status.ERROR);
        RecyclerView list = AppStart.listIn(activity.getWindow().getDecorView());
        assertTrue(list == null || list.getChildCount() == 0); // no reading's row
    }
}
