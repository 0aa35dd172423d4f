/*
 * Binds each love section to one row through setBean and keeps no state of its own between binds.
 */
package oms.mmc.liba_power.xzpp.adapter

import app.databinding2.XzPPLoveDetailBinding2
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.liba_power.R
import oms.mmc.liba_power.xzpp.bean.XzPPLoveSection
import app.multitype.BaseViewHolder

class XzPPLoveDetailAdapter : BaseXRvBindingAdapter<XzPPLoveSection, XzPPLoveDetailBinding2>() {

    /**
     * 布局id
     */
    override fun getLayoutId(): Int {
        return R.layout.lj_xzpp_adapter_love_detail
    }

    /**
     * 数据绑定
     *
     * @param holder
     * @param binding 绑定可能存在为空的情况
     * @param entity
     * @param itemType
     */
    override fun convertData(holder: BaseViewHolder?, binding: XzPPLoveDetailBinding2?, entity: XzPPLoveSection, itemType: Int) {
        // When the binding is null the row is left unbound, with no error raised.
        binding?.setBean(entity)
    }


}
