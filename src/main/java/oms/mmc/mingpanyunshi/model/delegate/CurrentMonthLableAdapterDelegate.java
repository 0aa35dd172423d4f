/*
 * Recycler adapter delegate that draws a current-month label card. It ties CurrentMonthLableModel
 * items to its ViewHolder and layout, then fills the card in render from the first element of
 * getBeans(), read as a YunShi.MonthBean.YunShiBean.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.fortunetelling.corelibrary.bean.YunShi;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.CurrentMonthLableModel;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

public class CurrentMonthLableAdapterDelegate extends BaseAdapterDelegate {

    public CurrentMonthLableAdapterDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    /**
     * Declares the model class this delegate is tied to inside BaseAdapterDelegate.
     */
    @Override
    protected <M extends Item> Class onGetItemClass() {
        return CurrentMonthLableModel.class;
    }

    /**
     * The unchecked cast returns the nested ViewHolder class; its View constructor is the one
     * declared below.
     */
    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) ViewHolder.class;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.dramevex_item_current_month_destiny_analyze_lable;
    }

    /**
     * The item and position parameters are not used; everything shown comes from getBeans()[0].
     */
    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;

        // Throws ClassCastException if the first bean is not a YunShiBean, and fails on an empty
        // array.
        YunShi.MonthBean.YunShiBean currentSpecialTime = (YunShi.MonthBean.YunShiBean) getBeans()[0];
        // Types 1, 2 and 3 select the pink, blue and yellow label backgrounds; any other type
        // leaves the label's current background as it is.
        if (1 == currentSpecialTime.getType()) {
            vh.label.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.dramevex_bg_current_month_destiny_analyze_pink_lable));
        } else if (2 == currentSpecialTime.getType()) {
            vh.label.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.dramevex_bg_current_month_destiny_analyze_blue_lable));
        } else if (3 == currentSpecialTime.getType()) {
            vh.label.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.dramevex_bg_current_month_destiny_analyze_yellow_lable));
        }
        // Adds the title after a fixed resource prefix by string concatenation, so a null title
        // would show as the text null.
        setText(getContext().getResources().getString(R.string.dramevex_destiny_analyze_current_month_label_text) + currentSpecialTime.getTitle(), vh.label);
        setText(currentSpecialTime.getContent(), vh.desc);
        // Builds the time line the same way, with a resource prefix followed by the lucky days
        // value.
        setText(getContext().getResources().getString(R.string.dramevex_destiny_analyze_current_month_lucky_time_text) + currentSpecialTime.getLucky_days(), vh.time);
    }

    /**
     * Holds the three text views, looked up once by the ids label, desc and time.
     */
    private static class ViewHolder extends BaseRvViewHolder {
        private final TextView label;
        private TextView desc;
        private final TextView time;

        public ViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.label);
            desc = view.findViewById(R.id.desc);
            time = view.findViewById(R.id.time);
        }
    }
}
