package oms.mmc.talvavan.fortunechart.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.dramevex.ModuleRouter;
import com.velviria.talvavan.fortunechart.R;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;

/** The fortune chart's suggestion boxes open the BaZi chart module at the item of the chosen type and group. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SuggestionGroupViewTest.App.class)
public class SuggestionGroupViewTest {

    /** The module router's calls, as the view makes them. */
    public static class App extends BaseLingJiApplication {
        final List<String> opened = new ArrayList<>();

        @Override public ModuleRouter getPluginService() {
            return new ModuleRouter() {
                @Override public void openModule(Context context, String moduleId) { }
                @Override public void openAction(Context context, String moduleId, String parentModule) { }
                @Override public void openModule(Context context, String moduleId, String params) {
                    opened.add(moduleId + "/" + params);
                }
                @Override public void openAdDataModel(Context context, String adDataUUId, String adDataModelId) { }
                @Override public void openUrl(Context context, String url) { }
            };
        }

        @Override public boolean isDebug() { return false; }
    }

    @Test
    public void healthTypeShowsTheSecondGroupAndOpensItsItems() {
        App app = (App) RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuggestionGroupView view = new SuggestionGroupView(activity);

        view.setType(4);
        assertEquals(View.VISIBLE, view.findViewById(R.id.suggestionGroupTwoCl).getVisibility());
        assertEquals("健康状况", ((TextView) view.findViewById(R.id.suggestionOneTitleTv)).getText().toString());

        view.findViewById(R.id.suggestionTwoTitleTv).performClick();
        view.findViewById(R.id.suggestionFiveTitleTv).performClick();
        assertEquals(ActionConstants.ACTION_BAZIPAIPAN + "/3", app.opened.get(0));
        assertEquals(ActionConstants.ACTION_BAZIPAIPAN + "/8", app.opened.get(1));
    }

    @Test
    public void otherTypesHideTheSecondGroupAndItsClicksOpenNothing() {
        App app = (App) RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuggestionGroupView view = new SuggestionGroupView(activity);

        view.setType(4);
        view.setType(3);
        assertEquals(View.GONE, view.findViewById(R.id.suggestionGroupTwoCl).getVisibility());
        assertEquals("先天财运", ((TextView) view.findViewById(R.id.suggestionOneTitleTv)).getText().toString());

        view.findViewById(R.id.suggestionFourTitleTv).performClick();
        assertTrue(app.opened.isEmpty());
        // The wealth type opens the chart's item "4", not its own number.
        view.findViewById(R.id.suggestionThreeTitleTv).performClick();
        assertEquals(ActionConstants.ACTION_BAZIPAIPAN + "/4", app.opened.get(0));
    }
}
