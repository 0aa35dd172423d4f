package oms.mmc.fastlist.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oms.mmc.fastlist.config.FastListConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The paging rules of the list the background-controlled list dialog (BCListDialog) is built on: a request asks
 * for page 1 under the loading status, a full page lets the next page be asked for, an empty later page steps the
 * page back and keeps the rows, and an empty first page shows the empty status.
 */
@RunWith(RobolectricTestRunner.class)
public class FastListViewTest {

    @Test
    public void pagesForwardStepsBackOnAnEmptyPageAndShowsTheEmptyStatusForAnEmptyFirstPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> asked = new ArrayList<>();
        FastListConfig config = new FastListConfig(activity);
        config.setOnLoadDataListener((refreshLayout, page) -> asked.add(page));
        FastListView list = new FastListView(activity);
        list.initView(config);

        list.onRequest();
        assertEquals(Collections.singletonList(1), asked);
        assertEquals(0, list.getVStatusView().getCurrentStatus());

        list.handleData(new ArrayList<>(Arrays.asList("a", "b")), 2);
        assertEquals(2, list.getItems().size());
        assertEquals(2, list.getVStatusView().getCurrentStatus());
        list.loadMore();
        assertEquals(Arrays.asList(1, 2), asked);

        list.handleData(Collections.emptyList(), 2);
        assertTrue(list.isFirstPage());
        assertEquals(2, list.getItems().size());

        list.onReloadData();
        list.handleData(Collections.emptyList(), 2);
        assertEquals(1, list.getVStatusView().getCurrentStatus());
    }
}
