package oms.mmc.liba_power.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.PredestinationContentBinding;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.liba_power.tool.fragment.ToolElreVanFragment;
import oms.mmc.liba_power.tool.fragment.ToolPredestinationFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The router's attraction (TOOL_YIXINGYUAN) and ZiWei (TOOL_ELREVAN) tools load their readings of the default
 * record from the back end (their texts are empty there), instead of failing.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolReadingsTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The tool's page loads its reading: its list lays out rows, shown with a size; answers the first shown. */
    private static <T extends Fragment> View loads(SuperMainActivity main, String action, Class<T> page) {
        SuperIntentManage.INSTANCE.openModule(main, action, "");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ToolFunGatherActivity.class.getName(), next.getComponent().getClassName());
        ToolFunGatherActivity screen = AppStart.open(Robolectric.buildActivity(ToolFunGatherActivity.class, next));
        View[] row = {null};
        assertTrue(action + " did not load", AppStart.await(() -> {
            T f = find(screen.getSupportFragmentManager(), page);
            RecyclerView list = f == null || f.getView() == null ? null : AppStart.listIn(f.getView());
            for (int i = 0; list != null && i < list.getChildCount(); i++) if (AppStart.onScreen(row[0] = list.getChildAt(i))) return true;
            return false;
        }));
        return row[0];
    }

    @Test
    public void theAttractionAndZiWeiToolsLoad() {
        SuperMainActivity main = AppStart.home();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened is not the router's
        }
        View attraction = loads(main, ActionConstants.ACTION_TOOL_YIXINGYUAN, ToolPredestinationFragment.class);
        // the reading's row: its picture's place (the picture itself an operator's, none here) across the row, in the window
        PredestinationContentBinding row = DataBindingUtil.getBinding(attraction);
        assertTrue(AppStart.onScreen(row.imgView) && row.imgView.getWidth() > attraction.getWidth() / 2);
        loads(main, ActionConstants.ACTION_TOOL_ELREVAN, ToolElreVanFragment.class);
    }
}
