/*
 * Binds a NormalCardMarkItem to a card. The body joins the item's paragraphs with blank lines and
 * passes the paragraphs that start with "*" to a coloring helper. clickPay is exposed to the
 * layout through cHolder and runs the optional payCallback.
 */
package oms.mmc.liba_bzpp.holder

import androidx.core.view.isVisible
import binder.BaseBinder
import app.landaren.binding.NormalCardMarkBinding
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorMultiTextClickExt
import oms.mmc.liba_bzpp.R
import app.multitype.BaseViewHolder

/**
 * <pre>
 *     desc 普通卡标记binder
 * </pre>
 */

class NormalCardMarkBinder(val payCallback: (() -> Unit)? = null) :
    BaseBinder<NormalCardMarkBinder.NormalCardMarkItem, NormalCardMarkBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_binder_normal_card_mark
    }

    override fun onBindViewHolder(
        binding: NormalCardMarkBinding?,
        item: NormalCardMarkItem,
        holder: BaseViewHolder
    ) {
        binding?.cHolder = this
        binding?.isTypeNoPay = item.isTypeNoPay
        binding?.payTitle = item.payTitle
        binding?.item = item

        // The second title shows only when the item is not the unpaid type and secondTitle has
        // text; with isTypeNoPay true it stays hidden even when text is present.
        binding?.vTvSecondTitle?.isVisible = !item.isTypeNoPay && !item.secondTitle.isNullOrEmpty()

        // 以*开头的段落作为着色文本
        val gradeList = mutableListOf<String>()
        // A null list leaves gradeList empty; matching paragraphs are kept whole, leading "*"
        // included.
        item.list?.forEach {
            if (it.startsWith("*")) {
                gradeList.add(it)
            }
        }

        // For ["a", "*b"] the text is "a\n\n*b" and gradeList holds "*b", passed with a color
        // resource and size 12f.
        binding?.vTvContent.setColorMultiTextClickExt(
            item.list.listJointToStringExt("\n\n"),
            gradeList,
            getColorForResExt(R.color.lj_service_color_999999),
            12f
        )
    }

    /**
     * 触发支付回调
     */
    fun clickPay() {
        // Does nothing when no callback was passed to the constructor.
        payCallback?.invoke()
    }


    data class NormalCardMarkItem(
        val title: String?,
        val secondTitle: String?,
        val list: List<String>?,
        val payTitle: String? = null,
        var isTypeNoPay: Boolean = false
    )
}
