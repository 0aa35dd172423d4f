package calravio.talvavan.com.lib.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import oms.mmc.fortunetelling.app.AppStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import calravio.talvavan.com.lib.R;
import calravio.talvavan.com.lib.model.CalraVioEntity;

/**
 * The CalraVio feed binds each block by its type: type 2 is a four-column icon grid and type 11 a
 * text list whose row text is the "content" of the material's extend info (empty when that is not
 * JSON); a tap on a grid icon or on a list row's go button reports that material.
 */
@RunWith(RobolectricTestRunner.class)
public class CalraVioAdapterTest {


    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void blocksBindByTypeAndTapsReportTheirMaterial() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Gson gson = new Gson();
        CalraVioEntity grid = gson.fromJson("{\"type\":2,\"material\":["
                + "{\"title\":\"八字\",\"content\":\"bazi\"},{\"title\":\"紫微\",\"content\":\"ziwei\"}]}",
                CalraVioEntity.class);
        CalraVioEntity list = gson.fromJson("{\"type\":11,\"material\":["
                + "{\"title\":\"开运\",\"extend_info\":\"{\\\"content\\\":\\\"守护一年\\\"}\"},"
                + "{\"title\":\"护身\",\"extend_info\":\"not json\"}]}", CalraVioEntity.class);
        List<CalraVioEntity.MaterialBean> tapped = new ArrayList<>();
        RecyclerView feed = new RecyclerView(activity);
        feed.setLayoutManager(new LinearLayoutManager(activity));
        feed.setAdapter(new CalraVioAdapter(activity, Arrays.asList(grid, list), (a, material) -> tapped.add(material)));
        activity.setContentView(feed);
        layout(feed);

        RecyclerView icons = feed.getChildAt(0).findViewById(R.id.recycleView);
        assertTrue(icons.getAdapter() instanceof GridIconAdapter);
        assertEquals(4, ((GridLayoutManager) icons.getLayoutManager()).getSpanCount());
        assertEquals("紫微", ((TextView) icons.getChildAt(1).findViewById(R.id.tv_text)).getText().toString());

        RecyclerView rows = feed.getChildAt(1).findViewById(R.id.recycleView);
        assertTrue(rows.getAdapter() instanceof ListAdapter);
        assertEquals("守护一年", ((TextView) rows.getChildAt(0).findViewById(R.id.fslp_kysp_content_tv)).getText().toString());
        assertEquals("", ((TextView) rows.getChildAt(1).findViewById(R.id.fslp_kysp_content_tv)).getText().toString());

        AppStart.tap(icons.getChildAt(1).findViewById(R.id.iv_icon));
        AppStart.tap(rows.getChildAt(0).findViewById(R.id.fslp_kysp_once_go));
        assertEquals(Arrays.asList(grid.getMaterial().get(1), list.getMaterial().get(0)), tapped);
    }
}
