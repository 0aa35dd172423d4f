package oms.mmc.DaShi.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import oms.mmc.DaShi.R;
import oms.mmc.DaShi.ui.activity.EvaluateActivity;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The master home page's evaluation block: it gets the master's id and the evaluations as JSON,
 * shows at most the first three, and its button opens the list of all evaluations with that id;
 * with three or fewer there is nothing more to show, and the button goes.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateFragmentTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static String json(int count) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) items.append(',');
            items.append("{\"nickname\":\"user").append(i).append("\",\"content\":\"words").append(i).append("\"}");
        }
        return "{\"has_more\":false,\"total_count\":" + count + ",\"items\":[" + items + "]}";
    }

    private static FragmentActivity host(EvaluateFragment fragment) {
        FragmentActivity activity = AppStart.open(Robolectric.buildActivity(FragmentActivity.class));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void showsFirstThreeAndOpensAllWithTheMastersId() {
        FragmentActivity activity = host(EvaluateFragment.newInstance(42L, json(5)));
        View root = activity.findViewById(R.id.dashi_evaluate_all_btn).getRootView();
        ListView list = root.findViewById(R.id.dashi_evaluate_extlv);
        assertEquals(3, list.getAdapter().getCount());

        View all = root.findViewById(R.id.dashi_evaluate_all_btn);
        assertEquals(View.VISIBLE, all.getVisibility());
        AppStart.tap(all);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(EvaluateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(42L, next.getLongExtra("id", 0));
    }

    @Test
    public void threeOrFewerHideTheButton() {
        FragmentActivity activity = host(EvaluateFragment.newInstance(9L, json(2)));
        ListView list = activity.findViewById(R.id.dashi_evaluate_extlv);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.dashi_evaluate_all_btn).getVisibility());
    }
}
