package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import analytics2.OnlineParamManager;
import app.endpoints2.ApiConfig;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.fragment.UserTeacherListFragment;

/**
 * The masters' list, opened as the IM module's router service opens it (goToUserTeacherList with
 * the category of the last message): one tab for each teacher category the live platform answers,
 * opened on the asked category; a category that no tab has opens the first tab. Each tab's page of
 * teachers has no path in the code, so it shows the failure in its load view.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTeacherListActivityTest {

    private static void idle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try { Thread.sleep(250); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UserTeacherListActivity open(String category) {
        BackendServer.ensureStarted();
        // as the splash sets it: the teacher cards read the online parameters of the app's id
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouteServices.INSTANCE.getARouteServiceForIM().goToUserTeacherList(host, category);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(UserTeacherListActivity.class.getName(), opened.getComponent().getClassName());
        UserTeacherListActivity list = Robolectric.buildActivity(UserTeacherListActivity.class, opened).setup().get();
        idle();
        return list;
    }

    @Test
    public void tabsAreTheCategoriesOpenedOnTheAskedOne() {
        BackendStore store = BackendServer.ensureStarted().store();
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, String> c : store.teacherCategories.entrySet()) {
            ids.add(c.getKey());
            names.add(c.getValue());
        }
        UserTeacherListActivity list = open(ids.get(1));

        TabLayout tabs = list.findViewById(R.id.vTabLayout);
        assertEquals(names.size(), tabs.getTabCount());
        for (int i = 0; i < names.size(); i++) {
            assertEquals(names.get(i), tabs.getTabAt(i).getText().toString());
        }
        assertEquals(1, ((ViewPager2) list.findViewById(R.id.vVp2)).getCurrentItem());

        // the open page asked for its teachers, which have no path in the code
        Fragment page = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserTeacherListFragment && f.isResumed()) page = f;
        }
        assertNotNull(page);
        assertEquals(ids.get(1), ((UserTeacherListFragment) page).getExtraId());
        View error = page.getView().findViewById(R.id.vLlBaseError);
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void aCategoryWithNoTabOpensTheFirstTab() {
        UserTeacherListActivity list = open("no-such-category");
        assertEquals(0, ((ViewPager2) list.findViewById(R.id.vVp2)).getCurrentItem());
    }
}
