/*
 * Binds the fate list's footer row by refreshing the user view in its layout with the fixed value
 * 13; the item's fields are not read.
 */
package oms.mmc.liba_power.tarot.adapter.holder

import android.app.Activity
import app.multitype.BaseViewHolder
import app.multitype.ViewItemBinder
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tarot.bean.TarotListBottomBean

class TarotFateBottomHolder(var mActivity: Activity) : ViewItemBinder<TarotListBottomBean>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_tarot_holder_item_tarot_fate_bottom
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        item: TarotListBottomBean
    ) {
        // The refresh runs on each bind, including when a recycled row is bound again.
        holder.getView<MultipleUserView>(R.id.vMultipleUserView).refreshData(
            13
        )
    }
}
