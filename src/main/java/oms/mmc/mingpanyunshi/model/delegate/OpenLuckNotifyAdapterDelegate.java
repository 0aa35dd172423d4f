/*
 * Shows a luck notice row. render rebuilds the holder's child container on each bind: it clears
 * the container, creates an OpenLuckChildItemViewHolder, loads the YunShi from the first bean into
 * it in today mode (1) or the other mode (2), and adds its root view.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.fortunetelling.corelibrary.bean.YunShi;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.OpenLuckNotifyModel;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;
import oms.mmc.mingpanyunshi.widget.viewholder.OpenLuckChildItemViewHolder;

public class OpenLuckNotifyAdapterDelegate extends BaseAdapterDelegate {
    public OpenLuckNotifyAdapterDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    protected <M extends Item> Class onGetItemClass() {
        return OpenLuckNotifyModel.class;
    }

    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) ViewHolder.class;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.dramevex_item_open_luck_notify;
    }

    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder viewHolder) {

        ViewHolder holder = (ViewHolder) viewHolder;

        // The model decides the mode passed to loadData: today gives 1, otherwise 2.
        boolean isTodayType = ((OpenLuckNotifyModel)item).isTodayType();

        // getBeans()[0] must be a YunShi, or the cast throws.
        YunShi yunShi = (YunShi)getBeans()[0];

        // Any previous child is removed first, so a recycled holder is rebuilt with the current
        // data.
        holder.childItemLayout.removeAllViews();
        // The container was just emptied, so this branch runs on every render and exactly one
        // child is added.
        if (holder.childItemLayout.getChildCount() <= 0) {
            // A new child view holder is inflated on each bind rather than reused.
            OpenLuckChildItemViewHolder viewHolder1 = new OpenLuckChildItemViewHolder(getContext());

            if (isTodayType){
                viewHolder1.loadData(yunShi,1);
            } else {
                viewHolder1.loadData(yunShi,2);
            }

            if (holder.childItemLayout.getChildCount() == 0) holder.childItemLayout.addView
                    (viewHolder1.getRoot());
        }
    }

    private static class ViewHolder extends BaseRvViewHolder {

        private LinearLayout childItemLayout;

        public ViewHolder(View view) {
            super(view);
            childItemLayout = view.findViewById(R.id.childItemLayout);
        }
    }
}
