/*
 * Binds one teacher evaluation to each row. Each row gets the item, a round avatar with a fallback
 * resource, an integer rating and the teacher's reply section, whose visibility depends on the
 * reply text. A divider is shown on every row except the last.
 */
package oms.mmc.liba_power.ask.adapter

import app.multitype.BaseViewHolder
import app.databinding2.AskTeacherEvaluateBinding
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.AskTeacherEvaluateData

class AskTeacherEvaluateAdapter : BaseXRvBindingAdapter<AskTeacherEvaluateData, AskTeacherEvaluateBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_ask_adapter_teacher_evaluate
    }

    override fun convertData(
        holder: BaseViewHolder?,
        binding: AskTeacherEvaluateBinding?,
        entity: AskTeacherEvaluateData,
        position: Int
    ) {
        binding?.item = entity
        SuperImageManage.loadImgForRound(
            entity.avatar,
            binding?.vAIvIcon,
            LJUserManage.getRecordAvatarResId()
        )
        // With 5 items, positions 0–3 get a line and position 4 does not.
        binding?.isShowLine = position < getListCount() - 1
        // A score that is null or not a whole number shows an empty rating bar.
        binding?.vRatingBar?.rating = entity.score?.toIntOrNull() ?: 0
        // Only the block's visibility depends on the reply; the next two lines fill the time and
        // content text in every case.
        binding?.vClTeacherEvaluation?.setVisibleForTextExt(entity.anchor_reply)
        binding?.vATvTeacherTime?.text = entity.reply_time
        binding?.vATvTeacherContent?.text = entity.anchor_reply
    }
}
