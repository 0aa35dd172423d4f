/*
 * Binds a title-and-content pair to the marriage content description layout by handing the whole
 * item to the data binding. The binder does no formatting of the two nullable strings itself.
 */
package oms.mmc.liba_bzpp.holder

import binder.BaseBinder
import app.landaren.binding.MarriageContentDescBinding
import app.multitype.BaseViewHolder
import oms.mmc.liba_bzpp.R

class MarriageContentDescBinder :
    BaseBinder<MarriageContentDescBinder.MarriageContentDescItem, MarriageContentDescBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_bzpp_binder_marriage_content_desc
    override fun onBindViewHolder(
        binding: MarriageContentDescBinding?,
        item: MarriageContentDescItem,
        holder: BaseViewHolder
    ) {
        binding?.setItem(item)
    }

    /**
     * Both fields default to null, so an item can carry only a title or only content.
     */
    data class MarriageContentDescItem(
        val title: String? = null,
        val content: String? = null
    )
}
