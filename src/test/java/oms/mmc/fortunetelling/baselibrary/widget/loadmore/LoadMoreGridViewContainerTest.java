package oms.mmc.fortunetelling.baselibrary.widget.loadmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.widget.GridViewWithHeaderAndFooter;
import widget.loadmore.LoadMoreHandler;
import widget.loadmore.LoadMoreView;

/**
 * The grid load-more container: its footer takes a whole row after the items' last row (filled up
 * with empty cells); a new load-more view replaces the old footer; tapping the footer asks for more
 * once while loading, and not at all when there is no more.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreGridViewContainerTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void footerRowAndLoadMoreTaps() {
        Activity activity = AppStart.open(Robolectric.buildActivity(Activity.class));
        LoadMoreGridViewContainer container = new LoadMoreGridViewContainer(activity);
        GridViewWithHeaderAndFooter grid = new GridViewWithHeaderAndFooter(activity);
        grid.setNumColumns(3);
        container.addView(grid);
        container.onFinishInflate();
        assertSame(grid, container.gridView);

        grid.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("a", "b", "c", "d", "e")));
        TextView footer = new TextView(activity);
        container.setLoadMoreView(footer);

        ListAdapter adapter = grid.getAdapter();
        // 5 items fill two rows of 3 (one empty cell), then the footer row of 3 cells
        assertEquals(9, adapter.getCount());
        assertEquals("e", adapter.getItem(4));
        assertNull(adapter.getItem(5));
        assertFalse(adapter.isEnabled(6));
        View filler = adapter.getView(5, null, grid);
        assertEquals(View.INVISIBLE, filler.getVisibility());
        ViewGroup footerRow = (ViewGroup) adapter.getView(6, null, grid);
        assertSame(footer, footerRow.getChildAt(0));

        TextView second = new TextView(activity);
        container.setLoadMoreView(second);
        assertEquals(1, grid.getFooterViewCount());
        assertSame(second, ((ViewGroup) adapter.getView(6, null, grid)).getChildAt(0));

        // laid out, the footer's row spans the grid's whole width, not one cell
        second.setText("loading");
        activity.setContentView(container);
        container.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 300, 2000);
        assertTrue(second.getParent() instanceof ViewGroup);
        assertEquals(300, ((View) second.getParent()).getWidth());

        final int[] asked = {0};
        container.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreView c) {
                asked[0]++;
            }
        });
        container.setHasMore(true);
        AppStart.tap(second);
        AppStart.tap(second);
        assertEquals(1, asked[0]);

        container.loadMoreFinish(false, false);
        AppStart.tap(second);
        assertEquals(1, asked[0]);
        assertTrue(grid.removeFooterView(second));
        assertEquals(6, adapter.getCount());
    }
}
