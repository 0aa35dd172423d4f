package oms.mmc.gongdebang.rankintro;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.bridge.AppCallbackDefaults;
import app.dramevex.ModuleRouter;
import app.login.MsgHandler;
import com.velviria.talvavan.login.http.LoginJsonConverter;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;

/**
 * The merit rank's state page: a signed-in user sees the merit count the wish page stored
 * ("gongdezhi_number"); a signed-out user sees the plain title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RankHeartsStateFragmentTest.App.class)
public class RankHeartsStateFragmentTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    @After
    public void signOut() {
        MsgHandler.getMsgHandler().quit(RuntimeEnvironment.getApplication());
    }

    private static TextView show() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RankHeartsStateFragment page = new RankHeartsStateFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.getView().findViewById(R.id.fojing_gongde_heart_tv);
    }

    @Test
    public void aSignedInUserSeesTheStoredMerit() throws Exception {
        MsgHandler.getMsgHandler().init(RuntimeEnvironment.getApplication(), new AppCallbackDefaults());
        String user = new JSONObject().put("id", "1001").put("user_center_id", "1001").toString();
        MsgHandler.getMsgHandler().saveUserInFo(RuntimeEnvironment.getApplication(), user,
                LoginJsonConverter.convertToTalvavanUser(user));
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "gongdezhi_number", 120);

        TextView merit = show();
        assertEquals(merit.getContext().getString(R.string.gongdebang_gongde_intro_title) + 120, merit.getText().toString());
    }

    @Test
    public void aSignedOutUserSeesOnlyTheTitle() {
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "gongdezhi_number", 120);
        TextView merit = show();
        assertEquals(merit.getContext().getString(R.string.gongdebang_gongde_intro_title), merit.getText().toString());
    }
}
