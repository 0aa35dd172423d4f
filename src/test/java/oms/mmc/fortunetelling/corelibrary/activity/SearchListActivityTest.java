package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import co.lujun.androidtagview.TagContainerLayout;
import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The search screen, opened by class name as the middle-generation main screen's search bar opens
 * it: the back end's replacement keeps the words searched and hands them back as hot keywords, shown
 * as tags; a tag starts a search for its word; an empty field asks for input.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchListActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private SearchListActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, "oms.mmc.fortunetelling.corelibrary.activity.SearchListActivity");
        SearchListActivity screen = AppStart.open(Robolectric.buildActivity(SearchListActivity.class, intent));
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void aSearchedWordComesBackAsAHotKeywordTagThatSearchesForIt() {
        BackendServer.ensureStarted();
        SearchListActivity first = open();
        AppStart.type(first.findViewById(R.id.edt_search_key), "姻缘");
        AppStart.tap(searchButton(first));
        assertTrue(AppStart.await(() -> !ShadowDialog.getLatestDialog().isShowing()));
        first.finish();

        SearchListActivity screen = open();
        assertEquals("搜索", screen.getTopBarView().getTopTextView().getText().toString());
        TagContainerLayout tags = screen.findViewById(R.id.tagView);
        assertTrue(AppStart.await(() -> tag(tags, "姻缘") != null));
        AppStart.tap(tag(tags, "姻缘"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("姻缘", ((EditText) screen.findViewById(R.id.edt_search_key)).getText().toString());
        assertEquals("姻缘", screen.keyword);
    }

    /** The search bar's 搜索 button, beside the field. */
    private static TextView searchButton(SearchListActivity screen) {
        return AppStart.shown((View) screen.findViewById(R.id.edt_search_key).getParent(), "搜索");
    }

    private static TextView tag(TagContainerLayout tags, String word) {
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView tag = (TextView) tags.getChildAt(i);
            if (word.contentEquals(tag.getText())) return tag;
        }
        return null;
    }

    @Test
    public void anEmptyFieldAsksForInputAndStartsNoSearch() {
        SearchListActivity screen = open();

        AppStart.tap(searchButton(screen));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", screen.keyword);
    }
}
