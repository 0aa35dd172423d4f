/*
 * Binds a home-feed card with today's fortune from a FortunePluginBean: a section title, the day's
 * tag in quotes as a subtitle, and three text blocks holding the general comment and the positive
 * and negative energy lists joined one item per line. Each block is bound clamped to maxLines, and
 * its toggle's visibility is set after layout from the block's line count. Tapping a toggle flips
 * its block between maxLines and no limit, and updateExpandState keeps the toggle's label and
 * arrow in step with that limit.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import android.widget.TextView
import binder.BaseBinder
import app.databinding5.FortuneDayPowerBinding
import oms.mmc.centerservice.bean.FortunePluginBean
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.setDrawableRightExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.corelibrary.R
import app.multitype.BaseViewHolder

class HomeFortuneDayPowerBinder(private val callback: ((Int) -> Unit)? = null) :
    BaseBinder<HomeFortuneDayPowerBinder.Item, FortuneDayPowerBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.lj_adapter_home_fortune_day_power
    }

    /**
     * When the bean, its data or its today entry is null, only the title and subtitle are bound
     * and the whole content block below is skipped.
     */
    data class Item(var fortunePluginBean: FortunePluginBean? = null)

    override fun onBindViewHolder(
        binding: FortuneDayPowerBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {

        val title = getStringForResExt(R.string.dramevex_fortune_meiri)
        /**
         * A tag of X becomes “X” in curly quotes; a missing tag yields an empty string, which is
         * what the description text and the visibility calls for the description and divider
         * receive.
         */
        val subTitle = item.fortunePluginBean?.data?.today?.tag?.let { "“$it”" } ?: ""

        binding?.homeTitleLayout?.root?.setVisibleForTextExt(title)
        binding?.homeTitleLayout?.layoutHomeTitleTitleView?.text = title
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.text = subTitle
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.setVisibleForTextExt(subTitle)
        binding?.homeTitleLayout?.layoutHomeTitleLineView?.setVisibleForTextExt(subTitle)


        item.fortunePluginBean?.data?.today?.let {
            binding?.content1View?.text = it.generalComment
            binding?.content2View?.text = listJointToStringExt(it.positiveEnergy, "\n")
            binding?.content3View?.text = listJointToStringExt(it.negativeEnergy, "\n")
            // The expand toggles are only shown once the laid-out text reaches the collapsed line limit
            binding?.content1View?.post { updatePower1Visibility(binding, this) }
            binding?.content2View?.post { updatePower2Visibility(binding, this) }
            binding?.content3View?.post { updatePower3Visibility(binding, this) }

            // Each card opens collapsed on bind: every view is passed false and limited to
            // maxLines, whatever its current limit. A recycled holder that was expanded is
            // therefore collapsed again.
            updateExpandState(false, binding?.content1View, binding?.power1TextView)
            updateExpandState(false, binding?.content2View, binding?.power2TextView)
            updateExpandState(false, binding?.content3View, binding?.power3TextView)

            binding?.power1TextView.doubleClickExt {
                // A limit equal to maxLines means the block is collapsed, so isExpand is true and
                // the tap expands it; after an expand the limit is Int.MAX_VALUE, so the next tap
                // passes false and collapses it.
                val isExpand = binding?.content1View?.maxLines == maxLines
                updateExpandState(isExpand, binding?.content1View, binding?.power1TextView)
            }
            binding?.power2TextView.doubleClickExt {
                val isExpand = binding?.content2View?.maxLines == maxLines
                updateExpandState(isExpand, binding?.content2View, binding?.power2TextView)
            }
            binding?.power3TextView.doubleClickExt {
                val isExpand = binding?.content3View?.maxLines == maxLines
                updateExpandState(isExpand, binding?.content3View, binding?.power3TextView)
            }
        }
    }

    /**
     * Sets one block's line limit and its toggle's label and right drawable in a single call so
     * they stay consistent: true lifts the limit to Int.MAX_VALUE with the close label and up
     * arrow, false clamps to maxLines with the expand label and down arrow.
     */
    fun updateExpandState(
        isExpand: Boolean,
        contentView: TextView?,
        powerTextView: TextView?
    ) {
        contentView?.maxLines = if (isExpand) {
            Int.MAX_VALUE
        } else {
            maxLines
        }
        powerTextView?.text = getStringForResExt(
            if (isExpand) R.string.dramevex_main_recent_close
            else R.string.dramevex_main_recent_expand
        )
        powerTextView?.setDrawableRightExt(
            if (isExpand) {
                R.drawable.service_icon_up3
            } else {
                R.drawable.service_icon_down3
            }
        )
    }

    private fun updatePower1Visibility(
        binding: FortuneDayPowerBinding,
        itemDetailBinder: HomeFortuneDayPowerBinder
    ) {
        // lineCount is read inside the posted runnable, after the view is laid out; the >= check
        // means a block that reaches exactly maxLines lines also shows its toggle.
        binding.power1TextView.visibleOrGoneExt(binding.content1View.lineCount >= itemDetailBinder.maxLines)
    }

    private fun updatePower2Visibility(
        binding: FortuneDayPowerBinding,
        itemDetailBinder: HomeFortuneDayPowerBinder
    ) {
        binding.power2TextView.visibleOrGoneExt(binding.content2View.lineCount >= itemDetailBinder.maxLines)
    }

    private fun updatePower3Visibility(
        binding: FortuneDayPowerBinding,
        itemDetailBinder: HomeFortuneDayPowerBinder
    ) {
        binding.power3TextView.visibleOrGoneExt(binding.content3View.lineCount >= itemDetailBinder.maxLines)
    }

    /**
     * Collapsed line limit shared by the initial bind, the toggle's expanded-or-not test and the
     * three visibility checks, so changing it changes all of them together.
     */
    private val maxLines = 5
}
