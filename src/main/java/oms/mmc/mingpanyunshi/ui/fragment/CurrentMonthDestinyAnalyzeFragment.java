/*
 * Shows the current month's fortune as one list. getDataSource turns the YunShi bean from the
 * arguments into a chart item, one label item per monthly entry, and an ad item at the end. The
 * adapter is filled once the list is set up, the top bar is hidden, and a divider drawable is
 * drawn between rows.
 */
package oms.mmc.mingpanyunshi.ui.fragment;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.mingpanyunshi.adapter.CurrentMonthDestinyAdapter;
import oms.mmc.mingpanyunshi.adapter.base.BaseRvAdapter;
import oms.mmc.mingpanyunshi.bean.AdType;
import oms.mmc.fortunetelling.corelibrary.bean.YunShi;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.CurrentMonthLableModel;
import oms.mmc.mingpanyunshi.model.destiny.DestinyAnalyzePolygonChartModel;
import oms.mmc.mingpanyunshi.model.destiny.MingPanAdModel;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;
import oms.mmc.mingpanyunshi.widget.recyclerview.divider.RecycleViewDivider;

/**
 * <p>
 * Desction: 本月运势
 * </p>
 */
public class CurrentMonthDestinyAnalyzeFragment extends BaseDestinyAnalyzeFragment {
    public static final String TAG = CurrentMonthDestinyAnalyzeFragment.class.getSimpleName();

    private List<Item> getDataSource(YunShi data) {
        List<Item> list = new ArrayList<>();
        // A null bean, or one whose isOk is false, yields an empty list, which clears the adapter.
        if (data == null || !data.isOk()) {
            return list;
        }

        {
            list.add(new DestinyAnalyzePolygonChartModel(0, new BaseDataWrapper().putBeans(data)));
        }

        {
            // For example, three entries in the month's yun_shi list give five items in all: the
            // chart, three labels, and the ad.
            for (int i = 0; i < data.getMonth().getYun_shi().size(); i++) {
                list.add(new CurrentMonthLableModel(1, new BaseDataWrapper().putBeans(data.getMonth().getYun_shi().get(i))));
            }

        }

        {
            AdType types = new AdType();
            types.setAdType(1);
            list.add(new MingPanAdModel(6, new BaseDataWrapper().putBeans(types)));
        }

        return list;
    }

    @Override
    protected BaseRvAdapter onGetRecyclerViewAdapter(Context context) {
        return new CurrentMonthDestinyAdapter(getContext());
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // onLayoutAfter runs before setupTopBar, and requestTopBarView finds the bar itself, so
        // hiding it here works.
        requestTopBarView(false);
    }

    @Override
    protected void onRecyclerViewDataSourceReady() {
        // Throws ClassCastException if the arguments hold a bean of another type under
        // BUNDLE_KEY_BEAN.
        YunShi yunshi = (YunShi) getBean();
        // The wait view is hidden only for usable data; otherwise it stays visible while the list
        // is emptied.
        if (yunshi != null && yunshi.isOk()) {
            hideWaitView();
        }

        getRecyclerViewAdapter().setDataAndNotify(
                getDataSource(yunshi)
        );
    }

    @Override
    protected void onRecyclerViewReady(RecyclerView recyclerView, BaseRvAdapter adapter) {
        super.onRecyclerViewReady(recyclerView, adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.dramevex_bg_destiny_analyze_rv_divider_item));
    }
}
