/*
 * Binds each VipCenterData entry into its row and sends a tap on the whole row to the callback
 * given at construction, passing that row's entity. It can also override the title and content
 * text colours with colour resources given to the constructor.
 */
package oms.mmc.mine.vip.center.detail

import app.databinding.VipDetailInfoBinding

import oms.mmc.centerservice.bean.VipCenterData
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.dramevex.plug.R

import app.multitype.BaseViewHolder

class VipCenterDetailInfoAdapter(val callback: (VipCenterData) -> Unit,
                                 val titleColorId: Int = 0, val contentColorId: Int = 0) :
    BaseXRvBindingAdapter<VipCenterData, VipDetailInfoBinding>() {

    override fun getLayoutId() = R.layout.lj_plug_vip_adapter_detail_info

    override fun convertData(holder: BaseViewHolder?, binding: VipDetailInfoBinding?, entity: VipCenterData, position: Int) {
        binding?.bean = entity
        holder?.itemView.dealClickExt {
            callback(entity)
        }

        // 0 is the default and means "keep the layout's colour". Only a positive value is resolved
        // as a colour resource. The ids are fixed for the whole adapter, so every row is treated
        // the same way.
        if(titleColorId > 0) {
            binding?.vTvTitle?.setTextColor(getColorForResExt(titleColorId))
        }
        if(contentColorId > 0) {
            binding?.vTvContent?.setTextColor(getColorForResExt(contentColorId))
        }
    }

}
