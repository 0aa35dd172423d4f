package oms.mmc.fortunetelling.tradition_fate.eightcharacters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lingji.backend.BackendServer;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.PersonListMainFragment;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The older BaZi plugin's person chooser: the host shows the person list, whose record list falls
 * back to the example record when the record service gives nothing, whose save button asks for a
 * name first, and which refuses a birthday after today.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Before
    public void backEnd() {
        BackendServer.ensureStarted();
    }

    private static PersonListMainFragment open(ChoiceActivity host) {
        shadowOf(Looper.getMainLooper()).idle();
        return (PersonListMainFragment) host.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void theHostShowsThePersonListWhichAsksForANameBeforeSaving() throws Exception {
        ChoiceActivity host = AppStart.open(Robolectric.buildActivity(ChoiceActivity.class));
        PersonListMainFragment list = open(host);
        assertTrue(list.isAdded());
        RecyclerView records = list.getView().findViewById(R.id.person_manage_listview);
        assertTrue(records.getAdapter() == list.adapter);

        // No record is saved: the refresh ends on the example record alone.
        for (int i = 0; i < 100 && list.adapter.getData().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.adapter.getData().size());
        assertEquals("example", list.adapter.getData().get(0).getId());

        AppStart.tap(list.saveButton);
        assertEquals(host.getString(R.string.eightcharacters_tishi_input_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBirthdayAfterTodayIsRefusedAndTodayIsTaken() {
        ChoiceActivity host = AppStart.open(Robolectric.buildActivity(ChoiceActivity.class));
        PersonListMainFragment list = open(host);
        Calendar now = Calendar.getInstance();
        int y = now.get(Calendar.YEAR), m = now.get(Calendar.MONTH) + 1, d = now.get(Calendar.DAY_OF_MONTH);
        assertFalse(list.isInvalidDate(y, m, d));
        assertFalse(list.isInvalidDate(y - 1, 12, 31));
        assertTrue(list.isInvalidDate(y + 1, 1, 1));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertTrue(list.isInvalidDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1,
                tomorrow.get(Calendar.DAY_OF_MONTH)));
        assertEquals(host.getString(R.string.elrevan_plug_analysis_tips_time), ShadowToast.getTextOfLatestToast());
        TextView birthday = list.birthdayText;
        assertEquals("", birthday.getText().toString());
    }

    @Test
    public void aLongPressOnTheExampleOnlySaysItCannotBeDeletedAndTheScreenStays() {
        ChoiceActivity host = AppStart.open(Robolectric.buildActivity(ChoiceActivity.class));
        PersonListMainFragment list = open(host);
        RecyclerView records = list.getView().findViewById(R.id.person_manage_listview);
        assertTrue(AppStart.await(() -> records.findViewHolderForAdapterPosition(0) != null));
        assertEquals("example", list.adapter.getData().get(0).getId());

        AppStart.longPress(records.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(host.getString(R.string.dramevex_shili_alert), ShadowToast.getTextOfLatestToast());
        assertFalse(host.isFinishing());
    }
}
