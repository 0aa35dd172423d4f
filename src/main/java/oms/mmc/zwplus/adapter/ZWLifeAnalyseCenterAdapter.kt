/*
 * Binds each ZwPPALLMingPanFenXi item of a RecyclerView list to the
 * lj_plug_zw_adapter_life_analyse_center layout through data binding. Each row gets the item
 * itself and a new ZWLifeAnalyseCenterChildAdapter for its nested list.
 */
package oms.mmc.zwplus.adapter

import app.databinding.LifeAnalyseBaseBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLMingPanFenXi
import oms.mmc.dramevex.plug.R
import app.multitype.BaseViewHolder

class ZWLifeAnalyseCenterAdapter : BaseXRvBindingAdapter<ZwPPALLMingPanFenXi, LifeAnalyseBaseBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_plug_zw_adapter_life_analyse_center
    }

    override fun convertData(
        holder: BaseViewHolder?,
        binding: LifeAnalyseBaseBinding?,
        entity: ZwPPALLMingPanFenXi,
        position: Int
    ) {
        if (binding == null) return
        // A new child adapter is created on every bind, so no two rows share one nested adapter
        // instance.
        binding.setMChildAdapter(ZWLifeAnalyseCenterChildAdapter())
        binding.setItem(entity)
    }
}
