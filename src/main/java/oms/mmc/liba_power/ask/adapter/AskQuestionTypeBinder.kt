/*
 * Fills the question-category list layout by writing each AskQuestionTypeData's cate_name into its
 * title view; nothing is written when the view holder is null.
 */
package oms.mmc.liba_power.ask.adapter

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.bean.AskQuestionTypeData
import oms.mmc.liba_power.R

class AskQuestionTypeBinder : BaseItemAdapter<AskQuestionTypeData>() {
    override fun getItemLayoutId(viewType: Int): Int = R.layout.lj_ask_adapter_question_type

    override fun convertData(viewHolder: BaseViewHolder?, data: AskQuestionTypeData, partion: Int) {
        viewHolder?.getTextView(R.id.title_view)?.text = data.cate_name
    }
}
