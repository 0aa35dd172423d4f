package oms.mmc.aldalor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import aldalor.ui.MyWishAdapter;
import app.aldalor.impl.AldaLorApiCache;
import app.dramevex.ModuleRouter;
import app.elvevex.cache.ElveVexCacheInitializer;
import app.elvevex.cache.WishNavigator;
import lingji.backend.BackendServer;
import oms.mmc.aldalor.R;
import oms.mmc.aldalor.bean.ListBean;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * 我的愿望 of the wish tree as the tree page opens it (WishNavigator.showMyWishActivity): the wishes
 * the last visit kept in the wish tree's cache are shown at once, with the manage button; a pull
 * reloads the first page, which fails here (the wish server's list has no stand-in), shows its hint and
 * leaves the kept wishes in place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WtMyWishActivityTest.App.class)
public class WtMyWishActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    @Test
    public void theKeptWishesStayShownWhenTheReloadFails() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        BackendServer.ensureStarted();
        AldaLorApiCache.getInstance().insertCache("wtMyWish", "{\"page\":{\"current\":1,\"total_page\":1},\"list\":["
                + "{\"list_id\":\"81\",\"wish_id\":3,\"level\":0,\"status\":1,\"wish_name\":\"李四\",\"wish_content\":\"升职加薪\"},"
                + "{\"list_id\":\"82\",\"wish_id\":5,\"level\":1,\"status\":1,\"wish_name\":\"王五\",\"wish_content\":\"学业进步\"}]}");

        Activity tree = Robolectric.buildActivity(Activity.class).setup().get();
        ElveVexCacheInitializer.initBaseElveVexInfo(tree); // as the home shell does at start
        WishNavigator.showMyWishActivity(tree);
        Intent intent = shadowOf(tree).getNextStartedActivity();
        assertNotNull(intent);
        WtMyWishActivity mine = Robolectric.buildActivity(WtMyWishActivity.class, intent).setup().get();

        RecyclerView list = mine.findViewById(R.id.aldalor_mywish_rv);
        assertEquals(3, list.getAdapter().getItemCount()); // the two kept wishes and the add cell
        assertEquals(View.VISIBLE, mine.findViewById(R.id.vTvManage).getVisibility());

        SmartRefreshLayout refresh = mine.findViewById(R.id.aldalor_mywish_trl);
        java.lang.reflect.Field listener = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        listener.setAccessible(true);
        ((OnRefreshListener) listener.get(refresh)).onRefresh(refresh); // a pull, as the header reports it
        String failed = mine.getString(R.string.aldalor_data_fail);
        for (int i = 0; i < 200 && !ShadowToast.showedToast(failed); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ShadowToast.showedToast(failed));
        assertEquals(3, list.getAdapter().getItemCount());
        ListBean first = ((MyWishAdapter) list.getAdapter()).getItem(0);
        assertEquals("李四", first.getWish_name());
    }
}
