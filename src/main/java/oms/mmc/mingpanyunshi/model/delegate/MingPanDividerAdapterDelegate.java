/*
 * Delegate for plain divider rows: MingPanDividerModel items are shown with the divider layout,
 * and nothing is bound because the row shows no data.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.MingPanDividerModel;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

public class MingPanDividerAdapterDelegate extends BaseAdapterDelegate {
    public MingPanDividerAdapterDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    protected <M extends Item> Class onGetItemClass() {
        return MingPanDividerModel.class;
    }

    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) ViewHolder.class;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.dramevex_item_destiny_analyze_divider;
    }

    /**
     * Intentionally empty; the divider layout is static.
     */
    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder viewHolder) {
    }

    /**
     * Needs no view lookups; it exists because the base delegate creates a holder from the class
     * returned by onGetViewHolder.
     */
    private static class ViewHolder extends BaseRvViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
