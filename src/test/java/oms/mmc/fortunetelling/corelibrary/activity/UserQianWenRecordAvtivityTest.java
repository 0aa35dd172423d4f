package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The drawn-stick records screen opened by its intent: the records' service is named nowhere, so
 * the load fails and the screen offers a reload, which asks again.
 */
@RunWith(RobolectricTestRunner.class)
public class UserQianWenRecordAvtivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void aFailedLoadOffersAReloadThatAsksAgain() {
        Application app = RuntimeEnvironment.getApplication();
        UserQianWenRecordAvtivity screen = AppStart.open(Robolectric.buildActivity(UserQianWenRecordAvtivity.class,
                new Intent(app, UserQianWenRecordAvtivity.class)));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("我的求签记录", screen.getTopBarView().getTopTextView().getText().toString());
        View reload = screen.findViewById(R.id.dramevex_reload_lay);
        assertEquals(View.VISIBLE, reload.getVisibility());
        assertEquals(0, ((ListView) screen.findViewById(R.id.user_record_listview)).getAdapter().getCount());

        // the tap hides the row and asks again; the answer (a failure, at once) offers the reload again
        AppStart.tap(screen.findViewById(R.id.reload_button));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, reload.getVisibility());
        assertFalse(screen.isFinishing());
    }
}
