/*
 * Builds the purchase card: each entry of the item's shop data becomes a title-and-text card row,
 * and the pay button hands the data's goods to the callback given at construction. Both the
 * adapter and the row list are rebuilt on every bind.
 */
package oms.mmc.liba_bzpp.holder

import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter
import oms.mmc.liba_bzpp.bean.BzShopData
import oms.mmc.liba_bzpp.bean.BzShopGoods
import app.landaren.binding.BzShopBinding
import app.multitype.BaseViewHolder
import binder.BaseBinder
import functions.ValueCallback2

/**
 * 八字购买Binder
 */
class BzShopBinder(val clickCallback:ValueCallback2<in BzShopGoods?,Unit>) : BaseBinder<BzShopBinder.Item, BzShopBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_binder_shop
    }

    override fun onBindViewHolder(
        binding: BzShopBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {
        binding?.adapter = BZNormalCardAdapter()
        val data = mutableListOf<BZNormalCardAdapter.Item>()
        with(item.bean) {
            // A null bean or null content leaves the list empty. Otherwise each entry's dec lines
            // are joined with newlines, with six spaces passed as startStr.
            this?.content?.forEach {
                data.add(
                    BZNormalCardAdapter.Item(
                        it.title,
                        it.dec.listJointToStringExt(jointFormat = "\n", startStr = "      ")
                    )
                )
            }
        }
        binding?.list = data

        binding?.bean = item

        // The goods are read when the tap happens, not at bind time, and are null when the item
        // has no bean.
        binding?.vTvPay.dealClickExt {
            clickCallback.invoke(item.bean?.goods)
        }
    }

    data class Item(val title:String?,val bean:BzShopData?)
}
