package oms.mmc.liba_bzpp.binder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.pay.model.RecordModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.centerservice.ARouteServices;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.activity.BzZwSetActivity;
import oms.mmc.liba_bzpp.fragment.BzCharacterAnalyseFragment;
import oms.mmc.liba_bzpp.fragment.BzGatherFragment;

/**
 * The character reading (先天格局, the BaZi tab's first page) as the BaZi service opens it (goToRealCharacter) for
 * a person of one's own, born 1990-05-15 10:00: scrolled through as a user does, its cards lay out with the chart
 * the back end works out. The chart card shows the stems' ten gods (比肩 劫财 日元 劫财) and its ten-year luck grid
 * its columns (the first from 1997: 壬 午), and the reading card the shares of the five elements in the eight
 * characters (庚辛庚辛 午巳辰巳: 金 50%, 火 37%, 土 12%).
 */
@RunWith(RobolectricTestRunner.class)
public class CharacterReadingCardsTest {

    @After
    public void tearDown() {
        AppStart.close();
    }

    @Test
    public void theCardsShowTheLuckGridAndTheElements() {
        FragmentActivity caller = AppStart.home();
        RecordModel[] person = {null};
        LJUserManage.INSTANCE.savePersonInfo(caller, "吴", "male", "no", "19900515100000", "yes", (ok, record) -> {
            person[0] = record;
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(AppStart.await(() -> person[0] != null));

        ARouteServices.INSTANCE.getARouteServiceForBZPPMain().goToRealCharacter(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(BzZwSetActivity.class.getName(), intent.getComponent().getClassName());
        BzZwSetActivity screen = AppStart.open(Robolectric.buildActivity(BzZwSetActivity.class, intent));
        BzCharacterAnalyseFragment[] page = {null};
        assertTrue("the character reading shows no cards", AppStart.await(() -> {
            page[0] = character(screen);
            RecyclerView cards = page[0] == null || page[0].getView() == null ? null : cards(page[0].getView());
            return cards != null && cards.getChildCount() > 0;
        }));
        View root = page[0].requireView();

        assertNotNull("the chart card shows no ten gods of the stems", seen(root, "日元"));
        assertNotNull(AppStart.shown(root, "比肩"));
        TextView luck = seen(root, "1997");
        assertNotNull("the luck grid shows no column from 1997", luck);
        ViewGroup column = (ViewGroup) luck.getParent();
        assertNotNull(AppStart.shown(column, "壬"));
        assertNotNull(AppStart.shown(column, "午"));
        assertNotNull("the reading card shows no share of metal", seen(root, "金：50%"));
        assertNotNull(AppStart.shown(root, "火：37%"));
        assertNotNull(AppStart.shown(root, "土：12%"));
    }

    /** The text as a user finds it on the page: shown in the window, the cards' list swiped on until it is. */
    private static TextView seen(View root, String text) {
        RecyclerView cards = cards(root);
        for (int i = 0; i < 40; i++) {
            TextView shown = AppStart.shown(root, text);
            if (shown != null || !cards.canScrollVertically(1)) return shown;
            AppStart.swipe(cards, 0f, -0.5f);
        }
        return null;
    }

    private static BzCharacterAnalyseFragment character(BzZwSetActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof BzGatherFragment) || !f.isAdded()) continue;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof BzCharacterAnalyseFragment && c.isResumed()) return (BzCharacterAnalyseFragment) c;
            }
        }
        return null;
    }

    /** The page's list of cards (not the records' bar). */
    private static RecyclerView cards(View v) {
        if (v instanceof RecyclerView && v.getId() != R.id.vRvMultipleUser && ((RecyclerView) v).getAdapter() != null) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = cards(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
