/*
 * Shows one faction's gods in rows of three and opens the host activity's intro dialog for the god
 * that is tapped. initView must run first, because it reads the host, the category argument and
 * the list view. initData then builds a three-column grid, keeps it in a field and hands its rows
 * to the adapter, with this fragment as the click listener. onClick maps the row tag and the
 * cell's view id back to that grid.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDramevexFragment;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.pray.qifutai.activity.GodListActivity;
import oms.mmc.fortunetelling.pray.qifutai.adapter.GodListAdapter;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.dramevex.plug.R;

/**
 * 全部神明fragment
 */
public class GodListFragmet extends BaseDramevexFragment implements View.OnClickListener {
    private int category;
    private ListView listView;
    private GodListActivity activity;
    /**
     * The grid built by buildGodGrid. onClick reads cells from this same array, and the adapter's
     * rows come from it through Arrays.asList.
     */
    private God[][] gods;
    private GodListAdapter adapter;

    private void initData() {
        List<God[]> gods = Arrays.asList(this.buildGodGrid(category));
        adapter = new GodListAdapter(activity, gods, R.layout.dramevex_qifutai_god_listview_item, this);
        listView.setAdapter(adapter);
    }

    private void initView() {
        activity = (GodListActivity) this.getActivity();
        category = getArguments().getInt("category", 1);
        listView = findViewById(R.id.qifutai_gods_listview);

    }

    /**
     * The row count is the ceiling of size / 3. For 7 gods, 7 / 3 = 2 with 1 left over, so there
     * are 3 rows and the last row is {g7, null, null}. An empty query gives a grid with 0 rows.
     */
    private God[][] buildGodGrid(int category) {
        List<God> gods = QifutaiDbUtil.queryGodsByFaction(category);
        int rowCount = gods.size() / 3;
        int columnCount = 3;
        if ((gods.size() - rowCount * columnCount) > 0) {
            rowCount++;
        }

        this.gods = new God[rowCount][columnCount];
        int rowIndex = 0;
        int columnIndex = 0;
        Iterator iterator = gods.iterator();
        while (iterator.hasNext()) {
            this.gods[rowIndex][columnIndex] = (God) iterator.next();

            // The grid fills row by row: after the third column the index wraps to 0 on the next
            // row.
            if (++columnIndex == columnCount) {
                rowIndex++;
                columnIndex = 0;
            }
        }
            return this.gods;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qifu_god_list_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        God god = null;
        // The view tag is read as the row index, and the view id picks the column.
        int position = (int)v.getTag();
        if (v.getId() == R.id.qifu_god_item_1) {
            god = gods[position][0];
        } else if (v.getId() == R.id.qifu_god_item_2) {
            god = gods[position][1];
        } else if (v.getId() == R.id.qifu_god_item_3) {
            god = gods[position][2];
        }
        // Trailing cells of a short last row are null, so a tap on one does nothing.
        if (god == null){
            return;
        }

        EventTagUtils.onEvent("恭请神明_选择单个神明：v1024_gqsm_single", god.getName());
        activity.showGodIntroDialog(god);
    }

}
