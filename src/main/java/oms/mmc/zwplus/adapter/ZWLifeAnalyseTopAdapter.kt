/*
 * Renders each ZwPPALLPartTop as a chart cell. The entity, its bottomText and the list position go
 * straight to the layout's vZWPanView rather than to a data-binding variable.
 */
package oms.mmc.zwplus.adapter

import app.databinding.ZwLifeAnalyseTopBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLPartTop
import oms.mmc.dramevex.plug.R
import app.multitype.BaseViewHolder

class ZWLifeAnalyseTopAdapter : BaseXRvBindingAdapter<ZwPPALLPartTop, ZwLifeAnalyseTopBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_plug_zw_adapter_life_analyse_top
    }

    override fun convertData(
        holder: BaseViewHolder?,
        binding: ZwLifeAnalyseTopBinding?,
        entity: ZwPPALLPartTop,
        position: Int
    ) {
        if (binding == null) return
        // Unlike ZWMainAdapter, which always passes 0, this passes the real row index.
        binding.vZWPanView.setData(entity, entity.bottomText, position)
    }
}
