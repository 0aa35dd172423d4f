package oms.mmc.aldalor.power.shop

import aldalor.binding.WishAdapterShopBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.aldalor.R
import oms.mmc.aldalor.bean.AldaLorData

/**
 * Recycler adapter for one type's wish cards; each row binds its whole AldaLorData to the layout.
 */
class WishShopAdapter : BaseXRvBindingAdapter<AldaLorData, WishAdapterShopBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lj_wish_adapter_shop
    }

    override fun convertData(
        helper: BaseViewHolder?,
        binding: WishAdapterShopBinding?,
        entity: AldaLorData,
        position: Int
    ) {
        // A null binding leaves the row unbound rather than failing.
        binding?.setBean(entity)
    }

}
