package oms.mmc.talvavan.fortunechart.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import oms.mmc.fortunetelling.app.AppStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.velviria.talvavan.fortunechart.R;

/**
 * The fortune chart's suggestion boxes open, through the app's router, the BaZi module's reading of the chosen type
 * and group.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestionGroupViewTest {

    private static String opened(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) return null;
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + "/" + next.getIntExtra("secondType", next.getIntExtra("type", -1));
    }

    @Test
    public void healthTypeShowsTheSecondGroupAndOpensItsItems() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuggestionGroupView view = new SuggestionGroupView(activity);
        activity.setContentView(view);

        view.setType(4);
        assertEquals(View.VISIBLE, view.findViewById(R.id.suggestionGroupTwoCl).getVisibility());
        assertEquals("健康状况", ((TextView) view.findViewById(R.id.suggestionOneTitleTv)).getText().toString());

        AppStart.tap(view.findViewById(R.id.suggestionTwoTitleTv));
        assertEquals("BzZwSetActivity/5", opened(activity)); // the chart's item "3": health
        AppStart.tap(view.findViewById(R.id.suggestionFiveTitleTv));
        assertEquals("FortuneCenterActivity/1", opened(activity)); // item "8": the year's fortune
    }

    @Test
    public void otherTypesHideTheSecondGroupAndItsClicksOpenNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuggestionGroupView view = new SuggestionGroupView(activity);
        activity.setContentView(view);

        view.setType(4);
        view.setType(3);
        assertEquals(View.GONE, view.findViewById(R.id.suggestionGroupTwoCl).getVisibility());
        assertEquals("先天财运", ((TextView) view.findViewById(R.id.suggestionOneTitleTv)).getText().toString());

        // the hidden group's box is not on the screen: a user can't reach it, and nothing opened
        assertFalse(AppStart.onScreen(view.findViewById(R.id.suggestionFourTitleTv)));
        assertNull(opened(activity));
        // The wealth type opens the chart's item "4" (wealth), not its own number.
        AppStart.tap(view.findViewById(R.id.suggestionThreeTitleTv));
        assertEquals("BzZwSetActivity/2", opened(activity));
    }
}
