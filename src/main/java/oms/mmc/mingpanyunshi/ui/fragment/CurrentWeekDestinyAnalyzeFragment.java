/*
 * Shows the current week's fortune as one list built from the YunShi bean in the arguments.
 * getDataSource lays out a score line chart, an optional short evaluation, a
 * DestinyAnalyzeWeekEveryDayZhenYanModel item, one assessment item per weekly detail, and a
 * closing ad item. Once the list is set up, the adapter receives that list, the wait view is
 * hidden for valid data, the top bar is hidden, and a divider drawable separates rows.
 */
package oms.mmc.mingpanyunshi.ui.fragment;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.mingpanyunshi.adapter.CurrentWeekDestinyAdapter;
import oms.mmc.mingpanyunshi.adapter.base.BaseRvAdapter;
import oms.mmc.mingpanyunshi.bean.AdType;
import oms.mmc.fortunetelling.corelibrary.bean.YunShi;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.CurrentWeekAssessmentModel;
import oms.mmc.mingpanyunshi.model.destiny.DestinyAnalyzeWeekEveryDayZhenYanModel;
import oms.mmc.mingpanyunshi.model.destiny.DestinyScoreBrokenLineChartModel;
import oms.mmc.mingpanyunshi.model.destiny.DestinyShortEvaluateModel;
import oms.mmc.mingpanyunshi.model.destiny.MingPanAdModel;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;
import oms.mmc.mingpanyunshi.model.wrapper.DestinyShortEvaluateDataWrapper;
import oms.mmc.mingpanyunshi.widget.recyclerview.divider.RecycleViewDivider;

/**
 * <p>
 * Desction: 本周运势
 * </p>
 */
public class CurrentWeekDestinyAnalyzeFragment extends BaseDestinyAnalyzeFragment {
    public static final String TAG = CurrentWeekDestinyAnalyzeFragment.class.getSimpleName();

    private List<Item> getDataSource(YunShi data) {
        List<Item> list = new ArrayList<>();

        // Null or not-ok data gives an empty list, so the adapter is cleared rather than showing
        // partial items.
        if (data == null || !data.isOk()) {
            return list;
        }

        {
            list.add(new DestinyScoreBrokenLineChartModel(0, new BaseDataWrapper().putBeans(data)));
        }
        {
            // The short evaluation needs today's commentary plus yi and ji. If any of these is
            // null, the item is left out and the rest of the list still builds. When it is added,
            // it is set to the weekly type with the yi/ji display turned off.
            if (data.getToday() != null &&
                    data.getToday().getCommentary() != null &&
                    data.getYi() != null &&
                    data.getJi() != null) {
                list.add(new DestinyShortEvaluateModel(1, new DestinyShortEvaluateDataWrapper().setCurrentWeekType().setIsShowYiJi(false).putBeans(data)));
            }
        }

        {
            list.add(new DestinyAnalyzeWeekEveryDayZhenYanModel(2, new BaseDataWrapper().putBeans(data)));
        }

        {

            // With seven weekly details and the evaluation present, the list holds eleven items:
            // chart, evaluation, ZhenYan item, seven assessments and ad. Without the evaluation,
            // it holds ten.
            for (int i = 0; i < data.getWeek().getWeekly_detail().size(); i++) {
                YunShi.WeekBean.WeeklyDetailBean bean = data.getWeek().getWeekly_detail().get(i);
                list.add(new CurrentWeekAssessmentModel(3, new BaseDataWrapper().putBeans(bean)));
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
        return new CurrentWeekDestinyAdapter(getActivity());
    }

    @Override
    protected void onRecyclerViewDataSourceReady() {

        // The cast assumes the bean under BUNDLE_KEY_BEAN is a YunShi; any other Serializable
        // there throws ClassCastException.
        YunShi yunshi = (YunShi) getBean();
        // For null or not-ok data, the wait view is left showing while the empty list is set.
        if (yunshi != null && yunshi.isOk()) {
            hideWaitView();
        }

        getRecyclerViewAdapter().setDataAndNotify(
                getDataSource(yunshi)
        );
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Safe before setupTopBar, because requestTopBarView finds the bar on its own.
        requestTopBarView(false);
    }

    @Override
    protected void onRecyclerViewReady(RecyclerView recyclerView, BaseRvAdapter adapter) {
        super.onRecyclerViewReady(recyclerView, adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.dramevex_bg_destiny_analyze_rv_divider_item));
    }
}
