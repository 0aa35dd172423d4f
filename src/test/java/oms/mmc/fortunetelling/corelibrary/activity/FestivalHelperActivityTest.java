package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import almanac2.BelneTor2;
import app.adapter.FestivalAdapter;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The festival helper as the prayer page opens it (PrayWishFragment: an intent naming the class):
 * the year's almanac days are sorted off the main thread into eight tabs, named in their fixed
 * order, and the daily-prayer button shows only while prayer is not shielded (shielded is the
 * default until the server's shield settings say otherwise); each day is dated with its calendar month.
 */
@RunWith(RobolectricTestRunner.class)
public class FestivalHelperActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void opensWithItsEightTabsAndThePrayerButtonOnlyWhileNotShielded() throws Exception {
        AppStart.home(); // the home shell sets up the almanac that the helper reads
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(),
                "oms.mmc.fortunetelling.corelibrary.activity.FestivalHelperActivity");
        FestivalHelperActivity screen = AppStart.open(Robolectric.buildActivity(FestivalHelperActivity.class, intent));

        ViewPager2 pages = screen.findViewById(R.id.festivalVp2);
        for (int i = 0; i < 200 && pages.getAdapter() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        TabLayout tabs = screen.findViewById(R.id.festivalTab);
        assertEquals(8, tabs.getTabCount());
        assertEquals(screen.getString(R.string.dramevex_festival_one_fifteen_tab), tabs.getTabAt(0).getText().toString());
        assertEquals(screen.getString(R.string.dramevex_festival_solar_terms_tab), tabs.getTabAt(4).getText().toString());
        assertEquals(screen.getString(R.string.dramevex_festival_international_tab), tabs.getTabAt(7).getText().toString());
        assertEquals(oms.mmc.centerservice.manage.SuperShieldManage.INSTANCE.isShieldQiFu() ? View.GONE : View.VISIBLE,
                screen.findViewById(R.id.qifuBtn).getVisibility());

        // the first tab's days (lunar 1st and 15th) from today on, dated with the calendar's month
        RecyclerView[] days = {null};
        assertTrue(AppStart.await(() -> (days[0] = screen.findViewById(R.id.festivalListRv)) != null
                && days[0].getAdapter() != null && days[0].getAdapter().getItemCount() > 0));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) days[0].getAdapter();
        RecyclerView.ViewHolder first = adapter.createViewHolder(days[0], 0);
        adapter.bindViewHolder(first, 0);
        String date = ((TextView) first.itemView.findViewById(R.id.festival_date)).getText().toString();
        SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        form.setLenient(false);
        String today = form.format(new Date());
        assertTrue(date, date.compareTo(today) >= 0 && form.format(form.parse(date)).equals(date));
    }

    @Test
    public void aFestivalTabNamesOnlyTheDaysFestivalsOfItsKind() {
        BelneTor2 day = new BelneTor2();
        day.festivalList = new ArrayList<>(Arrays.asList(
                new BelneTor2.Festival(1, 1, 2, 0, "端午节"),
                new BelneTor2.Festival(2, 1, 4, 0, "佛诞")));
        FestivalAdapter adapter = new FestivalAdapter(null, new ArrayList<>());
        adapter.setType(9);
        assertEquals("端午节", adapter.titleOf(day));
        adapter.setType(5);
        assertEquals("佛诞", adapter.titleOf(day));
        adapter.setType(8);
        assertEquals("", adapter.titleOf(day));
    }
}
