/*
 * Binds cards that have a title, content and an extra mark string by passing each Item whole to
 * the layout's item variable. The layout decides how each field is shown.
 */
package oms.mmc.liba_bzpp.adapter

import app.landaren.binding.DetailNormalMarkBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.liba_bzpp.R

class BZNormaMarkCardAdapter : BaseXRvBindingAdapter<BZNormaMarkCardAdapter.Item, DetailNormalMarkBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_adapter_detail_normal_mark
    }

    /**
     * No view is touched directly. Everything is left to the layout's binding expressions.
     */
    override fun convertData(holder: BaseViewHolder?, binding: DetailNormalMarkBinding?, entity: Item, position: Int) {
        binding?.apply {
            setItem(entity)
        }
    }

    class Item(val title: String?, val content: String?, val mark: String?) : java.io.Serializable
}
