/*
 * Shows a list of entries of one mall type taken from the fragment arguments, filled in the
 * background. When the view is created, a 100 ms delayed runnable binds the list view and calls
 * loadData, which shows the list empty at first and starts DataLoadTask. DataLoadTask fetches the
 * entries from MingLiDataManager, sorts them by their sort value, and hands them to the shared
 * adapter on the UI thread. onDestroyView undoes this in reverse: it drops the pending runnable,
 * cancels the task and hides the loading dialog.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.model.CalraVio;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDramevexFragment;
import oms.mmc.fortunetelling.baselibrary.util.NetworkUtil;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.mingli.MingLiCesuanAdapter;
import oms.mmc.fortunetelling.corelibrary.core.MingLiDataManager;

public class MingLiMallFragment extends BaseDramevexFragment {

    ListView listView;
    LoadingDialog loadingView;
    /**
     * Read from the "type" argument in initViews. It defaults to 1 when the key is absent, and it
     * selects which list the data manager returns.
     */
    int mallType;
    String typeKey = "type";
    MingLiCesuanAdapter mallAdapter;
    /**
     * Bound to the looper of the thread that constructs the fragment. It only carries the delayed
     * init runnable, so onDestroyView can clear it.
     */
    private Handler handler = new Handler();
    private DataLoadTask dataLoadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dramevex_fragment_mingli_mall, null);
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is only refreshed when a network is available. Before the first load the
        // adapter is still null.
        if (mallAdapter != null && NetworkUtil.isNetworkAvailable()) {
            mallAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the delayed init runnable if it has not run yet, so initViews and loadData never
        // touch a destroyed view.
        handler.removeCallbacksAndMessages(null);
        if (dataLoadTask != null) {
            // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so the adapter and
            // the dialog are not updated after the view is gone.
            dataLoadTask.cancel(true);
        }
        if (loadingView != null) {
            loadingView.hideLoading();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews and loadData run 100 ms after the view is created, not synchronously inside
        // onViewCreated.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initViews();
                loadData();
            }
        }, 100);
    }

    private void initViews() {
        mallType = getArguments().getInt(typeKey, 1);
        listView = (ListView) findViewById(R.id.dramevex_list_view);
    }

    private void loadData() {
        // The adapter and loading dialog are created once per fragment instance. On a later view
        // recreation the dialog is not shown again, but onPostExecute still hides it.
        if (mallAdapter == null) {
            mallAdapter = new MingLiCesuanAdapter(getActivity(), R.layout.dramevex_mingli_calravio_sub_item);
            loadingView = new LoadingDialog(getActivity());
            loadingView.showLoading();
        }
        // 先显示空列表，再异步加载数据
        ArrayList<CalraVio> emptyList = new ArrayList<>();
        // Sets an empty list first, so the list view has an adapter while the real data loads.
        mallAdapter.setData(emptyList);
        listView.setAdapter(mallAdapter);
        dataLoadTask = new DataLoadTask();
        dataLoadTask.execute();
    }

    final class DataLoadTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {

            // Runs on the background thread with the mallType value read in initViews.
            List<CalraVio> list = MingLiDataManager.getInstance().getCalraVioList(mallType);

            // Sorts ascending by getSort. Equal values return 0, and Collections.sort is stable,
            // so their fetch order is kept; for example, sort values 3,1,2 become 1,2,3.
            Collections.sort(list, new Comparator<CalraVio>() {
                @Override
                public int compare(CalraVio lhs, CalraVio rhs) {
                    int wl = lhs.getSort();
                    int wr = rhs.getSort();
                    if (wl == wr)
                        return 0;
                    return wl > wr ? 1 : -1;
                }
            });

            return list;
        }

        @Override
        protected void onPostExecute(Object o) {
            // The raw AsyncTask result is the sorted list returned by doInBackground.
            List<CalraVio> datas = (List<CalraVio>) o;

            mallAdapter.setData(datas);
            // The adapter is set again, so the list view picks up the replaced data.
            listView.setAdapter(mallAdapter);

            loadingView.hideLoading();
        }
    }
}
