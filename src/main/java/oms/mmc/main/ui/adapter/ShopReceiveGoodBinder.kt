/*
 * Binds one shop goods row. It puts the bean on the layout and joins the bean's category names
 * into a description. It also prefixes the price with a label string, and when the choose button
 * is clicked it reports the bean through chooseGoods.
 */
package oms.mmc.main.ui.adapter

import app.databinding.BinderShopReceiveGoodBinding
import app.multitype.BaseViewHolder
import oms.mmc.bean.ShopGoodNewInfo
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.dramevex.plug.R
import binder.BaseBinder

/**
 * @Package oms.mmc.main.ui.adapter
 * @Description 商品接收列表Binder
 */
class ShopReceiveGoodBinder(val chooseGoods: (ShopGoodNewInfo) -> Unit) :
    BaseBinder<ShopReceiveGoodBinder.ShopGoodItem, BinderShopReceiveGoodBinding>() {
    data class ShopGoodItem(val bean: ShopGoodNewInfo?)

    override fun getLayoutId(): Int {
        return R.layout.lj_plug_binder_shop_receive_good
    }

    override fun onBindViewHolder(binding: BinderShopReceiveGoodBinding?, item: ShopGoodItem, holder: BaseViewHolder) {
        binding?.setBean(item.bean)
        val cateInfos = ArrayList<String>()
        // Categories whose cate_name is null are skipped. For names "A", null and "B", only "A"
        // and "B" go to the joiner with a "," separator.
        item.bean?.cate_info?.forEachIndexed { _, it ->
            it.cate_name?.also { it1 ->
                cateInfos.add(it1)
            }
        }
        binding?.setDes(listJointToStringExt(cateInfos, ","))
        // The label comes first and the price follows after passing through priceRemove0Ext.
        binding?.setPrice(getStringForResExt(R.string.lj_service_jiazhishi)+
                item.bean?.price.priceRemove0Ext())
        binding?.vATvChoose?.doubleClickExt {
            // When the bean is null the click does nothing, so chooseGoods never gets a null.
            item.bean?.also { chooseGoods.invoke(it) }
        }
    }
}
