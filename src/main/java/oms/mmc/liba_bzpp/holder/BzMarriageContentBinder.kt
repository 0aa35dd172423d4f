/*
 * Binds one marriage-score card. It fills a nested list with description rows followed by day
 * rows, shows the score as formatted text and as progress, and styles the pay prompt. Taps on
 * unpaid cards go to payCallback along with the row position. Once attached, the nested
 * ItemAdapter is reused across rebinds, so only its data changes per item.
 */
package oms.mmc.liba_bzpp.holder

import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorMultiTextClickExt
import oms.mmc.liba_bzpp.R
import binder.BaseBinder
import app.landaren.binding.BzMarriageContentBinding

/**
 * Marriage Content Binder
 *
 * @property payCallback Function2<Int, MarriageItem, Unit>
 */
class BzMarriageContentBinder(private val payCallback: (Int, MarriageItem) -> Unit) : BaseBinder<BzMarriageContentBinder.MarriageItem, BzMarriageContentBinding>() {

    override fun getLayoutId(): Int = R.layout.lj_bzpp_binder_marriage_content

    /**
     * @param binding BzMarriageContentBinding?
     * @param item MarriageItem
     * @param holder BaseViewHolder
     */
    override fun onBindViewHolder(binding: BzMarriageContentBinding?, item: MarriageItem, holder: BaseViewHolder) {
        binding?.apply {
            // Reuses the adapter already on the nested list when it is an ItemAdapter; only the
            // first bind creates one and registers both row types it must render.
            val adapter = (contentRecyclerView?.adapter as? ItemAdapter)
                ?: ItemAdapter().apply {
                    register(MarriageContentDescBinder.MarriageContentDescItem::class.java, MarriageContentDescBinder())
                    register(BzMarriageContentDayBinder.Item::class.java, BzMarriageContentDayBinder())
                }
            rAdapter = adapter
        }

        binding?.item = item

        // Description rows come before day rows; a null list adds nothing, so two null lists yield
        // an empty list.
        val list = mutableListOf<Any>()
        item.contentList?.let {
            list.addAll(it)
        }
        item.dayList?.let {
            list.addAll(it)
        }

        binding?.setList(list)

        binding?.scoreView?.text = getStringForResExt(R.string.lj_bzpp_format_hehunfenshu, item.marriageScore)

        // A null or non-numeric score shows as 0 progress, e.g. "85" gives 85 while "abc" gives 0.
        binding?.vProgressBar?.progress = item.marriageScore?.toIntOrNull() ?: 0

        binding?.payTxtView?.setColorMultiTextClickExt(item.payGuideTxt ?: "", item.payMarkTxt, "#E6B476".parseColorExt())
        binding?.root?.doubleClickExt {
            // Paid cards ignore taps; unpaid ones pass the current adapter position so the caller
            // can locate the row.
            if (!item.isPay) {
                payCallback(holder.bindingAdapterPosition, item)
            }
        }
    }

    data class MarriageItem(
        val title: String? = null,
        val contentList: List<MarriageContentDescBinder.MarriageContentDescItem>? = null,
        val payGuideTxt: String? = null,
        val payMarkTxt: List<String>? = null,
        val marriageScore: String? = null,
        val marriageScoreTag: String? = null,
        val dayList: List<BzMarriageContentDayBinder.Item>? = null,
        val isPay: Boolean = false
    )
}
