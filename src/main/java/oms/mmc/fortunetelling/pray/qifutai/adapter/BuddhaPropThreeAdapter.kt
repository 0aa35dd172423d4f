/*
 * Binds a row of up to three prop cards from one Item list into a data-binding layout.
 * onBindViewHolder gives the binding this binder and the list's first three beans. The title
 * helpers build each card's text from a bean's propData, and clickView passes a non-null bean to
 * the optional clickCallback.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter

import binder.BaseBinder
import functions.ValueCallback2
import app.databinding.BuddhaPropThreeBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean
import oms.mmc.dramevex.plug.R

/**
 * clickCallback may be null, and then clicks do nothing.
 */
class BuddhaPropThreeAdapter(val clickCallback: ValueCallback2<BuddhaPropNormalBean, Unit>? = null): BaseBinder<BuddhaPropThreeAdapter.Item, BuddhaPropThreeBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lj_plug_binder_buddha_prop_three
    }

    override fun onBindViewHolder(binding: BuddhaPropThreeBinding?, item: Item, holder: BaseViewHolder) {
        // Gives the binding a reference to this binder, so the layout can call its helper methods.
        binding?.adapter = this
        // A list shorter than three sets the missing slots to null, so they are cleared.
        binding?.propBean1 = getListItemExt(item.list, 0)
        binding?.propBean2 = getListItemExt(item.list, 1)
        binding?.propBean3 = getListItemExt(item.list, 2)
    }

    fun clickView(bean: BuddhaPropNormalBean?) {
        bean?.let { clickCallback?.invoke(it) }
    }

    /**
     * A null bean gives an empty string.
     */
    fun getTitle(bean: BuddhaPropNormalBean?): String {
        return bean?.let {
            // Two cases show the owned count: score -1 with type "5", and any positive score. For
            // example, name "A" with hasCount 2 gives "A (2)". A null or non-positive score shows
            // the free label instead.
            if (it.propData.score == -1 && it.propData.type == "5") {
                "${it.propData.name} (${it.hasCount})"
            } else if (it.propData.score ?: 0 > 0) {
                "${it.propData.name} (${it.hasCount})"
            } else {
                "${it.propData.name} ${getStringForResExt(R.string.lj_service_free)}"
            }
        }.orEmpty()
    }

    fun getTitleDetail(bean: BuddhaPropNormalBean?): String {
        return bean?.propData?.let {
            if (it.score == -1 && it.type == "5") {
                getStringForResExt(R.string.qifu_gongping_content1)
            } else {
                // Only the suffix choice treats a null score as 0. Score 10 with nums 3 gives
                // "10", the fubi label, "/3", then the ge label. Score 0 gives "0" and the fubi
                // label only.
                val score = it.score ?: 0
                "${it.score}${getStringForResExt(R.string.lj_service_fubi)}${if (score > 0) "/${it.nums}${getStringForResExt(R.string.lj_service_ge)}" else ""}"
            }
        }.orEmpty()
    }


    data class Item(
        val list: List<BuddhaPropNormalBean>?,
    )

}
