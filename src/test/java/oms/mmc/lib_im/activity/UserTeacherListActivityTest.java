package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.fragment.UserTeacherListFragment;
import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.ImStore;
import oms.mmc.lib_im.ImStart;

/**
 * The masters' list, opened as the IM module's router service opens it (goToUserTeacherList with
 * the category of the last message): one tab for each teacher category the live platform answers,
 * opened on the asked category; a category that no tab has opens the first tab. Each tab's page
 * lists the back end's teachers of its category.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTeacherListActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static void idle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try { Thread.sleep(250); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UserTeacherListActivity open(String category) {
        Activity host = AppStart.home();
        ARouteServices.INSTANCE.getARouteServiceForIM().goToUserTeacherList(host, category);
        Intent opened = ImStart.started(host, UserTeacherListActivity.class);
        UserTeacherListActivity list = AppStart.open(Robolectric.buildActivity(UserTeacherListActivity.class, opened));
        idle();
        return list;
    }

    @Test
    public void tabsAreTheCategoriesOpenedOnTheAskedOne() {
        BackendStore store = BackendServer.ensureStarted().store();
        // The operator's teacher categories.
        store.teacherCategories.put("1", "类目一");
        store.teacherCategories.put("2", "类目二");
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, String> c : store.teacherCategories.entrySet()) {
            ids.add(c.getKey());
            names.add(c.getValue());
        }
        ImStore.Teacher teacher = ImStart.teacher("13911250001", "钟老师", 0);
        teacher.cateId = ids.get(1);
        teacher.pricePerMinute = 3;
        UserTeacherListActivity list = open(ids.get(1));

        TabLayout tabs = list.findViewById(R.id.vTabLayout);
        assertTrue(AppStart.await(() -> tabs.getTabCount() == names.size()));
        for (int i = 0; i < names.size(); i++) {
            assertEquals(names.get(i), tabs.getTabAt(i).getText().toString());
        }
        assertEquals(1, ((ViewPager2) list.findViewById(R.id.vVp2)).getCurrentItem());

        // the open page lists the teachers of its category
        Fragment page = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserTeacherListFragment && f.isResumed()) page = f;
        }
        assertNotNull(page);
        assertEquals(ids.get(1), ((UserTeacherListFragment) page).getExtraId());
        UserTeacherListFragment shown = (UserTeacherListFragment) page;
        assertNotNull(AppStart.reach(list, shown.getView(), "钟老师")); // a row of its list shows the teacher
        assertNotNull(AppStart.shown(shown.getView(), "3元/分钟 帮助0人")); // and the teacher's call price
    }

    @Test
    public void aCategoryWithNoTabOpensTheFirstTab() {
        UserTeacherListActivity list = open("no-such-category");
        assertEquals(0, ((ViewPager2) list.findViewById(R.id.vVp2)).getCurrentItem());
    }
}
