/*
 * Paged list of masters for one category. newInstance stores the category id and a type string.
 * onCreate builds the adapter, and initView attaches it along with a sort radio-group listener and
 * a load-more handler. initData shows a loading dialog and calls loadData, which sends the current
 * sort, page and category. The fields page, sort, adapter, loadMoreContainer and waitView are
 * package-visible, and the sort listener, load-more handler and request callback are each
 * constructed with this fragment.
 */
package oms.mmc.DaShi.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.HttpRequestManager;

import oms.mmc.DaShi.R;
import oms.mmc.DaShi.model.data.DaShiRecomData;
import oms.mmc.DaShi.ui.activity.DaShiHomeActivity;
import oms.mmc.DaShi.ui.adapter.DaShiRecomAdapter;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.constant.ApiUrls;
import oms.mmc.fortunetelling.baselibrary.net.AppInfo;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLoadFragment;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreListViewContainer;

public class DaShiListFragment extends BaseLoadFragment implements AdapterView.OnItemClickListener {
    public static DaShiListFragment newInstance(int id, String type) {
        DaShiListFragment fragment = new DaShiListFragment();

        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Sets page back to 1 and returns that value, so a caller can reset the page and use the
     * number in one expression.
     */
    static int resetPage(DaShiListFragment fragment) {
        fragment.page = 1;
        return 1;
    }

    private ListView listView;
    private int categoryId;

    DaShiRecomAdapter adapter;
    LoadMoreListViewContainer loadMoreContainer;

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {

        return inflater.inflate(R.layout.dashi_fragment_list, container, false);
    }

    @Override
    protected final void initView(View view) {
        listView = (ListView) findView(view, R.id.dashi_list_lv);
        // Relies on the adapter created in onCreate already existing when this runs.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.dashi_radioGroup);
        radioGroup.setOnCheckedChangeListener(new SortCheckedListener(this));
        loadMoreContainer = (LoadMoreListViewContainer) findView(view, R.id.dashi_quest_loadmore_lmc);
        // Starts out assuming more pages exist, so the first scroll to the end can reach the
        // handler.
        loadMoreContainer.setHasMore(true);
        /**
         * set load more handler
         */
        loadMoreContainer.setLoadMoreHandler(new DaShiLoadMoreHandler(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (adapter == null) {
            adapter = new DaShiRecomAdapter(context, R.layout.dashi_list_item_quest_recom_list);
        }


    }

    /**
     * Page numbering starts at 1, and the sort key starts as "popularity". Both are read again on
     * each loadData call.
     */
    int page = 1;

    String sort = "popularity";

    final void loadData() {
        AppInfo.Holder.getInstance();

        DaShiListCallback apiCallback = new DaShiListCallback(this);
        HttpRequest.Builder builder = new HttpRequest.Builder(ApiUrls.MASTER_LIST_URL);
        builder.method = 0;
        AppInfo.addCommonParams(builder);
        // For example, with the defaults and category 7 the request carries sort popularity, page
        // 1 and cate_id 7.
        builder.addParam("sort", sort);
        builder.addParam("page", page);
        builder.addParam("cate_id", categoryId);
        builder.build();
        HttpRequestManager.getInstance(BaseLingJiApplication.getAppContext())
                .sendRequest(builder.build(), apiCallback, "HTTP_TAG");

    }

    @Override
    protected final void initData() {
        Bundle arguments = getArguments();

        categoryId = arguments.getInt("id");
        // type is not sent with the list request. It is only forwarded to the detail screen on
        // item click.
        type = arguments.getString("type");

        // The dialog is kept in a field rather than a local variable, so it stays reachable after
        // initData returns.
        waitView = new LoadingDialog(getActivity());
        waitView.showLoading();

        loadData();

    }

    LoadingDialog waitView;

    private String type = "";

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(getActivity(), DaShiHomeActivity.class);
        // The click position indexes straight into the adapter's current data, and that item's id
        // is passed on together with the fragment's type.
        intent.putExtra("id", ((DaShiRecomData.ItemsBean) adapter.getCurData().get(i)).getId());
        intent.putExtra("type", type);
        startActivity(intent);
    }

}
