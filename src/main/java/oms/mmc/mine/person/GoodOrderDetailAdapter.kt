/*
 * Binds each good of an order to its own row by setting the entity as the binding's bean. Nothing
 * else is set here, so anything the row shows comes from the layout's binding of that bean.
 */
package oms.mmc.mine.person

import app.databinding.OrderGoodDetailBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.dramevex.plug.R
import oms.mmc.mine.bean.GoodOrderGood
import app.multitype.BaseViewHolder

class GoodOrderDetailAdapter :
    BaseXRvBindingAdapter<GoodOrderGood, OrderGoodDetailBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_plug_mine_adapter_order_good_detail

    override fun convertData(
        holder: BaseViewHolder?,
        binding: OrderGoodDetailBinding?,
        entity: GoodOrderGood,
        position: Int,
    ) {
        binding?.bean = entity
    }
}
