/*
 * Binds a single daily-blessing card for a multitype list from an Item. It fills the count, name,
 * day, content and status text and loads the image URL into the icon. A tap anywhere on the card
 * calls the optional clickListener with the constant 1.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.corelibrary.R
import app.multitype.BaseViewHolder

/**
 * 每日运势祈福
 */

class HomeFortuneDayQifuBinder(val clickListener: ((Int) -> Unit)? = null) : ItemViewBinder<HomeFortuneDayQifuBinder.Item, BaseViewHolder>() {
    override fun onBindViewHolder(holder: BaseViewHolder, item: Item) {
        // The safe cast gives null when the view's context is not an Activity, and that null is
        // passed to the image loader.
        val act = holder.itemView.context as? Activity
        holder.getTextView(R.id.vTvNum).run {
            // A null or empty signNum clears the count text; otherwise the number is formatted
            // through the lj_format_qifu string resource.
            this?.text = if (item.signNum.isNullOrEmpty()) "" else getStringForResExt(R.string.lj_format_qifu, item.signNum)
        }
        holder.getTextView(R.id.vTvName).run {
            this?.text = item.name
        }
        holder.getTextView(R.id.vTvDay).run {
            this?.text = item.day
        }
        holder.getTextView(R.id.vTvContent).run {
            this?.text = item.content
        }
        holder.getTextView(R.id.vTvStatus).run {
            this?.text = item.status
        }
        ImageLoader2.getInstance().loadUrlImage(act, item.img, holder.getImageView(R.id.vIvIcon), 0)
        // With no clickListener supplied, a tap does nothing.
        holder.itemView.dealClickExt {
            clickListener?.invoke(1)
        }
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): BaseViewHolder {
        // attachToRoot is false, so the RecyclerView attaches the inflated view itself.
        return BaseViewHolder(layoutInflater.inflate(R.layout.lj_adapter_home_fortune_day_qifu, viewGroup, false))
    }

    /**
     * All fields are mutable and default to empty strings; only signNum may be null.
     */
    data class Item(
        var name: String = "",
        var day: String = "",
        var img: String = "",
        var content: String = "",
        var status: String = "",
        var signNum:String? = null
    )
}
