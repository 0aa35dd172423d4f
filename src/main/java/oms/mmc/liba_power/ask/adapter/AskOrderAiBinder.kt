/*
 * Renders one AI question order row in a multi-type list. setupViewBinding inflates the row
 * layout, and onBindViewHolder fills it from an AskOrderAiItem. Tapping the row opens the AI
 * question detail through the power route service, keyed by questionId. The copy button copies the
 * order number. The binding is nullable, so nothing is bound when it is absent.
 */
package oms.mmc.liba_power.ask.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding2.LjAskBinderOrderAiBinding
import oms.mmc.centerservice.ARouteServices
import oms.mmc.fortunetelling.baselibrary.ext.copyTextExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.liba_power.R
import app.multitype.BaseViewHolder

class AskOrderAiBinder :
    BaseBindingAdapter2<AskOrderAiBinder.AskOrderAiItem, LjAskBinderOrderAiBinding>() {

    override fun setupViewBinding(
        context: Context,
        parent: ViewGroup
    ): LjAskBinderOrderAiBinding {
        // Passing false keeps the inflated row unattached, so the list attaches it later while the
        // parent's layout params still apply.
        return LjAskBinderOrderAiBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    }

    /**
     * Every field is nullable, and questionId and answerDesc default to null, so callers without
     * an answer record can leave them out.
     */
    data class AskOrderAiItem(
        val content: String?,
        val orderNum: String?,
        val timeStr: String?,
        val priceStr: String?,
        val questionId: String? = null,
        val answerDesc: String? = null //记录的答案信息
    )

    override fun onBindViewHolder(
        binding: LjAskBinderOrderAiBinding?,
        item: AskOrderAiItem,
        holder: BaseViewHolder,
    ) {
        binding?.run {
            vATvOrderNum.text = item.orderNum
            vATvContent.text = item.content
            vATvTimeStr.text = item.timeStr
            vATvAskDesc.text = item.answerDesc
            // The answer text and its title are both driven by answerDesc, so they follow the same
            // item value.
            vATvAskDesc.setVisibleForTextExt(item.answerDesc)
            vATvAskDescTitle.setVisibleForTextExt(item.answerDesc)

            // The price text is priceStr after priceRemove0Ext, followed by the currency unit
            // string resource.
            vATvPriceStr.text =
                priceRemove0Ext(item.priceStr) + getStringForResExt(R.string.lj_service_yuan)

            holder.itemView.doubleClickExt {
                // aRouteServiceForPower is nullable, and when it is null the safe call makes a tap
                // do nothing.
                ARouteServices.aRouteServiceForPower?.goAskAiDetailActivity(
                    holder.context,
                    item.questionId
                )
            }

            vATvCopy.doubleClickExt {
                holder.context.copyTextExt(item.orderNum, true)
            }

        }
    }
}
