/*
 * Binds each quick-question string from the list to the item's title view, using the ask-question
 * layout; nothing else about the row changes per entry.
 */
package oms.mmc.lib_im.adapter

import app.multitype.BaseViewHolder as BindingViewHolder
import app.databinding4.ImAskQuestionItemBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.lib_im.R

/**
 * 快速提问
 */
class IMAskQuestionAdapter : BaseXRvBindingAdapter<String, ImAskQuestionItemBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.im_adapter_ask_question
    }

    /**
     * The entry string is shown exactly as given; a null binding means nothing is shown for this
     * row.
     */
    override fun convertData(holder: BindingViewHolder?, binding: ImAskQuestionItemBinding?, entity: String, position: Int) {
        binding?.titleView?.text = entity
    }
}
