package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The classroom as the router opens it (ACTION_CLASSROOM): three tabs, BaZi, ZiWei and constellation, in the
 * order of their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassRoomActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void classroomShowsItsThreeTabsInPageOrder() {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_CLASSROOM, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ClassRoomActivity.class.getName(), intent.getComponent().getClassName());
        ClassRoomActivity activity = AppStart.open(Robolectric.buildActivity(ClassRoomActivity.class, intent));
        TabLayout tabs = activity.findViewById(R.id.classRoomTab);
        assertEquals(3, tabs.getTabCount());
        assertEquals(app.getString(R.string.dramevex_classroom_bazi_tab), tabs.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.dramevex_classroom_elrevan_tab), tabs.getTabAt(1).getText().toString());
        assertEquals(app.getString(R.string.dramevex_classroom_constellation_tab), tabs.getTabAt(2).getText().toString());
    }
}
