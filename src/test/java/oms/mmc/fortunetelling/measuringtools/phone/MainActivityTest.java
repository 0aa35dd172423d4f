package oms.mmc.fortunetelling.measuringtools.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The old phone-number reading: its host shows the input form through createFragment(); the form
 * refuses an empty number and a number of the wrong format, and the reading's number follows the
 * 81-number rule on the last four digits.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void theHostShowsTheFormWhichRefusesEmptyAndMalformedNumbers() {
        MainActivity host = AppStart.open(Robolectric.buildActivity(MainActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getMainFragment() instanceof PhoneMainFragment);

        EditText input = host.findViewById(R.id.phone_edit_phonenumber);
        AppStart.tap(host.findViewById(R.id.phone_btn_sumbit));
        assertEquals(host.getString(R.string.phone_is_null), ShadowToast.getTextOfLatestToast());

        input.setText("12345678901");
        AppStart.tap(host.findViewById(R.id.phone_btn_sumbit));
        assertEquals(host.getString(R.string.phone_format_is_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theReadingIndexComesFromTheLastFourDigits() {
        // 5678 / 80 = 70.975: 0.975 * 80 = 78, the 78th reading.
        assertEquals(77, PhoneNumberScore.getResultIndex("13912345678"));
        // 8000 divides by 80: the remainder 0 stands for 80.
        assertEquals(79, PhoneNumberScore.getResultIndex("13800138000"));
    }
}
