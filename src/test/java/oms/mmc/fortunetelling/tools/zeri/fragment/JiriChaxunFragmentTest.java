package oms.mmc.fortunetelling.tools.zeri.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.tools.zeri.MainActivity;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The old date search (tools/zeri): its host shows the search form; the search asks for a start
 * date, then for an item; with both chosen it walks the period's days through the almanac (whose
 * yi/ji tables are not in the tree, so no day matches and the form says so).
 */
@RunWith(RobolectricTestRunner.class)
public class JiriChaxunFragmentTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSearchAsksForDateAndItemThenSearchesThePeriod() throws Exception {
        MainActivity host = AppStart.open(Robolectric.buildActivity(MainActivity.class));
        idle();
        JiriChaxunFragment form = (JiriChaxunFragment) host.getMainFragment();

        Button query = host.findViewById(R.id.zeri_kaishi_chaxun_button_zeri);
        AppStart.tap(query);
        assertEquals(host.getString(R.string.zeri_choose_start_date), ShadowToast.getTextOfLatestToast());

        AppStart.tap(host.findViewById(R.id.zeri_kaishi_riqi_button_zeri));
        assertTrue(form.dateDialog.isShowing());
        form.dateDialog.updateDate(2026, 0, 1);
        AppStart.tap(form.dateDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        assertEquals("2026-1-1", form.startDateButton.getText().toString());

        AppStart.tap(query);
        assertEquals(host.getString(R.string.zeri_choose_item), ShadowToast.getTextOfLatestToast());

        AppStart.tap(host.findViewById(R.id.zeri_chaxun_shixiang_button_zeri));
        Dialog yiJi = ShadowDialog.getLatestDialog();
        ListView items = yiJi.findViewById(R.id.zeri_yiji_items);
        String first = (String) items.getAdapter().getItem(0);
        AppStart.tap(items.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // a list takes a row's tap once its press has shown
        assertFalse(yiJi.isShowing());
        assertEquals(host.getString(R.string.zeri_yi) + "_" + first, form.itemButton.getText().toString());

        AppStart.tap(form.periodButton);
        Dialog period = ShadowDialog.getLatestDialog();
        assertTrue(period.isShowing());
        ListView periods = (ListView) ((ViewGroup) period.findViewById(android.R.id.content)).getChildAt(0);
        AppStart.tap(periods.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(period.isShowing());
        assertEquals(host.getResources().getStringArray(R.array.zeri_chaxun_zhouqi)[0], form.periodButton.getText().toString());

        AppStart.tap(query);
        for (int i = 0; i < 200 && form.loadingDialog.isShowing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(form.loadingDialog.isShowing());
        assertTrue(form.timeList.isEmpty());
        assertEquals(host.getString(R.string.zeri_no_result), ShadowToast.getTextOfLatestToast());
    }
}
