package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.http2.MMCHttp;
import oms.mmc.fortunetelling.baselibrary.model.ModelItem;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.MingLiDataManager;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * One category of the fortune-telling store, opened by its intent ("category", "category_name"): after
 * the loading spinner it lists only that category's modules under the category's intro, reloads when the
 * store changes, and a tap on an installed module opens its entry screen. A traditional-script reader
 * gets the title converted.
 */
@RunWith(RobolectricTestRunner.class)
public class CateListActivityTest {

    @After
    public void simplified() {
        AppStart.close();
        MMCHttp.getInstance().setTurnToTraditional(false);
    }

    private static ModelItem module(String pkg, String cls, String title, int category, int installStatus) {
        ModelItem item = new ModelItem();
        item.packageName = pkg;
        item.className = cls;
        item.title = title;
        item.category = category;
        item.installStatus = installStatus;
        return item;
    }

    private static ListAdapter waitForList(CateListActivity screen, int count) {
        ListView list = null;
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list = screen.findViewById(R.id.dramevex_list_view);
            if (list != null && list.getAdapter() != null && list.getAdapter().getCount() == count) {
                return list.getAdapter();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the list did not show " + count + " modules");
    }

    private static CateListActivity open(int category, String name) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, CateListActivity.class)
                .putExtra("category", category).putExtra("category_name", name);
        return AppStart.open(Robolectric.buildActivity(CateListActivity.class, intent));
    }

    @Test
    public void listsTheCategoryReloadsOnChangesAndOpensAModule() {
        Application app = RuntimeEnvironment.getApplication();
        MingLiDataManager store = MingLiDataManager.getInstance();
        store.add(module(app.getPackageName(), PrivacyActivity.class.getName(), "八字精批", 0, 1));
        store.add(module("com.example.ziwei", "com.example.ziwei.Main", "紫微命盘", 0, 0));
        store.add(module("com.example.tarot", "com.example.tarot.Main", "塔罗占卜", 6, 1));

        CateListActivity screen = open(0, "命理");
        assertEquals("命理", screen.getTopBarView().getTopTextView().getText().toString());

        waitForList(screen, 2);
        assertNull(screen.findViewById(R.id.loading_circle_iv));
        assertEquals(screen.getString(R.string.dramevex_mingli_type_introduce2),
                ((TextView) screen.findViewById(R.id.dramevex_introduce_text)).getText().toString());
        ListView list = screen.findViewById(R.id.dramevex_list_view);
        // the rows as the list lays them out
        assertTrue(AppStart.await(() -> list.getChildCount() == 2));
        View first = list.getChildAt(0);
        TextView firstTitle = first.findViewById(R.id.dramevex_mingli_sub_title);
        assertEquals("八字精批", firstTitle.getText().toString());
        assertTrue(AppStart.onScreen(firstTitle));
        assertEquals("打开", ((TextView) first.findViewById(R.id.dramevex_mingli_sub_state)).getText().toString());
        View second = list.getChildAt(1);
        assertEquals("下载", ((TextView) second.findViewById(R.id.dramevex_mingli_sub_state)).getText().toString());

        AppStart.tap(first);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), opened.getComponent().getClassName());

        store.add(module("com.example.liunian", "com.example.liunian.Main", "流年运势", 0, 0));
        waitForList(screen, 3);
        store.delete("com.example.ziwei");
        waitForList(screen, 2);
    }

    @Test
    public void aTraditionalReaderGetsTheTitleConverted() {
        MMCHttp.getInstance().setTurnToTraditional(true);
        CateListActivity screen = open(6, "运势");
        assertEquals("運勢", screen.getTopBarView().getTopTextView().getText().toString());
        waitForList(screen, 0);
    }
}
