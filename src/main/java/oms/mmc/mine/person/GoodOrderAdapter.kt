/*
 * Binds one goods order to each list row. It sets the order entity on the binding, gives the row
 * its own nested GoodOrderDetailAdapter, fills in a formatted total goods count, and makes the
 * detail view open the order's detail URL.
 */
package oms.mmc.mine.person

import app.databinding.GoodOrderBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.dramevex.plug.R
import oms.mmc.mine.bean.GoodOrderDetail
import app.multitype.BaseViewHolder

class GoodOrderAdapter : BaseXRvBindingAdapter<GoodOrderDetail, GoodOrderBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_plug_mine_adapter_order_good

    override fun convertData(
        holder: BaseViewHolder?,
        binding: GoodOrderBinding?,
        entity: GoodOrderDetail,
        position: Int,
    ) {
        binding?.bean = entity
        // A new adapter instance is created on every bind, so each row gets its own nested
        // adapter.
        binding?.adapter = GoodOrderDetailAdapter()
        // Total quantity over all goods of the order; unparsable counts add nothing
        entity.goods?.sumOf {
            it.goods_num?.toIntOrNull() ?: 0
        }?.let {
            // For example, goods_num values "2", "abc" and "3" give 5, which is formatted with
            // lj_plug_mine_format_goods. If goods is null, the ?.let block is skipped and goodNum
            // is not set.
            binding?.goodNum = getStringForResExt(R.string.lj_plug_mine_format_goods, it.toString())
        }
        binding?.vTvDetail.dealClickExt {
            // If an order has no detail_url, a click on the detail view does nothing.
            entity.detail_url?.let {
                SuperIntentManage.openUrl(activity, it)
            }
        }

    }
}
