package oms.mmc.liba_power.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.activity.ToolRelaxActivity;

/**
 * The listen-to-nature tab as the router opens it from the home shell (ACTION_LINGTINGZIRAN): the
 * relaxation hub opens on it, with its track list a bottom sheet that starts hidden and expands on
 * the list button.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolListenFragmentTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void theNatureSoundsOpenWithTheirListSheetHidden() {
        Activity home = AppStart.home();
        shadowOf(home).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_LINGTINGZIRAN, null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ToolRelaxActivity.class.getName(), intent.getComponent().getClassName());
        ToolRelaxActivity activity = AppStart.open(Robolectric.buildActivity(ToolRelaxActivity.class, intent));
        AppStart.await(() -> true);
        assertEquals(0, ((ViewPager2) activity.findViewById(R.id.vVp2Set)).getCurrentItem());
        ToolListenFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolListenFragment) page = (ToolListenFragment) f;
        }
        assertNotNull(page);
        // the sound's picture fills the page with its art (its placeholder until a sound's own picture loads)
        android.widget.ImageView picture = page.getViewBinding().imgBgView;
        org.junit.Assert.assertTrue(AppStart.onScreen(picture) && (picture.getDrawable() != null || picture.getBackground() != null));
        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(page.getViewBinding().bottomLayout);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
        AppStart.tap(page.getViewBinding().changeView);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
    }
}
