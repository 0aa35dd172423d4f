/*
 * Shows each DreamCate in an lj_dream_adapter_type row as its value followed by a fixed string
 * resource, and the key field is not read here.
 */
package oms.mmc.liba_power.dream.adapter

import app.databinding2.ContentBindingBase
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.dream.bean.DreamCate
import app.multitype.BaseViewHolder

class DreamTypeAdapter : BaseXRvBindingAdapter<DreamCate, ContentBindingBase>() {
    override fun getLayoutId(): Int = R.layout.lj_dream_adapter_type

    override fun convertData(holder: BaseViewHolder?, binding: ContentBindingBase?, entity: DreamCate, position: Int) {
        // The string template turns a null value into "null", so the suffix is always appended.
        binding?.setContent("${entity.value}" + getStringForResExt(R.string.lj_dream_pian))
    }

}
