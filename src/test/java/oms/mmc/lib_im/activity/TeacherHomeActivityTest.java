package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import oms.mmc.lib_im.R;

/** The teacher workbench, opened the way the online notice opens it (TeacherHomeActivity.startUI). */
@RunWith(RobolectricTestRunner.class)
public class TeacherHomeActivityTest {

    @Test
    public void opensOnTheFourWorkbenchTabs() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        TeacherHomeActivity.Companion.startUI(app);
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(TeacherHomeActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<TeacherHomeActivity> controller =
                Robolectric.buildActivity(TeacherHomeActivity.class, opened).setup();
        TeacherHomeActivity home = controller.get();
        TabLayout tabs = home.findViewById(R.id.vTlMain);
        assertNotNull(tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals(app.getString(R.string.teacher_home_tab_conversation), tabs.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.teacher_home_tab_upgrade), tabs.getTabAt(3).getText().toString());
        // Closing the screen clears its view models, which take their listeners off the IM SDK.
        controller.pause().stop().destroy();
    }
}
