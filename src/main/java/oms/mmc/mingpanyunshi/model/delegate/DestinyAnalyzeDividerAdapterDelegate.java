/*
 * Supplies a fixed divider row for DestinyAnalyzeDividerModel items: only the layout is inflated,
 * and render binds nothing.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.DestinyAnalyzeDividerModel;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

public class DestinyAnalyzeDividerAdapterDelegate extends BaseAdapterDelegate {

    public DestinyAnalyzeDividerAdapterDelegate(Context context, int adapterId) {
        super(context, adapterId);
    }

    @Override protected <M extends Item> Class onGetItemClass() {
        return DestinyAnalyzeDividerModel.class;
    }

    @Override protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) ViewHolder.class;
    }

    @Override protected int onLayoutId() {
        return R.layout.dramevex_item_today_destiny_divider;
    }

    /**
     * Left empty because the divider layout shows no data, so a reused row needs no rebinding.
     */
    @Override protected void render(Item item, int position, RecyclerView.ViewHolder holder) {

    }

    /**
     * Keeps no view references, since render never touches the row's views.
     */
    private static class ViewHolder extends BaseRvViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
