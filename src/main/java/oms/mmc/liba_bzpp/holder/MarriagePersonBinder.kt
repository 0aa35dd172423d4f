/*
 * Binds a matched couple's data to the marriage person layout. The item holds the male and female
 * self data, a score description and an example flag, and is passed whole to the data binding.
 */
package oms.mmc.liba_bzpp.holder

import binder.BaseBinder
import app.landaren.binding.MarriagePersonBinding3
import app.multitype.BaseViewHolder
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.BZMatchFemaleSelf
import oms.mmc.liba_bzpp.bean.BZMatchMaleSelf

class MarriagePersonBinder :
    BaseBinder<MarriagePersonBinder.MarriagePersonItem, MarriagePersonBinding3>() {

    override fun getLayoutId() = R.layout.lj_bzpp_binder_marriage_person

    override fun onBindViewHolder(
        binding: MarriagePersonBinding3?,
        item: MarriagePersonItem,
        holder: BaseViewHolder
    ) {
        binding?.setItem(item)
    }

    /**
     * The male data, female data and score description are all nullable, and the binder passes
     * them on without checks.
     */
    data class MarriagePersonItem(
        val maleData: BZMatchMaleSelf?,
        val femaleData: BZMatchFemaleSelf?,
        val scoreDesc: String?,
        val isExample: Boolean = false
    )
}
