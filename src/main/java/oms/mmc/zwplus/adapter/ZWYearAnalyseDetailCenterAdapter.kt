/*
 * Binds each ZwPPALLBottom of the centre list that ZWYearAnalyseAdapter builds from da-yun, bottom
 * and fuxing entries. The whole entity is passed to the layout's item variable.
 */
package oms.mmc.zwplus.adapter

import app.databinding.ZwYearAnalyseDetailCenterBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLBottom
import oms.mmc.dramevex.plug.R
import app.multitype.BaseViewHolder

class ZWYearAnalyseDetailCenterAdapter : BaseXRvBindingAdapter<ZwPPALLBottom, ZwYearAnalyseDetailCenterBinding>() {
    override fun getLayoutId() = R.layout.lj_plug_zw_adapter_year_analyse_detail_center

    override fun convertData(
        holder: BaseViewHolder?,
        binding: ZwYearAnalyseDetailCenterBinding?,
        entity: ZwPPALLBottom,
        position: Int
    ) {
        // No formatting happens here; the entity is bound as it is.
        if (binding == null) return
        binding.item = entity
    }
}
