package oms.mmc.bcpage.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.multitype.ItemAdapter;
import kotlin.Unit;
import oms.mmc.bcpage.R;
import oms.mmc.bcpage.config.BCPageConfig;
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager;
import oms.mmc.repository.dto.model.AdBlockModel;
import oms.mmc.repository.dto.model.AdContentModel;
import oms.mmc.repository.dto.model.AdDataModel;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * A content-block page as the home tabs build it (PlusNetManager.getCSBCPageConfig and
 * BCPageCommonHelper.registerBCPageCommonViewBinder, as WishFragment does) showing a page of blocks as the
 * ad service answers it: each block shows its title and its entries, laid out by its layout type (a type
 * the code doesn't know falls back to the vertical list); a tap on an entry hands the block, the entry's
 * position and the entry to the page's click.
 */
@RunWith(RobolectricTestRunner.class)
public class BCPageCommonHelperTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }


    private static String entry(int id, String title) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"img\":\"https://img.example/" + id + ".png\","
                + "\"width\":80,\"height\":80,\"show_title\":1,\"content\":\"https://h5.example/" + id + "\","
                + "\"content_type\":\"internal-url\"}";
    }

    private static String block(int id, String title, int layoutType, String entries) {
        return "{\"id\":" + id + ",\"page_id\":70,\"title\":\"" + title + "\",\"flag\":\"b" + id + "\","
                + "\"layout_type\":" + layoutType + ",\"show_title\":1,\"width\":120,\"height\":30,"
                + "\"margin\":\"0,0,0,0\",\"calravioList\":[" + entries + "]}";
    }

    @Test
    public void blocksShowTheirEntriesAndATapReachesThePage() {
        FragmentActivity activity = AppStart.open(Robolectric.buildActivity(FragmentActivity.class));
        List<Object[]> clicks = new ArrayList<>();
        BCPageConfig config = PlusNetManager.INSTANCE.getCSBCPageConfig("70", (block, position, content) -> {
            clicks.add(new Object[]{block, position, content});
            return Unit.INSTANCE;
        });
        ItemAdapter adapter = new ItemAdapter();
        // The helper's own defaults, as WishFragment's call leaves them.
        BCPageCommonHelper.registerBCPageCommonViewBinder(activity, adapter, config,
                (host, delegates) -> {
                    BCPageCommonHelper.INSTANCE.internalMoreViewDelegate(host, delegates);
                    return Unit.INSTANCE;
                },
                BCPageCommonHelper.INSTANCE::internalMoreClassLinker);

        String answer = "{\"code\":200,\"msg\":\"ok\",\"data\":["
                + block(1, "热门测算", 0, entry(11, "八字精批") + "," + entry(12, "紫微命盘")) + ","
                + block(2, "两列", 1, entry(21, "姻缘") + "," + entry(22, "财运")) + ","
                + block(3, "新样式", 9, entry(31, "塔罗")) + "]}";
        AdDataModel page = new Gson().fromJson(answer, AdDataModel.class);
        adapter.swapData(new ArrayList<Object>(page.getData()));

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list); // the list fills the screen, laid out as the window lays it out
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, list.getChildCount());
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(1));
        assertEquals(adapter.getItemViewType(0), adapter.getItemViewType(2));
        assertEquals("热门测算", ((TextView) list.getChildAt(0).findViewById(R.id.vAdBlockTitle)).getText().toString());

        RecyclerView entries = list.getChildAt(0).findViewById(R.id.vAdBlockRv);
        assertEquals(2, entries.getChildCount());
        assertEquals("紫微命盘", ((TextView) entries.getChildAt(1).findViewById(R.id.vAdBlockContentText)).getText().toString());
        AppStart.tap(entries.getChildAt(1).findViewById(R.id.vAdBlockContentImage));
        assertEquals(1, clicks.size());
        AdBlockModel clickedBlock = (AdBlockModel) clicks.get(0)[0];
        AdContentModel clickedEntry = (AdContentModel) clicks.get(0)[2];
        assertEquals("b1", clickedBlock.getFlag());
        assertEquals(1, clicks.get(0)[1]);
        assertNotNull(clickedEntry);
        assertEquals("https://h5.example/12", clickedEntry.getContent());
    }
}
