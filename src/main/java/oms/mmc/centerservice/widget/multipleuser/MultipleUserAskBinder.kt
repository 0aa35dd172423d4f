/*
 * Binds one "ask a question" card in a MultiType list. It prefills the question input from
 * item.content and shows a title. It also shows a recommended master's icon, name, score and ask
 * count taken from item.bean. Every null field falls back to a string resource or a fixed value.
 * Tapping the ask button reads the current input: empty text raises a toast, and anything else
 * hides the keyboard and passes the input view, the text and the bean to callback.
 */
package oms.mmc.centerservice.widget.multipleuser

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import com.drakeet.multitype.ItemViewBinder
import image.ImageLoader
import oms.mmc.centerservice.R
import oms.mmc.centerservice.bean.SystemMasterSystem
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.hideKeyboardExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import app.multitype.BaseViewHolder

class MultipleUserAskBinder(
    val callback: ((View, String, SystemMasterSystem?) -> Unit)? = null
) : ItemViewBinder<MultipleUserAskBinder.Item, BaseViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(
            inflater.inflate(
                R.layout.lj_service_binder_user_ask, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Item) {
        // If the item view's context is not an Activity, null is passed on to the image loader.
        val activity = if (holder.itemView.context is Activity) {
            holder.itemView.context as Activity
        } else {
            null
        }
        val mEtQuestion = holder.getEditText(R.id.vEtQuestion)

        // 用户问题
        mEtQuestion?.setText(item.content)

        holder.getTextView(R.id.vTvAsk).dealClickExt {
            // The text is read at click time, not bind time, so edits made after binding are what
            // gets sent.
            val question = mEtQuestion?.text?.toString()
            if (question.isNullOrEmpty()) {
                getStringForResExt(R.string.lj_service_please_input_question).showToastExt()
            } else {
                mEtQuestion.hideKeyboardExt()
                // The bean may still be null here, so callback receivers must handle a card with
                // no master.
                callback?.invoke(mEtQuestion, mEtQuestion.text.toString(), item.bean)
            }
        }
        holder.getTextView(R.id.vTvTitle)?.let {
            // A null or empty title falls back to the default ask title.
            it.text = if (item.title.isNullOrEmpty()) {
                getStringForResExt(R.string.lj_service_ask_title)
            } else {
                item.title
            }
        }

        ImageLoader.getInstance().loadUrlImageToCorner(
            activity, item.bean?.icon,
            holder.getImageView(R.id.vIvIcon), R.drawable.chat_icon_quick_ask
        )
        holder.getTextView(R.id.vTvSystem)?.let {
            it.text = item.bean?.title ?: getStringForResExt(R.string.lj_service_system_recommand_teacher)
        }
        holder.getTextView(R.id.vTvScore)?.let {
            // The score text and the rating fall back separately. A score of "abc" shows "abc" as
            // text, but toFloatOrNull gives null, so the rating becomes 5f.
            it.text = item.bean?.score ?: "5.0"
        }
        holder.getView<RatingBar>(R.id.vRbScore)?.let {
            it.rating = item.bean?.score?.toFloatOrNull() ?: 5f
        }
        holder.getTextView(R.id.vTvAskCount)?.let {
            // A null bean.number is replaced by the fixed count string before formatting.
            it.text = getStringForResExt(
                R.string.lj_service_format_ask,
                item.bean?.number ?: "235522"
            )
        }
    }

    /**
     * The fields are mutable, so the list owner can change an existing item and rebind it.
     */
    data class Item(var title: String? = null, var bean: SystemMasterSystem? = null, var content: String? = null)
}
