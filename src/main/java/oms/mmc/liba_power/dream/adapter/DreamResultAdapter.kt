/*
 * Renders DreamHot entries into lj_dream_adapter_result rows with the same
 * string-resource-plus-keyword text as DreamHotAdapter, and DreamRecordAdapter nests it inside
 * each record row.
 */
package oms.mmc.liba_power.dream.adapter

import app.databinding2.DreamAdapterResultBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.dream.bean.DreamHot
import app.multitype.BaseViewHolder

class DreamResultAdapter : BaseXRvBindingAdapter<DreamHot, DreamAdapterResultBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_dream_adapter_result

    override fun convertData(holder: BaseViewHolder?, binding: DreamAdapterResultBinding?, entity: DreamHot, position: Int) {
        // A null keyword shows up as the literal text "null".
        binding?.setContent(getStringForResExt(R.string.lj_dream_mengjian) + entity.keyword)
    }
}
