/*
 * Fills a short comment card for today, tomorrow or the current week from the first bean, selected
 * by the item's data wrapper. For today and tomorrow, it copies at most maxCount yi and ji entries
 * into reused lists, joins their titles into two reused builders and shows the day's commentary.
 * For the week, it shows only the overall comment, and the yi and ji texts are set to empty
 * strings. The yi/ji block is shown or hidden on every render by the wrapper's flag.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.fortunetelling.corelibrary.bean.YunShi;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.DestinyShortEvaluateModel;
import oms.mmc.mingpanyunshi.model.wrapper.DestinyShortEvaluateDataWrapper;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

public class DestinyShortEvaluateAdapterDelegate extends BaseAdapterDelegate {
    /**
     * Builders are reused across renders and emptied at the start of each one, so text from the
     * card before is never carried over.
     */
    private final StringBuilder yiBuilder = new StringBuilder();
    private final StringBuilder jiBuilder = new StringBuilder();
    /**
     * Lists cleared and refilled on each render, so they always match the current data.
     */
    private final List<YunShi.YiBean.TodayBeanX> todayYiList = new ArrayList<>();
    private final List<YunShi.JiBean.TodayBeanXX> todayJiList = new ArrayList<>();
    private final List<YunShi.YiBean.TomorrowBeanX> tomorrowYiList = new ArrayList<>();
    private final List<YunShi.JiBean.TomorrowBeanXX> tomorrowJiList = new ArrayList<>();
    /**
     * Limit on how many yi or ji entries are shown; longer lists are cut to their first maxCount
     * entries.
     */
    private final int maxCount = 8;

    public DestinyShortEvaluateAdapterDelegate(Context context, int adapterId) {
        super(context, adapterId);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.dramevex_item_destiny_short_evaluate;
    }

    @Override
    protected <M extends Item> Class onGetItemClass() {
        return DestinyShortEvaluateModel.class;
    }

    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) ViewHolder.class;
    }

    private static class ViewHolder extends BaseRvViewHolder {

        private TextView content, yiText, jiText;
        private LinearLayout yiJiLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            content = itemView.findViewById(R.id.content);
            yiText = itemView.findViewById(R.id.yiText);
            jiText = itemView.findViewById(R.id.jiText);
            yiJiLayout = itemView.findViewById(R.id.yiJiLayout);
        }
    }

    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        DestinyShortEvaluateDataWrapper dataWrapper = (DestinyShortEvaluateDataWrapper) item.getDataWrapper();
        // Read once here and applied at the end, after every text is set.
        boolean isShowYijiLayout = dataWrapper.isShowYiji();
        YunShi dataBean = (YunShi) getBeans()[0];
        // These start empty, so the week branch, or a wrapper that matches none of the three
        // types, passes empty yi and ji strings to setText.
        String contentStr = "", yiStr = "", jiStr = "";
        if (yiBuilder.length() > 0) {
            yiBuilder.delete(0, yiBuilder.length());
        }
        if (jiBuilder.length() > 0) {
            jiBuilder.delete(0, jiBuilder.length());
        }
        if (dataWrapper.isTodayType()) {
            todayYiList.clear();
            if (todayYiList.isEmpty()) {
                // For example, with 11 entries only indexes 0 to 7 are copied; with 5, all five
                // are copied.
                if (dataBean.getYi().getToday().size() > maxCount) {
                    for (int index = 0; index < maxCount; index++) {
                        todayYiList.add(dataBean.getYi().getToday().get(index));
                    }
                } else {
                    todayYiList.addAll(dataBean.getYi().getToday());
                }
            }
            todayJiList.clear();
            if (todayJiList.isEmpty()) {
                if (dataBean.getJi().getToday().size() > maxCount) {
                    for (int index = 0; index < maxCount; index++) {
                        todayJiList.add(dataBean.getJi().getToday().get(index));
                    }
                } else {
                    todayJiList.addAll(dataBean.getJi().getToday());
                }
            }
            // Titles are joined with one space and no space after the last one; an empty list
            // gives an empty string.
            for (int index = 0; index < todayYiList.size(); index++) {
                yiBuilder.append(todayYiList.get(index).getTitle());
                if (index != todayYiList.size() - 1) {
                    yiBuilder.append(" ");
                }
            }
            for (int index = 0; index < todayJiList.size(); index++) {
                jiBuilder.append(todayJiList.get(index).getTitle());
                if (index != todayJiList.size() - 1) {
                    jiBuilder.append(" ");
                }
            }
            yiStr = yiBuilder.toString();
            jiStr = jiBuilder.toString();

            // 评价
            contentStr = dataBean.getToday().getCommentary();
            setText(contentStr, viewHolder.content);
        } else if (dataWrapper.isTomorrowType()) {
            tomorrowYiList.clear();
            if (tomorrowYiList.isEmpty()) {
                if (dataBean.getYi().getTomorrow().size() > maxCount) {
                    for (int index = 0; index < maxCount; index++) {
                        tomorrowYiList.add(dataBean.getYi().getTomorrow().get(index));
                    }
                } else {
                    tomorrowYiList.addAll(dataBean.getYi().getTomorrow());
                }
            }
            tomorrowJiList.clear();
            if (tomorrowJiList.isEmpty()) {
                if (dataBean.getJi().getTomorrow().size() > maxCount) {
                    for (int index = 0; index < maxCount; index++) {
                        tomorrowJiList.add(dataBean.getJi().getTomorrow().get(index));
                    }
                } else {
                    tomorrowJiList.addAll(dataBean.getJi().getTomorrow());
                }
            }
            for (int index = 0; index < tomorrowYiList.size(); index++) {
                yiBuilder.append(tomorrowYiList.get(index).getTitle());
                if (index != tomorrowYiList.size() - 1) {
                    yiBuilder.append(" ");
                }
            }
            for (int index = 0; index < tomorrowJiList.size(); index++) {
                jiBuilder.append(tomorrowJiList.get(index).getTitle());
                if (index != tomorrowJiList.size() - 1) {
                    jiBuilder.append(" ");
                }
            }
            yiStr = yiBuilder.toString();
            jiStr = jiBuilder.toString();
            // 评价
            contentStr = dataBean.getTomorrow().getCommentary();
            setText(contentStr, viewHolder.content);
        } else if (dataWrapper.isCurrentWeekType()) {
            // 评价
            contentStr = dataBean.getWeek().getZong_ping();
            setText(contentStr, viewHolder.content);
        }
        setText(yiStr, viewHolder.yiText);
        setText(jiStr, viewHolder.jiText);
        // Both branches set the visibility, so a recycled holder that was hidden earlier is shown
        // again when the flag is true.
        if (!isShowYijiLayout) {
            viewHolder.yiJiLayout.setVisibility(View.GONE);
        } else {
            viewHolder.yiJiLayout.setVisibility(View.VISIBLE);
        }
    }
}
