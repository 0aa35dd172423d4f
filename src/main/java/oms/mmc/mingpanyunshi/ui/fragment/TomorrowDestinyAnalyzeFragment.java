/*
 * Builds the list of cards shown for tomorrow's fortune from a YunShi bean and hands it to the
 * shared destiny-analysis RecyclerView. The base fragment supplies the bean and calls the hooks
 * here: onRecyclerViewDataSourceReady turns the bean into items through getDataSource and pushes
 * them into the adapter created by onGetRecyclerViewAdapter. A card is added only when the bean
 * holds the fields it reads, and an ad card ends every non-empty list.
 */
package oms.mmc.mingpanyunshi.ui.fragment;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.mingpanyunshi.adapter.TomorrowDestinyAdapter;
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

/**
 * 明日运势
 */
public class TomorrowDestinyAnalyzeFragment extends BaseDestinyAnalyzeFragment {

    public static final String TAG = TomorrowDestinyAnalyzeFragment.class.getSimpleName();

    /**
     * 获取明日运势数据源
     */
    private List<Item> getDataSource(final YunShi bath) {
        List<Item> data = new ArrayList<>();

        // A missing or not-ok bean yields an empty list, so no card is built, not even the ad.
        if (bath == null || !bath.isOk())
            return data;

        // The score card needs no field checks. The numbers 0, 1, 2, 3 and 6 passed to the models
        // are fixed per card type, and the order of the add calls is the order the adapter
        // receives.
        data.add(new DestinyAnalyzeScoreModel(0, new BaseDataWrapper().putBeans(bath)).setTomorrowType());
        //每日箴言
        if (bath.getWeek() != null && bath.getWeek().getWeekly_resume() != null)
            data.add(new EverydayProverbsModel(1, new BaseDataWrapper().putBeans(bath)).setTomorrowType());
        //明日运势评语
        if (bath.getTomorrow() != null && bath.getTomorrow().getCommentary() != null &&
                bath.getYi() != null && bath.getYi().getTomorrow() != null &&
                bath.getJi() != null && bath.getJi().getTomorrow() != null)
            data.add(new DestinyShortEvaluateModel(2,
                    new DestinyShortEvaluateDataWrapper().setIsShowYiJi(true).setTomorrowType().putBeans(bath)).setTomorrowType());

        //开运提示
        if (bath.getTomorrow() != null)
            data.add(new OpenLuckNotifyModel(3, new BaseDataWrapper().putBeans(bath)).setTomorrowType());

        // The ad card gets an AdType with type 1 and, unlike the other cards, no setTomorrowType
        // call.
        AdType adType = new AdType();
        adType.setAdType(1);
        //广告
        data.add(new MingPanAdModel(6, new BaseDataWrapper().putBeans(adType)));
        return data;

    }

    @Override
    protected BaseRvAdapter onGetRecyclerViewAdapter(Context context) {
        return new TomorrowDestinyAdapter(getActivity());
    }

    @Override
    protected void onRecyclerViewReady(RecyclerView rv, BaseRvAdapter adapter) {
        super.onRecyclerViewReady(rv, adapter);
        // The divider is added after super.onRecyclerViewReady has run, so it joins whatever setup
        // the base class did.
        rv.addItemDecoration(new RecycleViewDivider(getContext(),
                LinearLayoutManager.VERTICAL,
                R.drawable.dramevex_bg_destiny_analyze_rv_divider_item));
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        requestTopBarView(false);
    }

    @Override
    protected void onRecyclerViewDataSourceReady() {
        // getBean's result is cast to YunShi. The wait view is hidden only for an ok bean, but the
        // data source is pushed either way, so a not-ok bean gives an empty list while the wait
        // view stays up.
        YunShi bean = (YunShi) getBean();
        if (bean.isOk()) {
            hideWaitView();
        }
        getRecyclerViewAdapter().setDataAndNotify(getDataSource(bean));
    }

}
