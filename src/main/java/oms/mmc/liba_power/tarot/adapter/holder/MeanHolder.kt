/*
 * Fills a meaning row with the item's title and description text and shows its content box.
 */
package oms.mmc.liba_power.tarot.adapter.holder

import android.view.View
import android.widget.LinearLayout
import app.multitype.BaseViewHolder
import app.multitype.ViewItemBinder
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tarot.bean.TarotMeanItem

class MeanHolder : ViewItemBinder<TarotMeanItem>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_tarot_item_holder_mean
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: TarotMeanItem) {
        holder.setText(R.id.vTvMean, item.title)
        holder.setText(R.id.vTvMeanDesc, item.dec)
        // The box is set visible on every bind; nothing in this binder hides it.
        holder.getView<LinearLayout>(R.id.vTvContentBox).visibility = View.VISIBLE
    }

}
