package oms.mmc.fortunetelling.corelibrary.fragment.classRoom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
 * the back end's articles of that source only, and its empty view stays hidden.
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

    @After
    public void tearDown() {
        AppStart.close();
        shop.articles.clear();
    }
}
