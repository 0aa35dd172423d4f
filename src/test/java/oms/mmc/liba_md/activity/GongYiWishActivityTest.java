package oms.mmc.liba_md.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lingji.backend.BackendServer;
import oms.mmc.liba_md.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The charity lamp's wish form (declared in the manifest; opened with the lamp's list id): without
 * a list id it closes at once; with one, sending is refused while the name, then the birthday, then
 * the wish is missing, each with its own hint.
 */
@RunWith(RobolectricTestRunner.class)
public class GongYiWishActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static Intent form(String listId) {
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), "oms.mmc.liba_md.activity.GongYiWishActivity");
        if (listId != null) intent.putExtra("listId", listId);
        return intent;
    }

    @Test
    public void withoutAListIdTheFormCloses() {
        BackendServer.ensureStarted();
        GongYiWishActivity screen = AppStart.open(Robolectric.buildActivity(GongYiWishActivity.class, form(null)));
        assertTrue(screen.isFinishing());
        assertEquals("listid为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendingAsksForTheNameThenTheBirthdayThenTheWish() {
        BackendServer.ensureStarted();
        GongYiWishActivity screen = AppStart.open(Robolectric.buildActivity(GongYiWishActivity.class, form("42")));
        assertFalse(screen.isFinishing());

        AppStart.tap(screen.findViewById(R.id.qfmdWishOk));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.md_shuru_name), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.qfmdWishName)).setText("张三");
        AppStart.tap(screen.findViewById(R.id.qfmdWishOk));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.md_shuru_birthday), ShadowToast.getTextOfLatestToast());

        // What the date picker stores once a date is chosen.
        screen.birthday = "1990-01-01 08";
        AppStart.tap(screen.findViewById(R.id.qfmdWishOk));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.md_shuru_xinyuan), ShadowToast.getTextOfLatestToast());
    }
}
