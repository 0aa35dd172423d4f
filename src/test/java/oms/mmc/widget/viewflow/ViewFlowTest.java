package oms.mmc.widget.viewflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The guide pager: the indicator is told of each page switch and of the scroll; only the pages
 * within the side buffer are built; a snap to another page switches once its scroll has ended,
 * and a snap past the last page stops at the last one.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewFlowTest {

    @Test
    public void pagesSwitchAndIndicatorFollows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewFlow flow = new ViewFlow(activity);
        flow.setSideBuffer(1);
        flow.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("p0", "p1", "p2", "p3")));
        final List<Integer> switched = new ArrayList<>();
        CircleFlowIndicator indicator = new CircleFlowIndicator(activity) {
            @Override
            public void onSwitched(View view, int position) {
                super.onSwitched(view, position);
                switched.add(position);
            }
        };
        flow.setFlowIndicator(indicator);
        flow.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        flow.layout(0, 0, 200, 100);

        assertEquals(4, flow.getViewsCount());
        assertEquals(2, flow.getChildCount()); // page 0 and its one neighbour

        flow.setSelection(2);
        assertEquals(Arrays.asList(2), switched);
        assertEquals(3, flow.getChildCount()); // pages 1, 2, 3
        assertEquals(400, flow.getScrollX());
        assertEquals(2f, indicator.currentPosition(), 0.001f);

        flow.snapToScreen(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < 50 && switched.size() < 2; i++) {
            flow.computeScroll();
        }
        assertEquals(Arrays.asList(2, 3), switched);
        assertEquals(3, flow.getSelectedItemPosition());
        assertEquals(600, flow.getScrollX());
        assertSame(flow.getSelectedView(), flow.getChildAt(1)); // pages 2, 3
    }
}
