/*
 * Binds one day's detail, made of solar and lunar date strings, a weekday and content, to the day
 * detail layout by passing the item straight to the data binding.
 */
package oms.mmc.liba_bzpp.holder

import binder.BaseBinder
import app.landaren.binding.MarriageDayDetailBinding
import app.multitype.BaseViewHolder
import oms.mmc.liba_bzpp.R

class MarriageDayDetailBinder :
    BaseBinder<MarriageDayDetailBinder.MarriageDayDetailItem, MarriageDayDetailBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_bzpp_binder_marriage_content_day_detail
    override fun onBindViewHolder(
        binding: MarriageDayDetailBinding?,
        item: MarriageDayDetailItem,
        holder: BaseViewHolder
    ) {
        binding?.setItem(item)
    }

    /**
     * All four fields default to null, so a partly filled day can be built.
     */
    data class MarriageDayDetailItem(
        val solar: String? = null,
        val lunar: String? = null,
        val week: String? = null,
        val content: String? = null
    )
}
