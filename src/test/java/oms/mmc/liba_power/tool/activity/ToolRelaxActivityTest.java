package oms.mmc.liba_power.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The relaxation hub as the router opens it through the power module's service: the bubble action
 * ("戳泡泡") lands on the bubble page, the wooden-fish action on the wooden-fish page.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolRelaxActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private ToolRelaxActivity openFromRouter(String action) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SuperIntentManage.INSTANCE.openModule(host, action, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ToolRelaxActivity.class.getName(), intent.getComponent().getClassName());
        ToolRelaxActivity activity = AppStart.open(Robolectric.buildActivity(ToolRelaxActivity.class, intent));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void bubbleActionOpensTheBubblePage() {
        ToolRelaxActivity activity = openFromRouter(ActionConstants.ACTION_CHUOPOPAOPAO);
        assertFalse(activity.isFinishing());
        ViewPager2 pages = activity.findViewById(R.id.vVp2Set);
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void woodenFishActionOpensTheWoodenFishPage() {
        ToolRelaxActivity activity = openFromRouter(ActionConstants.ACTION_TOOL_WOODEN_FISH);
        ViewPager2 pages = activity.findViewById(R.id.vVp2Set);
        assertEquals(2, pages.getCurrentItem());
    }
}
