package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;

/**
 * The profile screen as the router opens it (ACTION_USER_DATA) from the home shell for a user signed in
 * through the app's login: it shows the user the back end answered, in rows a user sees, and 退出登录 closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private final Application application = RuntimeEnvironment.getApplication();

    private UserInfoActivity openFromRouter(Activity home) {
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_USER_DATA, null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        UserInfoActivity screen = AppStart.open(Robolectric.buildActivity(UserInfoActivity.class, next));
        idleFor(300);
        return screen;
    }

    private static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text a user sees in the view (scrolled to it): shown with a size. */
    private String shown(Activity a, int id) {
        assertTrue(AppStart.onScreen(a.findViewById(id)));
        return text(a, id);
    }

    @Test
    public void routerOpensTheProfileOfTheSignedInUser() {
        SuperMainActivity home = AppStart.home();
        // The account as the back end holds it; the user signs in to it by SMS code.
        BackendStore.User user = BackendServer.ensureStarted().store().newUser();
        user.phone = "13800138301";
        user.nickname = "Mei";
        user.gender = 1;
        user.job = 1;
        user.marriage = 1;
        Calendar birth = Calendar.getInstance();
        birth.set(1990, Calendar.MAY, 6, 8, 0, 0);
        user.birthday = birth.getTimeInMillis() / 1000;
        AppStart.signIn(user.phone);

        UserInfoActivity screen = openFromRouter(home);
        assertEquals("Mei", shown(screen, R.id.dramevex_userinfo_name));
        assertEquals(user.id, shown(screen, R.id.dramevex_userinfo_id));
        assertEquals(application.getString(R.string.dramevex_community_rank_male), shown(screen, R.id.dramevex_userinfo_sex));
        assertEquals(application.getString(R.string.dramevex_modifyinfo_working), shown(screen, R.id.dramevex_userinfo_work));
        assertEquals(application.getString(R.string.dramevex_community_single), shown(screen, R.id.dramevex_userinfo_marriage));
        assertEquals(application.getString(R.string.dramevex_modifyinfo_time_format, 1990, 5, 6, 8),
                shown(screen, R.id.dramevex_userinfo_date));
        // 退出登录, at the column's foot, signs the user out of the profile and closes it
        AppStart.tap(AppStart.shown(screen.getWindow().getDecorView(), "退出登录"));
        assertTrue(screen.isFinishing());
    }

    /** Nobody signed in (the router asks for a login first): the screen stays blank and inert. */
    @Test
    public void withoutASignedInUserTheScreenStaysBlank() {
        UserInfoActivity screen = AppStart.open(Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(application, UserInfoActivity.class)));
        assertNull(screen.userInfo);
        assertEquals("", text(screen, R.id.dramevex_userinfo_name));
        assertFalse(screen.findViewById(R.id.dramevex_userinfo_work_layout).hasOnClickListeners());
        assertFalse(screen.findViewById(R.id.dramevex_userinfo_logout).hasOnClickListeners());
    }
}
