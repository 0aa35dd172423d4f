/*
 * Binds one prop card: it loads the icon from propData.url, fills in the title, price line and
 * description, and passes clicks to an optional callback. The title and price text come from
 * getTitle and getTitleDetail. Both treat a score of -1 together with type "5" as a special case,
 * separate from the normal priced and free props.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding.BuddhaPropCardBinding
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean
import oms.mmc.dramevex.plug.R
import app.multitype.BaseViewHolder

/**
 * If clickCallback is null, or the item has no detail, a click does nothing.
 */
class BuddhaPropCardBinder(val clickCallback: ((BuddhaPropNormalBean) -> Unit)? = null) :
    BaseBindingAdapter2<BuddhaPropCardBinder.Item, BuddhaPropCardBinding>() {
    data class Item(val detail: BuddhaPropNormalBean?)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        binding: BuddhaPropCardBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {
        /**
         * The icon load runs even when detail is null, in which case the URL argument is null. The
         * safe cast passes null when the holder's context is not an Activity.
         */
        ImageLoader2.getInstance().loadUrlImage(
            holder.context as? Activity,
            item.detail?.propData?.url,
            binding?.vACIVIcon,
            0
        )
        /**
         * The text views are only assigned when detail is present.
         */
        item.detail?.let {
            binding?.vACTVTitle?.text = getTitle(it)
            binding?.vACTVCoin?.text = getTitleDetail(it)
            binding?.vACTVDetail?.text = it.propData.description
        }

        holder.itemView.dealClickExt {
            item.detail?.let {
                clickCallback?.invoke(it)
            }
        }
    }

    /**
     * attachToRoot is false, so the inflated view is not added to parent here.
     */
    override fun setupViewBinding(context: Context, parent: ViewGroup): BuddhaPropCardBinding {
        return BuddhaPropCardBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * Example with name "A" and hasCount 3: score 10 gives "A (3)"; score -1 with type "5" also
     * gives "A (3)"; score 0 or null gives "A" followed by the free label.
     */
    fun getTitle(bean: BuddhaPropNormalBean?): String {
        bean ?: return ""
        var title: String
        if (bean.propData.score == -1 && bean.propData.type == "5") {
            title = bean.propData.name + " (" + bean.hasCount + ")"
        } else {
            if ((bean.propData.score ?: 0) > 0) {
                title = bean.propData.name + " (" + bean.hasCount + ")"
            } else {
                title = bean.propData.name + " " + getStringForResExt(R.string.lj_service_free)
            }
        }

        return title
    }

    /**
     * Example: score 10 and nums 2 give "10" plus the coin label plus "/2" plus the unit label.
     * Score 0 gives only "0" plus the coin label. Score -1 with type "5" gives a fixed resource
     * string.
     */
    fun getTitleDetail(bean: BuddhaPropNormalBean?): String {
        bean ?: return ""
        return bean.propData?.run {
            if (score == -1 && type == "5") {
                getStringForResExt(R.string.qifu_gongping_content1)
            } else {
                "${score}${getStringForResExt(R.string.lj_service_fubi)}${if ((score ?: 0) > 0) "/${nums}${getStringForResExt(R.string.lj_service_ge)}" else ""}"
            }

        } ?: ""
    }
}
