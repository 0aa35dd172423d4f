/*
 * Binds each DreamHot item to a row of the lj_dream_adapter_hot layout, setting the binding's
 * content to a fixed string resource followed by the item's keyword.
 */
package oms.mmc.liba_power.dream.adapter

import app.databinding2.DreamAdapterHotBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.dream.bean.DreamHot
import app.multitype.BaseViewHolder

class DreamHotAdapter : BaseXRvBindingAdapter<DreamHot, DreamAdapterHotBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_dream_adapter_hot

    override fun convertData(holder: BaseViewHolder?, binding: DreamAdapterHotBinding?, entity: DreamHot, position: Int) {
        // A null keyword is appended as the literal text "null".
        binding?.setContent(getStringForResExt(R.string.lj_dream_mengjian) + entity.keyword)
    }
}
