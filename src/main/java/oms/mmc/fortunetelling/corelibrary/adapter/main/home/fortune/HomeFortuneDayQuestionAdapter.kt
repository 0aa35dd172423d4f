/*
 * Item adapter for hot questions. Each row shows an entry's question text and hides the row text
 * when the question is empty.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.bean.AskQuestionTypeDetailData
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.corelibrary.R

/**
 * @Description: 热门话题
 */
class HomeFortuneDayQuestionAdapter : BaseItemAdapter<AskQuestionTypeDetailData>() {
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.lj_adapter_home_fortune_hot_question
    }

    override fun convertData(
            holder: BaseViewHolder?,
            entity: AskQuestionTypeDetailData,
            position: Int
    ) {
        // The text is set first, then hidden with visibleOrGoneExt when empty, so empty questions
        // leave no blank gap.
        holder?.getTextView(R.id.vTvQuestion)?.text = entity.question
        holder?.getTextView(R.id.vTvQuestion)
                ?.visibleOrGoneExt(entity.question.isNotEmpty())
    }
}
