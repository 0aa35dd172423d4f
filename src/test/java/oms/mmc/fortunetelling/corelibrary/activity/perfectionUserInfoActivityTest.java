package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.velviria.talvavan.login.http.LoginJsonConverter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.bridge.AppCallbackDefaults;
import app.login.MsgHandler;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * The profile completion screen as the old login opens it after sign-up: the user starts as male,
 * the top bar's submit button is hidden, and neither saving nor leaving is allowed before a birth
 * time has been picked.
 */
@RunWith(RobolectricTestRunner.class)
public class perfectionUserInfoActivityTest {

    private Application app;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MsgHandler handler = MsgHandler.getMsgHandler();
        handler.init(app, new AppCallbackDefaults());
        String tokenJson = new JSONObject().put("access_token", "tok-1").put("expire_in", 86400)
                .put("refresh_token", "r-1").put("login_time", System.currentTimeMillis() / 1000).toString();
        handler.saveTokenModel(app, tokenJson, LoginJsonConverter.convertToToken(tokenJson));
        String userJson = new JSONObject().put("id", "1001").put("user_center_id", "1001")
                .put("nickname", "Mei").put("gender", 0).toString();
        handler.saveUserInFo(app, userJson, LoginJsonConverter.convertToTalvavanUser(userJson));
    }

    @After
    public void signOut() {
        MsgHandler.getMsgHandler().quit(app);
    }

    @Test
    public void withoutABirthTimeNothingIsSavedAndBackIsRefused() {
        perfectionUserInfoActivity screen = Robolectric.buildActivity(perfectionUserInfoActivity.class,
                new Intent(app, perfectionUserInfoActivity.class)).setup().get();
        assertNotNull(screen.userInfo);
        assertEquals(1, screen.userInfo.getGender());
        if (screen.getTopBarView() != null) {
            assertEquals(View.GONE, screen.getTopBarView().getRightButton().getVisibility());
        }

        screen.findViewById(R.id.dramevex_user_ok_btn).performClick();
        assertEquals(app.getString(R.string.dramevex_user_modify_birthtime_choose), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.dramevex_user_female_rb).performClick();
        assertEquals(0, screen.userInfo.getGender());
        assertTrue(!screen.dateChosen);
    }
}
