/*
 * Binds one AskAiQuestionDetailBean into the question detail header. It switches between a
 * single-record block and a combined-record block by record_type, fills the fields of both blocks,
 * and hides the description when it is empty. AskAiQuestionItem is the item type; it wraps the
 * nullable bean.
 */
package oms.mmc.liba_power.ask.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding2.AskBinderQuestionDetailTitleBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.AskAiQuestionDetailBean

class AskAiQuestionBinder2 : BaseBindingAdapter2<AskAiQuestionBinder2.AskAiQuestionItem, AskBinderQuestionDetailTitleBinding>() {

    override fun onBindViewHolder(vb: AskBinderQuestionDetailTitleBinding?, item: AskAiQuestionItem, data: BaseViewHolder) {
        // With a null binding or a null bean nothing is assigned, so the views are left as they
        // were.
        vb?.let { binding ->
            item.bean?.let { bean ->
                //单算显隐
                binding.vClRecord.visibleOrGoneExt(bean.record_type != "2")
                //合算显隐
                binding.vClDoubleRecord.visibleOrGoneExt(bean.record_type == "2")

                // Only the exact value "male" selects the man avatar; null, "female" or any other
                // value gives the woman avatar.
                binding.vAIvIcon.setImageResource(if (bean.record_gender == "male") R.drawable.lj_default_circle_man else R.drawable.lj_default_circle_woman)
                binding.vATvBirthday.text = bean.record_birthday
                //合算
                binding.vATvMaleBirthday.text = bean.record_male_birthday
                binding.vATvFemaleBirthday.text = bean.record_female_birthday
                binding.vATvTitle.text = bean.question
                binding.vATvContent.text = bean.question_desc
                binding.vATvName.text = bean.record_name
                //合算
                binding.vATvFemaleName.text = bean.record_female_name
                binding.vATvMaleName.text = bean.record_male_name

                binding.vATvType.text = bean.cate_name
                binding.vATvTime.text = bean.paid_at_format

                //显隐问题内容
                binding.vATvContent.visibleOrGoneExt(!bean.question_desc.isNullOrEmpty())
            }
        }
    }

    override fun setupViewBinding(context: Context, parent: ViewGroup): AskBinderQuestionDetailTitleBinding =
        AskBinderQuestionDetailTitleBinding.inflate(LayoutInflater.from(context), parent, false)

    data class AskAiQuestionItem(val bean: AskAiQuestionDetailBean?) {
        override fun toString(): String = "Item(bean=$bean)"
    }

}
