package oms.mmc.fortunetelling.corelibrary.fragment.classRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lingji.backend.BackendServer;
import lingji.backend.ShopStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.ClassRoomActivity;

/**
 * The classroom as the router opens it (ACTION_CLASSROOM): its first page (BaZi, source 14) lists
 * the back end's articles of that source only, and its empty view stays hidden. Drawn up, it lists the next page
 * (ten articles a page), and the one after, also after a pull-to-refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassRoomFragmentTest {

    private final ShopStore shop = BackendServer.ensureStarted().shop().store();

    @Test
    public void theBaziPageListsTheArticlesOfItsSource() {
        shop.addArticle(14, "八字入门", "http://news.example/1");
        shop.addArticle(15, "紫微入门", "http://news.example/2");
        var home = AppStart.home();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_CLASSROOM, "");
        ClassRoomActivity room = AppStart.open(Robolectric.buildActivity(ClassRoomActivity.class, shadowOf(home).getNextStartedActivity()));
        ClassRoomFragment[] bazi = {null};
        AppStart.await(() -> {
            for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                if (f instanceof ClassRoomFragment && ((ClassRoomFragment) f).getSourceId() == 14) bazi[0] = (ClassRoomFragment) f;
            }
            RecyclerView list = bazi[0] == null || bazi[0].getView() == null ? null : bazi[0].getView().findViewById(R.id.classRoomRv);
            return list != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = bazi[0].requireView().findViewById(R.id.classRoomRv);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, bazi[0].requireView().findViewById(R.id.classEmptyLl).getVisibility());
    }

    @Test
    public void pullingUpListsTheNextPagesInTurnAfterARefresh() {
        for (int i = 1; i <= 25; i++) shop.addArticle(14, "八字第" + i + "课", "http://news.example/" + i); // three pages
        var home = AppStart.home();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_CLASSROOM, "");
        ClassRoomActivity room = AppStart.open(Robolectric.buildActivity(ClassRoomActivity.class, shadowOf(home).getNextStartedActivity()));
        View[] first = {null};
        assertTrue(AppStart.await(() -> (first[0] = AppStart.shown(room.getWindow().getDecorView(), "八字第1课")) != null));
        View list = first[0];
        while (!(list instanceof RecyclerView)) list = (View) list.getParent(); // the BaZi page's list

        SmartRefreshLayout pull = (SmartRefreshLayout) list.getParent();
        BooleanSupplier settled = () -> pull.getState() == RefreshState.None || pull.getState().isFinishing; // no spinner turns
        AppStart.pullUp(room, list, -600); // a finger draws the list down past its refresh header and lets go
        assertTrue(AppStart.await(settled));
        for (String row : new String[] {"八字第11课", "八字第21课"}) { // then up, 300 px a time, till the next page's first row
            for (int i = 0; i < 15 && AppStart.shown(list, row) == null; i++) {
                AppStart.pullUp(room, list, 300);
                AppStart.await(settled);
            }
            assertNotNull(row + " is not shown", AppStart.shown(list, row));
        }
    }

    @After
    public void tearDown() {
        AppStart.close();
        shop.articles.clear();
    }
}
