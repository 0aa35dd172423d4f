/*
 * Renders a list row showing a polygon chart of this month's four average scores. render takes the
 * first bean as a YunShi and builds a four-value score array from its month section. It then loads
 * the category labels and hands the labels, the scores and the fixed color list to
 * PolygonView.config. The score and label fields are overwritten on every render, so they always
 * hold the most recently bound row's data.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.fortunetelling.corelibrary.bean.YunShi;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.DestinyAnalyzePolygonChartModel;
import oms.mmc.mingpanyunshi.widget.chart.PolygonView;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

public class DestinyAnalyzePolygonChartAdapterDelegate extends BaseAdapterDelegate {

    /**
     * Four fixed colors, kept in the same order as the four scores built in render.
     */
    private int[] scoreValueColorArr =
        new int[] { Color.parseColor("#2EC9FF"), Color.parseColor("#FF6A91"), Color.parseColor("#8943C9"),
            Color.parseColor("#DBA700") };
    private int[] scoreValueArr;
    private String[] categoryTextArr;

    public DestinyAnalyzePolygonChartAdapterDelegate(Context context, int adapterId) {
        super(context, adapterId);
    }

    @Override
    protected <M extends Item> Class onGetItemClass() {
        return DestinyAnalyzePolygonChartModel.class;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.dramevex_item_destiny_analy_polygon_chart;
    }

    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) ViewHolder.class;
    }

    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Requires the first bean to be a YunShi with a month section; any other type throws
        // ClassCastException here.
        YunShi yunShi = ((YunShi) getBeans()[0]);

        // Order is today, wealth, career, emotion, and the call below passes this array beside the
        // label and color arrays by position, so changing the order here means changing it in
        // those arrays too.
        scoreValueArr = new int[] { Integer.valueOf(yunShi.getMonth().getAverage_today()),
            Integer.valueOf(yunShi.getMonth().getAverage_wealth()),
            Integer.valueOf(yunShi.getMonth().getAverage_career()),
            Integer.valueOf(yunShi.getMonth().getAverage_emotion()) };
        // The labels are read from the application context's resources again on every render.
        categoryTextArr = getContext().getApplicationContext().getResources()
            .getStringArray(R.array.dramevex_destiny_analyze_month_polygon_chart_category_text);
        viewHolder.polygonView.config(categoryTextArr, scoreValueArr, scoreValueColorArr);
    }

    private static final class ViewHolder extends BaseRvViewHolder {

        private PolygonView polygonView;

        public ViewHolder(View itemView) {
            super(itemView);

            // Resolved once per row view; render reuses this reference on every bind.
            polygonView = itemView.findViewById(R.id.polygonView);
        }
    }

}
