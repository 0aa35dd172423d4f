package oms.mmc.fortunetelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The merit ranking, opened as the app opens it: ACTION_FUDEBANG through the router starts the
 * old RankingActivity. The back end has no score ranking, so the first load fails: the screen
 * shows the score group alone, with no rows, and offers no further group.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void fudebangOpensTheRankingWhichShowsAnEmptyScoreGroupWhenTheLoadFails() throws Exception {
        BackendServer.ensureStarted();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_FUDEBANG, null);

        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(RankingActivity.class.getName(), next.getComponent().getClassName());
        RankingActivity ranking = AppStart.open(Robolectric.buildActivity(RankingActivity.class, next));
        for (int i = 0; i < 600 && ranking.arrayList.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ExpandableListView list = ranking.findViewById(R.id.ExPand_rannking);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals(ranking.getString(R.string.sorceRanking), ranking.arrayList.get(0));
        assertEquals(0, list.getExpandableListAdapter().getChildrenCount(0));
    }
}
