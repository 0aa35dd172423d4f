package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The 1st/15th prayer notice window as the prayer reminder opens it (QifutaiNotifier: the lunar day
 * in NOTIFY_LUNARDAY): its text follows the day, and "open" goes to the home's prayer tab; the
 * broken-streak notice (day -1) also marks that the user went back to pray.
 */
@RunWith(RobolectricTestRunner.class)
public class QifutaiNotifyActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static QifutaiNotifyActivity open(int lunarDay) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QifutaiNotifyActivity.class);
        intent.putExtra(QifutaiNotifyActivity.NOTIFY_LUNARDAY, lunarDay);
        return AppStart.open(Robolectric.buildActivity(QifutaiNotifyActivity.class, intent));
    }

    @Test
    public void fifteenthNoticeOpensThePrayerTab() {
        QifutaiNotifyActivity window = open(15);
        assertEquals(window.getString(R.string.dramevex_qifutai_notify_text4),
                ((TextView) window.findViewById(R.id.dramevex_notify_date_text)).getText().toString());
        AppStart.tap(window.openButton);
        Intent home = shadowOf(window).getNextStartedActivity();
        assertEquals(SuperMainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(SuperMainActivity.ACTION_SHOW_QIFUTAI, home.getAction());
        assertTrue(window.isFinishing());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(false, PreferenceUtils.get(app, "dramevex_quhuifu", false));
    }

    @Test
    public void brokenStreakNoticeMarksTheReturnToPray() {
        QifutaiNotifyActivity window = open(-1);
        assertEquals(window.getString(R.string.dramevex_qifutai_notify_text12), window.contentView.getText().toString());
        AppStart.tap(window.openButton);
        assertEquals(SuperMainActivity.ACTION_SHOW_QIFUTAI, shadowOf(window).getNextStartedActivity().getAction());
        assertEquals(true, PreferenceUtils.get(RuntimeEnvironment.getApplication(), "dramevex_quhuifu", false));
    }
}
