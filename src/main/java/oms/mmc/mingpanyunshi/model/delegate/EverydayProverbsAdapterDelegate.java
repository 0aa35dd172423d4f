/*
 * Shows the day's proverb in a RecyclerView item. render reads the today flag from the
 * EverydayProverbsModel item and sets the content text from the today part or the tomorrow part of
 * the first bean.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.fortunetelling.corelibrary.bean.YunShi;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.EverydayProverbsModel;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

/**
 * 每日箴言
 */
public class EverydayProverbsAdapterDelegate extends BaseAdapterDelegate {
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    private boolean isToday;

    public EverydayProverbsAdapterDelegate(Context context, int adapterId) {
        super(context, adapterId);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.dramevex_item_today_everyday_proverbs;
    }

    @Override
    protected <M extends Item> Class onGetItemClass() {
        return EverydayProverbsModel.class;
    }

    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) ViewHolder.class;
    }

    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
         // Read again on every render, so each item shows its own day even though the field
         // belongs to the whole delegate.
         isToday = ((EverydayProverbsModel) item).isTodayType();
        YunShi yunShi = (YunShi) getBeans()[0];
        new Date(System.currentTimeMillis());
        // Only the day is chosen here; the text itself comes from the bean, taken from the first
        // slot of getBeans().
        if(isToday) {
            viewHolder.content.setText(yunShi.getToday().getZhen_yan());
        } else {
            viewHolder.content.setText(yunShi.getTomorrow().getZhen_yan());
        }
    }

    private static class ViewHolder extends BaseRvViewHolder {
        private TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
        }
    }
}
