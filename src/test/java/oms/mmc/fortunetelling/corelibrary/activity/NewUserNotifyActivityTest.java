package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.MessageEntity;
import oms.mmc.fortunetelling.baselibrary.util.DaoUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The new-user notice window as a new-user reminder opens it (key_of_day names the stored
 * message): it shows that message's title, text and lines; its cancel button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserNotifyActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void showsTheStoredMessageOfItsDayAndCancelCloses() {
        DaoUtils.insertOrUpdateMessage(new MessageEntity(3L, 1, "102", "https://a.example/gift", "20261214090000", 0,
                "Your gift is waiting", false, "", "", "line one", "line two", "Day three"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewUserNotifyActivity.class);
        intent.putExtra("key_of_day", 3L);
        NewUserNotifyActivity window = AppStart.open(Robolectric.buildActivity(NewUserNotifyActivity.class, intent));

        assertEquals("Day three", ((TextView) window.findViewById(R.id.dramevex_notify_date_text)).getText().toString());
        assertEquals("Your gift is waiting", ((TextView) window.findViewById(R.id.dramevex_notify_content)).getText().toString());
        assertEquals("line one", window.text1View.getText().toString());
        assertEquals("line two", window.text2View.getText().toString());

        AppStart.tap(window.cancelButton);
        assertTrue(window.isFinishing());
    }
}
