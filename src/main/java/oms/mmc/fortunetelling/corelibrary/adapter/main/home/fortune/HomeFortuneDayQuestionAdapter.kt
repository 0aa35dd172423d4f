package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import base.BaseItemAdapter
import base.BaseViewHolder
import oms.mmc.centerservice.bean.AskQuestionTypeDetailData
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.corelibrary.R

/**
 * @Description: 热门话题
 */
class HomeFortuneDayQuestionAdapter : BaseItemAdapter<AskQuestionTypeDetailData>() {
    override fun getItemLayout(position: Int): Int {
        return R.layout.lj_adapter_home_fortune_hot_question
    }

    override fun convertData(
            holder: BaseViewHolder?,
            entity: AskQuestionTypeDetailData,
            position: Int
    ) {
        holder?.getTextView(R.id.vTvQuestion)?.text = entity.question
        // An empty question hides the view, so the row takes no space.
        holder?.getTextView(R.id.vTvQuestion)
                ?.visibleOrGoneExt(entity.question.isNotEmpty())
    }
}
