/*
 * Preview of a master's evaluations. newInstance packs the master id and a JSON string. initData
 * parses the string with Gson into EvaluateData and shows at most three items. When there are more
 * than three, the "all" button stays visible and opens EvaluateActivity with the id.
 */
package oms.mmc.DaShi.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.DaShi.R;
import oms.mmc.DaShi.model.data.EvaluateData;
import oms.mmc.DaShi.ui.activity.EvaluateActivity;
import oms.mmc.DaShi.ui.adapter.EvaluateAdapter;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseStaticFragment;
import oms.mmc.fortunetelling.baselibrary.widget.ListViewForScrollView;

/**
 * 类描述：大师个人主页的评价模块
 */
public class EvaluateFragment extends BaseStaticFragment implements View.OnClickListener{

    /**
     * The "data" argument is parsed in initData and its items list is read without a null check,
     * so it must hold a JSON object with items.
     */
    public static EvaluateFragment newInstance(long id, String json) {
        EvaluateFragment fragment = new EvaluateFragment();

        Bundle args = new Bundle();
        args.putLong("id", id);
        args.putString("data", json);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {

        return inflater.inflate(R.layout.dashi_fragment_evaluate, container, false);
    }

    private EvaluateAdapter adapter;
    private ListViewForScrollView listView;

    private long itemId;

    @Override
    protected final void initView(View view) {
        listView = (ListViewForScrollView) findView(view, R.id.dashi_evaluate_extlv);
        listView.setFocusable(false);

        allButton = (Button) findView(view, R.id.dashi_evaluate_all_btn);
        allButton.setOnClickListener(this);

        listView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creating the adapter here lets initView bind it to the list when the view is built.
        if (adapter == null) {
            adapter = new EvaluateAdapter(getActivity(), R.layout.dashi_list_item_evaluate);
        }
    }

    private Button allButton;

    @Override
    protected final void initData() {
        Bundle arguments = getArguments();

        itemId = arguments.getLong("id");
        String json = arguments.getString("data");

        Gson gson = new Gson();
        EvaluateData data = gson.fromJson(json, EvaluateData.class);

        // only the first three evaluations are shown here
        if (data.getItems().size() > 3) {
            // For example, with five items only indexes 0 to 2 are copied, and the button stays
            // visible so the rest can be reached.
            List<EvaluateData.ItemsBean> list = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                list.add(data.getItems().get(i));
            }
            adapter.addData(list);
        } else {
            // With three items or fewer everything is already shown, so the button that opens the
            // full list is hidden.
            adapter.addData(data.getItems());
            allButton.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(View view) {
        // Only allButton has this listener, so every click opens the full evaluation list for
        // itemId.
        Intent intent = new Intent(getContext(), EvaluateActivity.class);
        intent.putExtra("id", itemId);
        startActivity(intent);
    }
}
