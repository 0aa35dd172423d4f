/*
 * Binds each ResultData.Item row into a single fixed layout by passing the row view to a shared
 * ZeriResultItemBinder. When the binder reports that a collection was deleted, the adapter redraws
 * only the row it names.
 */
package belnetor.adapter;

import com.velviria.belnetor.R;
import com.velviria.belnetor.bean.ResultData;
import com.velviria.belnetor.util.ZeriResultItemBinder;

import app.multitype.BaseViewHolder;
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseItemAdapter;

public class ResultItemAdapter extends BaseItemAdapter<ResultData.Item> {

    public ZeriResultItemBinder itemHelper;

    public ResultItemAdapter(ZeriResultItemBinder itemHelper) {
        this.itemHelper = itemHelper;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.alc_zeri_result_item_base;
    }

    @Override
    public void convertData(BaseViewHolder holder, ResultData.Item data, int position) {
        // The binder gets the holder's current layout position, not the position argument. The pos
        // it reports back goes straight to notifyItemChanged, so it must be an adapter position.
        itemHelper.updateItemView(holder.itemView, holder.getLayoutPosition(), data,
                new ZeriResultItemBinder.CollectionDeleteListener() {

                    @Override
                    public void delCollection(int pos) {
                        ResultItemAdapter.this.notifyItemChanged(pos);
                    }
                }, true);
    }
}
