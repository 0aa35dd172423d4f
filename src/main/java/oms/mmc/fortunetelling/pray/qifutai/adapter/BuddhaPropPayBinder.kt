/*
 * Shows prop entries as cards with an animated SVGA image plus use and pay labels, and reports
 * taps through clickCallback. onBindViewHolder sets the labels' visibility and text from the
 * entry's detail and posts the image load until after layout. Attaching a card to the window
 * starts the image animation, and detaching it stops it. Each tap hands the bean to the callback
 * with a code: 1 for use, 2 for pay and 3 for the whole row.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.BuddhaPropPayBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean
import oms.mmc.fortunetelling.pray.qifutai.util.BuddhaDataManage
import oms.mmc.dramevex.plug.R
import app.multitype.BaseBindingAdapter2

/**
 * clickCallback is optional, and when it is null taps do nothing; the Int tells which part of the
 * card was tapped.
 */
class BuddhaPropPayBinder(val clickCallback: ((BuddhaPropNormalBean, Int) -> Unit)? = null) :

    BaseBindingAdapter2<BuddhaPropPayBinder.Item, BuddhaPropPayBinding>() {

    data class Item(val detail: BuddhaPropNormalBean?)

    override fun setupViewBinding(
        context: Context,
        parent: ViewGroup
    ): BuddhaPropPayBinding {
        return BuddhaPropPayBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        binding: BuddhaPropPayBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {
        // The load is posted so that vSIV has been measured by the time loadPropImage reads
        // binding.vSIV.width as the target width.
        binding?.vSIV?.post {
            loadPropImage(item, this, holder, binding)
        }

        item.detail?.let {
            // The pay label shows only when status is exactly 1 and is hidden for any other value.
            val hasPay = it.propData.status == 1
            binding?.vACTVPay?.visibility = if (hasPay) View.VISIBLE else View.GONE
            // The use label shows only for a positive count; for example, hasCount 3 shows the
            // label with "3" filled into the format string.
            binding?.vACTVUse?.visibility = if (it.hasCount > 0) View.VISIBLE else View.GONE
            binding?.vACTVUse?.text =
                getStringForResExt(R.string.lj_service_has_use_count_format, "${it.hasCount}")
            binding?.vACTVPay?.text = getStringForResExt(R.string.lj_service_lijiqinggou)
        }
        // If the item has no detail, none of the three click handlers invoke the callback.
        binding?.vACTVUse.dealClickExt {
            item.detail?.let {
                clickCallback?.invoke(it, 1)
            }
        }
        binding?.vACTVPay.dealClickExt {
            item.detail?.let {
                clickCallback?.invoke(it, 2)
            }
        }
        holder.itemView.dealClickExt {
            item.detail?.let {
                clickCallback?.invoke(it, 3)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder.viewBinding as? BuddhaPropPayBinding)?.let { binding ->
            binding.vSIV?.let {
                // The check stops an animation that is already running from being restarted when
                // the card is reattached.
                if (!it.isAnimating) {
                    it.startAnimation()
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder.viewBinding as? BuddhaPropPayBinding)?.let { binding ->
            binding.vSIV?.stopAnimation()
        }
    }

    companion object {

        // Loads the prop's SVGA image, sized from the detail's list image when one is given.
        private fun loadPropImage(
            item: Item,
            binder: BuddhaPropPayBinder,
            holder: BaseViewHolder,
            binding: BuddhaPropPayBinding
        ) {
            // When detail_content yields a list image, that image is loaded at the view's width,
            // with its width and height parsed to floats; values that are not numbers become null.
            val listImg =
                BuddhaDataManage.convertDetailContent(item.detail?.propData?.detail_content)?.list_img
            listImg?.let {
                SuperImageManage.loadSVGAImg(
                    holder.context,
                    it.image_url,
                    binding.vSIV,
                    0,
                    null,
                    binding.vSIV.width.toFloat(),
                    it.width?.toFloatOrNull(),
                    it.height?.toFloatOrNull(),
                    true
                )
                // Returning here keeps the fallback load below from also running.
                return
            }
            // Without a list image, the plain prop url is loaded at a fixed width of 100dp, with
            // no size hints.
            SuperImageManage.loadSVGAImg(
                holder.context,
                item.detail?.propData?.url,
                binding.vSIV,
                0,
                null,
                dp2pxExt(100f).toFloat(),
                null,
                null,
                true
            )
        }
    }
}
