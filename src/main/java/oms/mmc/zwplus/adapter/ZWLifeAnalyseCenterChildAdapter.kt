/*
 * Binds each ZwPPALLFenXiX entry to the lj_plug_zw_adapter_life_analyse_center_child layout by
 * passing the whole entity to the binding. These are the nested rows that
 * ZWLifeAnalyseCenterAdapter attaches inside each life-analysis row.
 */
package oms.mmc.zwplus.adapter

import app.databinding.ZwLifeAnalyseCenterChildBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLFenXiX
import oms.mmc.dramevex.plug.R
import app.multitype.BaseViewHolder

class ZWLifeAnalyseCenterChildAdapter : BaseXRvBindingAdapter<ZwPPALLFenXiX, ZwLifeAnalyseCenterChildBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_plug_zw_adapter_life_analyse_center_child
    }

    override fun convertData(
        holder: BaseViewHolder?,
        binding: ZwLifeAnalyseCenterChildBinding?,
        entity: ZwPPALLFenXiX,
        position: Int
    ) {
        // With no binding there is nothing to fill, so the row is left as it is.
        if (binding == null) return
        binding.setItem(entity)
    }
}
