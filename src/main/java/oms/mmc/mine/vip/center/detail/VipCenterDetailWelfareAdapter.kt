/*
 * Binds each VipCenterData entry into its row and derives from its is_fetch value whether the row
 * can be fetched.
 */
package oms.mmc.mine.vip.center.detail

import app.databinding.VipWelfareDetailBinding

import oms.mmc.centerservice.bean.VipCenterData
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.dramevex.plug.R

import app.multitype.BaseViewHolder

class VipCenterDetailWelfareAdapter : BaseXRvBindingAdapter<VipCenterData, VipWelfareDetailBinding>() {

    override fun getLayoutId() = R.layout.lj_plug_vip_adapter_detail_welfare

    override fun convertData(holder: BaseViewHolder?, binding: VipWelfareDetailBinding?, entity: VipCenterData, position: Int) {
        binding?.bean = entity

        // Only the exact string "no" gives true. A null value, "yes" or any other value gives
        // false.
        binding?.isCanFetch = entity.is_fetch == "no"
    }

}
