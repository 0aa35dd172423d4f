/*
 * Binds love chapters to rows. Each row receives its chapter and a new XzPPLoveDetailAdapter for
 * its nested list, so no two rows share one adapter.
 */
package oms.mmc.liba_power.xzpp.adapter

import app.databinding2.LoveDetailItemBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.liba_power.R
import oms.mmc.liba_power.xzpp.bean.XzPPLoveChapter
import app.multitype.BaseViewHolder

class XzPPLoveAdapter : BaseXRvBindingAdapter<XzPPLoveChapter, LoveDetailItemBinding>() {

    /**
     * 布局id
     */
    override fun getLayoutId(): Int {
        return R.layout.lj_xzpp_adapter_love
    }

    /**
     * 数据绑定
     *
     * @param holder
     * @param binding 绑定可能存在为空的情况
     * @param entity
     * @param itemType
     */
    override fun convertData(holder: BaseViewHolder?, binding: LoveDetailItemBinding?, entity: XzPPLoveChapter, itemType: Int) {
        binding?.bean = entity
        // A fresh adapter is created on every bind, so a recycled row never keeps the previous
        // chapter's adapter.
        binding?.adapter = XzPPLoveDetailAdapter()
    }


}
