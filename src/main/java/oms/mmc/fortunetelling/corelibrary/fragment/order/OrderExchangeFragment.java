/*
 * Shows a list of score records read only from the local DataCache entry "score_order", with no
 * network request. createView inflates the shared order layout and initView finds its ListView.
 * loadData, which must run after initView, parses the cached JSON into a ScoreDetailsEntity and
 * hands its list to a ScoreListAdapter.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.Calendar;

import com.velviria.core.log.LogUtil;
import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.net.AppInfo;
import oms.mmc.fortunetelling.baselibrary.cache.DataCache;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.score.ScoreListAdapter;
import oms.mmc.fortunetelling.corelibrary.bean.ScoreDetailsEntity;
import oms.mmc.fortunetelling.corelibrary.core.UserController;

public class OrderExchangeFragment  extends LoadFragment{


    private ListView listView;
    private ScoreListAdapter adapter;
    private UserController userController;
    private AppInfo fortuneService;
    private UserInfo userInfo;
    private com.google.gson.Gson gson;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dramevex_order_fragment_layout, container, false);
    }

    @Override
    protected final void initView(View view) {
        listView = (ListView) view.findViewById(R.id.dramevex_order_listview);
    }

    @Override
    protected final void loadData() {
        fortuneService = AppInfo.Holder.getInstance();
        userController = UserController.getInstance();
        userInfo = userController.getLocalUserInfo();
        String userName = userInfo.getUserName();

        Calendar instance = Calendar.getInstance();
        instance.set(2015,10,15);

        long timeInMillis = instance.getTimeInMillis();

        new StringBuilder().append(timeInMillis);

        adapter = new ScoreListAdapter(getActivity(), R.layout.dramevex_nopay_order_listview_item);
        // When this entry is empty, the adapter is still attached below with no data, so the list
        // simply shows no rows.
        String scoreOrder = DataCache.getCache("score_order");
        if (!StringUtils.isEmpty(scoreOrder)) {
            // Gson is created on first use and kept in the field, so repeated loadData calls reuse
            // one instance.
            if (gson == null) {
                gson = new com.google.gson.Gson();
            }
            // A cached value that is not valid JSON for ScoreDetailsEntity makes fromJson throw
            // here, before the adapter is attached.
            ScoreDetailsEntity scoreDetailsEntity = gson.fromJson(scoreOrder, ScoreDetailsEntity.class);
            adapter.setData(scoreDetailsEntity.getLists());
        }
        listView.setAdapter(adapter);

    }

    @Override
    public void onLoadPage() {
        LogUtil.debug("Dramevex", "OrdernoPayFragment");


    }
}
