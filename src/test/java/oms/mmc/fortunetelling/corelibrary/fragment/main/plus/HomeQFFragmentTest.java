package oms.mmc.fortunetelling.corelibrary.fragment.main.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lzy.okgo.db.CacheManager;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home's recommendations while prayer shows (HomeQFFragment): the prayer tiles of the resource slot "shouye_pray"
 * (its group "ddzj") are shown under their group's title.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeQFFragmentTest {

    private final BackendStore store = BackendServer.ensureStarted().store();

    @After
    public void closeScreens() {
        AppStart.close();
        java.util.Set<String> groups = new java.util.HashSet<>();
        for (BackendStore.Resource r : store.resources.values()) if ("shouye_pray".equals(r.module)) groups.add(r.id);
        store.resources.values().removeIf(r -> groups.contains(r.id) || groups.contains(r.parentId));
        CacheManager.getInstance().clear();
    }

    private static TextView find(View v, String text) {
        if (v.getId() == R.id.layout_home_title_title_view && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theHomeShowsThePrayerTilesUnderTheirTitle() {
        BackendStore.Resource tiles = store.addResource("shouye_pray", "0", "点灯祈福", null, 1);
        tiles.name = "ddzj";
        store.addResource(null, tiles.id, "供灯", "{\"action\":\"110\",\"actioncontent\":\"\"}", 1).icon = "";
        store.addResource(null, tiles.id, "许愿", "{\"action\":\"110\",\"actioncontent\":\"\"}", 2).icon = "";
        BackendStore.Resource tools = store.addResource("shouye_pray", "0", "我的工具", null, 2);
        tools.name = "wdgj";
        // A new install: no answer of the resource slot is cached from an earlier start.
        CacheManager.getInstance().clear();

        SuperMainActivity main = AppStart.home();
        TextView[] title = {null};
        assertTrue("the prayer tiles' title is not shown", AppStart.await(() -> {
            // the frames that lay out the list once its items came
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.List.<Fragment>of()) {
                    if (!(c instanceof HomeQFFragment) || c.getView() == null) continue;
                    // the top list (the day's card, then the tiles), scrolled down to its last card as a user does
                    androidx.recyclerview.widget.RecyclerView top = ((app.databinding5.FragmentHomeQfBinding) androidx.databinding.DataBindingUtil.getBinding(c.getView())).secondRecyclerView;
                    if (top.getAdapter() != null && top.getAdapter().getItemCount() > 0) top.scrollToPosition(top.getAdapter().getItemCount() - 1);
                    title[0] = find(c.getView(), "点灯祈福");
                }
            }
            return title[0] != null;
        }));
        app.databinding5.HomeResImgBinding card = androidx.databinding.DataBindingUtil.getBinding((View) title[0].getParent().getParent());
        assertEquals(2, card.imgRecyclerView.getAdapter().getItemCount());
    }
}
