package oms.mmc.qifumainview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import almanac2.BelneTor2;
import app.adapter.FestivalAdapter;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import oms.mmc.util.AlmanacManager;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The coming lucky days (后期吉日), opened by its class name as the manifest declares it: the screen
 * scans the 365 days from today off the main thread and lists the days with a Taoist or Buddhist
 * festival. The festival tables (data_hlwfestival.dt) are not in the tree, so the scan finishes with
 * an empty list.
 */
@RunWith(RobolectricTestRunner.class)
public class AlmanacMonthActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }
    @Test
    public void opensTitledAndFinishesItsScanWithNoDayWithoutTheFestivalTables() throws Exception {
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), "oms.mmc.qifumainview.AlmanacMonthActivity");
        AlmanacMonthActivity screen = AppStart.open(Robolectric.buildActivity(AlmanacMonthActivity.class, intent));
        // The title goes to the screen's top bar.
        assertEquals(screen.getString(R.string.dramevex_almanac_count_time),
                screen.getTopBarView().getTopTextView().getText().toString());

        Field last = AlmanacMonthActivity.class.getDeclaredField("lastDateShort");
        last.setAccessible(true);
        for (int i = 0; i < 400 && !DateUtil.getStringDateShort().equals(last.get(screen)); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(DateUtil.getStringDateShort(), last.get(screen));
        RecyclerView list = screen.findViewById(R.id.vRvAlmanac);
        assertTrue(list.getAdapter() instanceof FestivalAdapter);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theScannedDaysRunFromTodayForThreeHundredSixtyFiveDays() {
        // The almanac is started (as the home page does) before the later days are asked for.
        AlmanacManager.Companion.getInstance().getTodayBelneTor();
        List<BelneTor2> days = AlmanacManager.Companion.getInstance().getLaterYearBelneTor();
        assertEquals(365, days.size());
        Calendar today = Calendar.getInstance();
        Calendar last = (Calendar) today.clone();
        last.add(Calendar.DAY_OF_MONTH, 364);
        assertEquals(today.get(Calendar.YEAR), days.get(0).solarYear);
        assertEquals(today.get(Calendar.DAY_OF_MONTH), days.get(0).solarDay);
        assertEquals(last.get(Calendar.YEAR), days.get(364).solarYear);
        assertEquals(last.get(Calendar.DAY_OF_MONTH), days.get(364).solarDay);
    }
}
