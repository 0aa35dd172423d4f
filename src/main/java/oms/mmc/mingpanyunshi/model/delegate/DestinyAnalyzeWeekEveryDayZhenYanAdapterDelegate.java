/*
 * Puts the week's daily short comments into a RecyclerView item. The first render that finds a
 * non-null weekly list builds one DestinyAnalyzeEverydayShortEvaluateHolder, gives it the list and
 * adds its root view to the item's frame.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.fortunetelling.corelibrary.bean.YunShi;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.DestinyAnalyzeWeekEveryDayZhenYanModel;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;
import oms.mmc.mingpanyunshi.widget.viewholder.DestinyAnalyzeEverydayShortEvaluateHolder;

public class DestinyAnalyzeWeekEveryDayZhenYanAdapterDelegate extends BaseAdapterDelegate {

    /**
     * Created only once, by the first render with data, and then kept for the life of the
     * delegate.
     */
    private DestinyAnalyzeEverydayShortEvaluateHolder evaluateHolder;

    public DestinyAnalyzeWeekEveryDayZhenYanAdapterDelegate(Context context, int adapterId) {
        super(context, adapterId);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.dramevex_destiny_analy_week_every_day_zhen_yan;
    }

    @Override
    protected <M extends Item> Class onGetItemClass() {
        return DestinyAnalyzeWeekEveryDayZhenYanModel.class;
    }

    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) ViewHolder.class;
    }

    /**
     * Holds only the frame that receives the root view of the shared evaluateHolder.
     */
    private static class ViewHolder extends BaseRvViewHolder {
        private FrameLayout everyDayZhenYanLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            everyDayZhenYanLayout = itemView.findViewById(R.id.everyDayZhenYanLayout);
        }
    }

    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder holder) {
        ViewHolder resultViewHolder = (ViewHolder) holder;
        // The list comes from the week part of the first bean; a null list means no holder is
        // built on this render.
        List<YunShi.WeekBean.WeeklyResumeBean> dataList = ((YunShi) getBeans()[0]).getWeek().getWeekly_resume();
        // Because evaluateHolder is checked first, only the first holder that receives data gets
        // the child view. Later renders, for any holder, add nothing and pass no new list.
        if (dataList != null && evaluateHolder == null) {
            evaluateHolder = new DestinyAnalyzeEverydayShortEvaluateHolder(getContext());
            evaluateHolder.setDataList(dataList);
            resultViewHolder.everyDayZhenYanLayout.addView(evaluateHolder.getRoot());
        }
    }
}
