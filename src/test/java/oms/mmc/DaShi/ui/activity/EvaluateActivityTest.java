package oms.mmc.DaShi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.DaShi.R;
import oms.mmc.DaShi.model.data.EvaluateData;
import oms.mmc.DaShi.ui.adapter.EvaluateAdapter;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The master app's list of all evaluations (declared in the manifest; opened with the master's id
 * as the "id" extra): it opens under its title 全部评价; the master server's evaluation address is
 * named nowhere, so the first page ends in the error branch and the list stays empty; pages that
 * do arrive are appended, each as a comment card.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static EvaluateData.ItemsBean item(String name, String words) {
        EvaluateData.ItemsBean item = new EvaluateData.ItemsBean();
        item.setNickname(name);
        item.setContent(words);
        return item;
    }

    @Test
    public void opensTitledAndPagesAreAppended() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class).putExtra("id", 7L);
        EvaluateActivity screen = AppStart.open(Robolectric.buildActivity(EvaluateActivity.class, intent));
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.dashi_pingjia_all),
                screen.getTopBarView().getTopTextView().getText().toString());

        ListView list = screen.findViewById(R.id.dashi_evaluate_extlv);
        // The load-more footer wraps the list's own adapter.
        EvaluateAdapter adapter = (EvaluateAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(0, adapter.getCount());

        List<EvaluateData.ItemsBean> page = new ArrayList<>();
        page.add(item("张三", "很准"));
        page.add(item("李四", "谢谢大师"));
        adapter.addData(page);
        adapter.addData(new ArrayList<EvaluateData.ItemsBean>());
        adapter.addData(java.util.Collections.singletonList(item("王五", "再来")));
        assertEquals(3, adapter.getCount());
        assertEquals("再来", adapter.getItem(2).getContent());

        // Each row is the master app's comment card with the user's name and words.
        View row = adapter.getView(1, null, list);
        assertEquals("李四", ((TextView) row.findViewById(R.id.dashi_pingji_name)).getText().toString());
        assertEquals("谢谢大师", ((TextView) row.findViewById(R.id.dashi_pingji_content)).getText().toString());
    }
}
