package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The search screen, opened by class name as the middle-generation main screen's search bar opens
 * it: the hot keywords cached by the last load are shown as tags (the keyword and search requests
 * have no address in the code, so they fail and change nothing); a tag starts a search for its word;
 * an empty field asks for input.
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
    public void cachedHotKeywordsBecomeTagsAndATagSearchesForItsWord() {
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "keywordSpKey",
                "[{\"name\":\"八字\"},{\"name\":\"姻缘\"}]");
        SearchListActivity screen = open();

        assertEquals("搜索", screen.getTopBarView().getTopTextView().getText().toString());
        TagContainerLayout tags = screen.findViewById(R.id.tagView);
        assertEquals(2, tags.getChildCount());
        assertEquals("姻缘", ((TextView) tags.getChildAt(1)).getText().toString());

        tags.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("姻缘", ((EditText) screen.findViewById(R.id.edt_search_key)).getText().toString());
        assertEquals("姻缘", screen.keyword);
        // The failed search closes its loading dialog and leaves the results hidden.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, screen.findViewById(R.id.lay_content_measure).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lay_content_article).getVisibility());
        assertEquals(View.VISIBLE, tags.getVisibility());
    }

    @Test
    public void anEmptyFieldAsksForInputAndStartsNoSearch() {
        SearchListActivity screen = open();
        assertEquals(0, ((TagContainerLayout) screen.findViewById(R.id.tagView)).getChildCount());

        screen.backSearch(null);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", screen.keyword);
    }
}
