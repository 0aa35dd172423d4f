/*
 * Binds category title strings to rows and marks as checked only the row whose position equals
 * choosePosition.
 */
package oms.mmc.aldalor.power.shop

import aldalor.binding.WishShopTypeBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.aldalor.R

class WishShopTypeAdapter() : BaseXRvBindingAdapter<String, WishShopTypeBinding>() {

    /**
     * Index of the selected row, starting at the first row. convertData compares it against each
     * bound position.
     */
    var choosePosition = 0

    override fun getLayoutId(): Int {
        return R.layout.lj_wish_adapter_shop_type
    }

    override fun convertData(helper: BaseViewHolder?, binding: WishShopTypeBinding?, entity: String, position: Int) {

        binding?.setIsCheck(choosePosition == position)

        binding?.setTitle(entity)
    }


}
