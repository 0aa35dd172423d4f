/*
 * Turns a CausePlugBean into the data of one list item. The binding gets the pay flag, the bean
 * and the binder itself as cHolder, so the layout can reach clickPay and getDataForPosition. It
 * also gets a ShiShen detail list, four text-and-colour lists and histogram data, all rebuilt from
 * the bean on each bind. Every binding access uses ?., so a null binding skips all view updates
 * while the local lists are still built.
 */
package oms.mmc.liba_bzpp.holder

import binder.BaseBinder
import app.landaren.binding.CauseNextDayBinderBinding
import oms.mmc.centerservice.widget.RHistogramView
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.ShiShenAdapter
import oms.mmc.liba_bzpp.adapter.TextAdapter
import oms.mmc.liba_bzpp.bean.CausePlugBean
import app.multitype.BaseViewHolder

// 明日说明的item
class CauseNextDayBinder(val payCallback: (() -> Unit)? = null) :
    BaseBinder<CauseNextDayBinder.Item, CauseNextDayBinderBinding>() {

    override fun getLayoutId() = R.layout.lj_bzpp_binder_cause_next_day

    /**
     * isTypeNoPay is a var, but its value reaches the layout only when onBindViewHolder copies it,
     * so a change needs a rebind to show.
     */
    data class Item(val bean: CausePlugBean, var isTypeNoPay: Boolean = false)

    override fun onBindViewHolder(
        binding: CauseNextDayBinderBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {
        binding?.isTypeNoPay = item.isTypeNoPay

        //绑定点击事件类
        binding?.cHolder = this
        binding?.bean = item.bean

        //详细说明item
        binding?.shiShenAdapter = ShiShenAdapter()
        /**
         * If baZi, houTian, the inner baZi or shiShen is null, the forEach is skipped and an empty
         * list is bound with the adapter.
         */
        val list = ArrayList<ShiShenAdapter.Item>()
        item.bean.baZi?.houTian?.baZi?.shiShen?.forEach {
            list.add(ShiShenAdapter.Item(it.title, it.mean))
        }
        binding?.shiShenList = list

        binding?.textAdapter1 = TextAdapter()
        binding?.textAdapter2 = TextAdapter()
        binding?.textAdapter3 = TextAdapter()
        binding?.textAdapter4 = TextAdapter()

        /**
         * The four lists come from zhiShen groups 0 to 3 in order and fill textList1 to textList4.
         * A group that getListItemExt returns as null leaves its list empty.
         */
        val list1 = ArrayList<TextAdapter.TextColorItem>()
        item.bean.pan?.zhiShen.getListItemExt(0)?.forEach {
            list1.add(TextAdapter.TextColorItem(it.value, it.color))
        }
        binding?.textList1 = list1
        val list3 = ArrayList<TextAdapter.TextColorItem>()
        item.bean.pan?.zhiShen.getListItemExt(1)?.forEach {
            list3.add(TextAdapter.TextColorItem(it.value, it.color))
        }
        binding?.textList2 = list3
        val list4 = ArrayList<TextAdapter.TextColorItem>()
        item.bean.pan?.zhiShen.getListItemExt(2)?.forEach {
            list4.add(TextAdapter.TextColorItem(it.value, it.color))
        }
        binding?.textList3 = list4
        val list5 = ArrayList<TextAdapter.TextColorItem>()
        item.bean.pan?.zhiShen.getListItemExt(3)?.forEach {
            list5.add(TextAdapter.TextColorItem(it.value, it.color))
        }
        binding?.textList4 = list5

        /**
         * Histogram bars come from the same shiShen entries as the detail list. Each label gets a
         * line break from changeLineText. Each score is scaled by 100 and truncated by toInt, so
         * 0.456 gives 45 and a null score gives 0.
         */
        val list6 = ArrayList<RHistogramView.HistogramXItem>()
        item.bean.baZi?.houTian?.baZi?.shiShen?.forEach {
            list6.add(
                RHistogramView.HistogramXItem(
                    changeLineText(it.title),
                    ((it.score ?: 0.0) * 100).toInt()
                )
            )
        }

        /**
         * These six strings are the second argument to HistogramData, built here as the fixed
         * values 0 through 5.
         */
        val list7 = ArrayList<String>()
        list7.add("0")
        list7.add("1")
        list7.add("2")
        list7.add("3")
        list7.add("4")
        list7.add("5")

        /**
         * The two sizes are given in dp and turned into pixels with dp2pxExt, so they scale with
         * screen density.
         */
        binding?.vRHistogramView?.configRes(
            null,
            null,
            null,
            0,
            null,
            null,
            14f.dp2pxExt().toFloat(),
            12f.dp2pxExt().toFloat(),
            2
        )
        /**
         * The data is set after configRes, so it is applied to the view's newly set configuration.
         */
        binding?.vRHistogramView?.setData(
            RHistogramView.HistogramData(list6, list7))

    }

    // Inserts a line break after the first character
    fun changeLineText(text: String?): String {
        // For each character the loop appends it, plus a newline after index 0 only. "AB" becomes
        // "A\nB", "A" becomes "A\n", and null or "" becomes "".
        val stringBuffer = StringBuffer()
        if (text != null) {
            for (i in text.indices) {
                stringBuffer.append(text[i])
                if (i == 0) {
                    stringBuffer.append("\n")
                }
            }
        }
        return stringBuffer.toString()
    }

    fun clickPay() {
        // Does nothing when the binder was built without a callback.
        payCallback?.invoke()
    }

    /**
     * Position 1 reads the first zhiYe.dec entry. Positions 8 to 19 cover shiShen items 0 to 3 in
     * steps of three: value, color, then mark flag. Positions 20 to 31 do the same for tianGan and
     * 40 to 51 for diZhi, with tag as the third field. For example, 14 gives (14 - 8) / 3 = 2 with
     * remainder 0, so it returns item 2's value. Every unlisted position, such as 2 to 7 or 32 to
     * 39, and every null along a path returns "".
     */
    fun getDataForPosition(position: Int, bean: CausePlugBean?): String {
        when (position) {
            1 -> return bean?.baZi?.houTian?.zhiYe?.dec.getListItemExt(0) ?: ""
            8 -> return bean?.pan?.shiShen.getListItemExt(0)?.value ?: ""
            9 -> return bean?.pan?.shiShen.getListItemExt(0)?.color ?: ""
            // This returns "1" only when mark equals "1". Any other mark, a null mark or a missing
            // item returns "".
            10 -> return if (bean?.pan?.shiShen.getListItemExt(0)?.mark == "1") "1" else ""
            11 -> return bean?.pan?.shiShen.getListItemExt(1)?.value ?: ""
            12 -> return bean?.pan?.shiShen.getListItemExt(1)?.color ?: ""
            13 -> return if (bean?.pan?.shiShen.getListItemExt(1)?.mark == "1") "1" else ""
            14 -> return bean?.pan?.shiShen.getListItemExt(2)?.value ?: ""
            15 -> return bean?.pan?.shiShen.getListItemExt(2)?.color ?: ""
            16 -> return if (bean?.pan?.shiShen.getListItemExt(2)?.mark == "1") "1" else ""
            17 -> return bean?.pan?.shiShen.getListItemExt(3)?.value ?: ""
            18 -> return bean?.pan?.shiShen.getListItemExt(3)?.color ?: ""
            19 -> return if (bean?.pan?.shiShen.getListItemExt(3)?.mark == "1") "1" else ""
            20 -> return bean?.pan?.tianGan.getListItemExt(0)?.value ?: ""
            21 -> return bean?.pan?.tianGan.getListItemExt(0)?.color ?: ""
            22 -> return bean?.pan?.tianGan.getListItemExt(0)?.tag ?: ""
            23 -> return bean?.pan?.tianGan.getListItemExt(1)?.value ?: ""
            24 -> return bean?.pan?.tianGan.getListItemExt(1)?.color ?: ""
            25 -> return bean?.pan?.tianGan.getListItemExt(1)?.tag ?: ""
            26 -> return bean?.pan?.tianGan.getListItemExt(2)?.value ?: ""
            27 -> return bean?.pan?.tianGan.getListItemExt(2)?.color ?: ""
            28 -> return bean?.pan?.tianGan.getListItemExt(2)?.tag ?: ""
            29 -> return bean?.pan?.tianGan.getListItemExt(3)?.value ?: ""
            30 -> return bean?.pan?.tianGan.getListItemExt(3)?.color ?: ""
            31 -> return bean?.pan?.tianGan.getListItemExt(3)?.tag ?: ""
            40 -> return bean?.pan?.diZhi.getListItemExt(0)?.value ?: ""
            41 -> return bean?.pan?.diZhi.getListItemExt(0)?.color ?: ""
            42 -> return bean?.pan?.diZhi.getListItemExt(0)?.tag ?: ""
            43 -> return bean?.pan?.diZhi.getListItemExt(1)?.value ?: ""
            44 -> return bean?.pan?.diZhi.getListItemExt(1)?.color ?: ""
            45 -> return bean?.pan?.diZhi.getListItemExt(1)?.tag ?: ""
            46 -> return bean?.pan?.diZhi.getListItemExt(2)?.value ?: ""
            47 -> return bean?.pan?.diZhi.getListItemExt(2)?.color ?: ""
            48 -> return bean?.pan?.diZhi.getListItemExt(2)?.tag ?: ""
            49 -> return bean?.pan?.diZhi.getListItemExt(3)?.value ?: ""
            50 -> return bean?.pan?.diZhi.getListItemExt(3)?.color ?: ""
            51 -> return bean?.pan?.diZhi.getListItemExt(3)?.tag ?: ""
            else -> return ""
        }
    }
}
