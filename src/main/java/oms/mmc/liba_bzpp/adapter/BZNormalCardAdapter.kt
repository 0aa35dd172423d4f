/*
 * Binds plain title-and-content cards by passing each Item whole to the layout's binding. No field
 * is read or changed in code.
 */
package oms.mmc.liba_bzpp.adapter

import app.landaren.binding.DetailNormalBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.liba_bzpp.R

class BZNormalCardAdapter : BaseXRvBindingAdapter<BZNormalCardAdapter.Item, DetailNormalBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_adapter_detail_normal
    }

    override fun convertData(holder: BaseViewHolder?, binding: DetailNormalBinding?, entity: Item, position: Int) {
        binding?.apply {
            setItem(entity)
        }

    }

    /**
     * Both fields are nullable, so the layout has to cope with a missing title or content.
     */
    class Item(val title: String?, val content: String?) : java.io.Serializable
}
