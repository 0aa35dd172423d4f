/*
 * Binds love descriptions to rows and hides the divider on the row whose itemType equals the last
 * list index.
 */
package oms.mmc.liba_power.xzpp.adapter

import app.databinding2.XzppLoveBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.liba_power.R
import oms.mmc.liba_power.xzpp.bean.XzPPLoveDec
import app.multitype.BaseViewHolder

class XzPPLoveXzAdapter : BaseXRvBindingAdapter<XzPPLoveDec, XzppLoveBinding>() {

    /**
     * 布局id
     */
    override fun getLayoutId(): Int {
        return R.layout.lj_xzpp_adapter_love_xz
    }

    /**
     * 数据绑定
     *
     * @param holder
     * @param binding 绑定可能存在为空的情况
     * @param entity
     * @param itemType
     */
    override fun convertData(
        holder: BaseViewHolder?,
        binding: XzppLoveBinding?,
        entity: XzPPLoveDec,
        itemType: Int
    ) {
        binding?.setBean(entity)
        // Example: with 3 items the divider is hidden only when itemType is 2; an empty list
        // compares against -1.
        binding?.setIsHideLine(itemType == list.size - 1)
    }

}
