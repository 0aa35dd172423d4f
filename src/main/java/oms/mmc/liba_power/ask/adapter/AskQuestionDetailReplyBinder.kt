/*
 * Renders one reply in a question-detail list through view binding. setupViewBinding inflates the
 * row without attaching it to the parent, and onBindViewHolder fills the name, intro, time and
 * avatar. isLock then chooses between showing the content or the lock panel. The ask-more button
 * appears only for unlocked replies that carry a non-empty action.
 */
package oms.mmc.liba_power.ask.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding2.AskBinderQuestionDetailReplyBinding
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.R
import app.multitype.BaseViewHolder

class AskQuestionDetailReplyBinder :
    BaseBindingAdapter2<AskQuestionDetailReplyBinder.QuestionReplyItem, AskBinderQuestionDetailReplyBinding>() {

    data class QuestionReplyItem(
        val name: String?,
        val iconUrl: String?,
        val timeStr: String?,
        val intro: String?,
        val content: String?,
        val isLock: Boolean = true,
        val askMoreAction: String? = null
    )

    override fun setupViewBinding(
        context: Context,
        parent: ViewGroup
    ): AskBinderQuestionDetailReplyBinding {
        return AskBinderQuestionDetailReplyBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    }

    override fun onBindViewHolder(
        binding: AskBinderQuestionDetailReplyBinding?,
        item: QuestionReplyItem,
        holder: BaseViewHolder
    ) {
        binding?.run {
            vATvName.text = item.name
            vATvContent.text = item.content
            vATvIntro.text = item.intro
            vATvTime.text = item.timeStr
            SuperImageManage.loadImg(item.iconUrl, vAIvIcon, R.drawable.lj_service_default_user_icon)
            visibleOrGoneExt(
                vATvContent, !item.isLock
            )
            visibleOrGoneExt(
                vLlLock, item.isLock
            )
            // Example: isLock false with askMoreAction "" gives !(false || true) = false, so the
            // button is gone. Only isLock false together with a non-empty action makes it visible.
            visibleOrGoneExt(vATvAsk, !(item.isLock || item.askMoreAction.isNullOrEmpty()))
            vATvAsk.doubleClickExt {
                SuperIntentManage.openToAction(holder.context, item.askMoreAction)
            }
        }
    }
}
