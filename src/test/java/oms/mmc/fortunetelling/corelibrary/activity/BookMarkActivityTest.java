package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.BookMarkManager;
import oms.mmc.fortunetelling.corelibrary.model.BookMark;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The bookmark list, opened by its intent as the old web screens open it: a page saved through
 * BookMarkManager is listed; a tap opens it in the main screen's web tab; a long press asks, and
 * the confirm removes it from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class BookMarkActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static BookMark page(String title, String url) {
        BookMark bookMark = new BookMark();
        bookMark.setSite_title(title);
        bookMark.setSite_url(url);
        return bookMark;
    }

    @Test
    public void aSavedPageIsListedOpenedAndRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        BookMarkManager manager = BookMarkManager.getSingleton(app);
        assertFalse(manager.submitAddBookMark(page("无地址", "")));
        BookMark saved = page("八字详批", "https://h5.example/bazi");
        assertTrue(manager.submitAddBookMark(saved));
        assertFalse(saved.getId().isEmpty());

        BookMarkActivity screen = AppStart.open(Robolectric.buildActivity(BookMarkActivity.class,
                new Intent(app, BookMarkActivity.class)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我的书签", screen.getTopBarView().getTopTextView().getText().toString());

        ListView list = screen.findViewById(R.id.dramevex_list_view);
        assertEquals(1, list.getAdapter().getCount());
        // the row as the list lays it out
        assertTrue(AppStart.await(() -> list.getChildCount() == 1));
        android.view.View row = list.getChildAt(0);
        assertEquals("八字详批", ((TextView) row.findViewById(R.id.bookmark_title)).getText().toString());
        assertTrue(AppStart.onScreen(row.findViewById(R.id.bookmark_title)));

        AppStart.tap(row);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("oms.mmc.fortunetelling.SHOW_TALVAVAN", opened.getAction());
        assertEquals("https://h5.example/bazi", opened.getStringExtra("url"));

        AppStart.longPress(row);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        AppStart.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        assertFalse(screen.isFinishing());
    }
}
