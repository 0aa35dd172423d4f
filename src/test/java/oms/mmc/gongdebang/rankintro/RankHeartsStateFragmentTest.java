package oms.mmc.gongdebang.rankintro;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The merit rank's state page: a signed-in user sees the merit count kept under
 * "gongdezhi_number", which only the older pray tab (not in the build) writes, so it shows 0; a
 * signed-out user sees the plain title.
 */
@RunWith(RobolectricTestRunner.class)
public class RankHeartsStateFragmentTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static TextView show() {
        FragmentActivity host = AppStart.open(Robolectric.buildActivity(FragmentActivity.class));
        RankHeartsStateFragment page = new RankHeartsStateFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.getView().findViewById(R.id.fojing_gongde_heart_tv);
    }

    @Test
    public void aSignedInUserSeesTheKeptMerit() {
        AppStart.home();
        AppStart.signIn("13800420121");
        TextView merit = show();
        assertEquals(merit.getContext().getString(R.string.gongdebang_gongde_intro_title) + 0, merit.getText().toString());
    }

    @Test
    public void aSignedOutUserSeesOnlyTheTitle() {
        TextView merit = show();
        assertEquals(merit.getContext().getString(R.string.gongdebang_gongde_intro_title), merit.getText().toString());
    }
}
