/*
 * Shows today's fortune as a RecyclerView list. When the list is ready, it reads a YunShi through
 * getBean, hides the wait view for an ok result and fills the adapter from getDataSource.
 */
package oms.mmc.mingpanyunshi.ui.fragment;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.mingpanyunshi.adapter.TodayDestinyAdapter;
import oms.mmc.mingpanyunshi.adapter.base.BaseRvAdapter;
import oms.mmc.mingpanyunshi.bean.AdType;
import oms.mmc.fortunetelling.corelibrary.bean.YunShi;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.DestinyAnalyzeScoreModel;
import oms.mmc.mingpanyunshi.model.destiny.DestinyShortEvaluateModel;
import oms.mmc.mingpanyunshi.model.destiny.EverydayProverbsModel;
import oms.mmc.mingpanyunshi.model.destiny.MingPanAdModel;
import oms.mmc.mingpanyunshi.model.destiny.OpenLuckNotifyModel;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;
import oms.mmc.mingpanyunshi.model.wrapper.DestinyShortEvaluateDataWrapper;
import oms.mmc.mingpanyunshi.widget.recyclerview.divider.RecycleViewDivider;

public class TodayDestinyAnalyzeFragment extends BaseDestinyAnalyzeFragment {
    public static final String TAG = TodayDestinyAnalyzeFragment.class.getSimpleName();

    /**
     * Rows exist only for a non-null, ok YunShi; otherwise the list is empty. In the ok case,
     * score 0 and ad 6 always appear. Proverbs need the weekly resume; the short evaluation needs
     * today's commentary plus today's yi and ji; the luck notice needs today. For example, an ok
     * result with today but no commentary gives score 0, notice 3 and ad 6, plus proverbs 1 if the
     * weekly resume exists.
     */
    private List<Item> getDataSource(YunShi yunShi) {
        List<Item> list = new ArrayList<>();
        if (yunShi != null && yunShi.isOk()) {
            list.add(new DestinyAnalyzeScoreModel(0, new BaseDataWrapper().putBeans(yunShi)).setTodayType());
            if (yunShi.getWeek() != null && yunShi.getWeek().getWeekly_resume() != null) {
                list.add(new EverydayProverbsModel(1, new BaseDataWrapper().putBeans(yunShi)).setTodayType());
            }
            if (yunShi.getToday() != null && yunShi.getToday().getCommentary() != null &&
                    yunShi.getYi() != null && yunShi.getYi().getToday() != null &&
                    yunShi.getJi() != null && yunShi.getJi().getToday() != null) {
                // The wrapper is set to show yi and ji and to today's type before it takes the
                // bean.
                list.add(new DestinyShortEvaluateModel(2, new DestinyShortEvaluateDataWrapper().setIsShowYiJi(true).setTodayType().putBeans(yunShi)).setTodayType());
            }
            if (yunShi.getToday() != null) {
                list.add(new OpenLuckNotifyModel(3, new BaseDataWrapper().putBeans(yunShi)).setTodayType());
            }

            AdType adType = new AdType();
            // Ad type 1 here; MingPanFragment uses 2 for the same row id 6.
            adType.setAdType(1);

            list.add(new MingPanAdModel(6, new BaseDataWrapper().putBeans(adType)));
        }
        return list;
    }

    @Override
    protected BaseRvAdapter onGetRecyclerViewAdapter(Context context) {
        return new TodayDestinyAdapter(getActivity());
    }


    @Override
    protected void onRecyclerViewDataSourceReady() {
        YunShi yunShi = (YunShi) getBean();
        // For a result that is not ok, the wait view stays visible and the list is set empty.
        if (yunShi.isOk()) hideWaitView();
        getRecyclerViewAdapter().setDataAndNotify(getDataSource(yunShi));
    }

    @Override
    protected void onRecyclerViewReady(RecyclerView rv_list, BaseRvAdapter adapter) {
        super.onRecyclerViewReady(rv_list, adapter);
        rv_list.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.dramevex_bg_destiny_analyze_rv_divider_item));
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        requestTopBarView(false);
    }
}
