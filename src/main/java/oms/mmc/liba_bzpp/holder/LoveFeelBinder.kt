/*
 * Binds one love-analysis card: the binder copies a LovePlugBean's ganQing data into a
 * data-binding layout as four text lists, a list of analysis cards and a two-bar histogram.
 * onBindViewHolder fills every binding field on each bind, with fresh adapters each time. The
 * binder also hands itself to the layout, so per-cell chart text can come from getDataForPosition
 * and a pay tap can reach clickPay. A missing link anywhere in the bean chain yields empty lists,
 * zero bars or empty strings rather than a failure.
 */
package oms.mmc.liba_bzpp.holder

import android.graphics.Color
import app.landaren.binding.BinderLoveFeelBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.widget.RHistogramView
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter
import oms.mmc.liba_bzpp.adapter.TextAdapter
import oms.mmc.liba_bzpp.bean.LovePlugBean
import binder.BaseBinder

/**
 * payCallback is optional; without it, pay taps do nothing.
 */
class LoveFeelBinder(
    val payCallback: (() -> Unit)? = null
) : BaseBinder<LoveFeelBinder.LoveFeelItem, BinderLoveFeelBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_bzpp_binder_love_feel

    /**
     * isTypeNoPay is a var defaulting to false and is passed to the binding unchanged on every
     * bind.
     */
    data class LoveFeelItem(
        val bean: LovePlugBean,
        var isTypeNoPay: Boolean = false
    )

    /**
     * Every binding access is null-safe, so a null binding turns the whole method into list
     * building with no visible effect.
     */
    override fun onBindViewHolder(
        binding: BinderLoveFeelBinding?,
        item: LoveFeelItem,
        holder: BaseViewHolder
    ) {
        /**
         * The layout receives this binder as cHolder, which is how it can call clickPay and
         * getDataForPosition.
         */
        binding?.cHolder = this
        binding?.bean = item.bean
        binding?.isTypeNoPay = item.isTypeNoPay
        binding?.textAdapter1 = TextAdapter()
        binding?.textAdapter2 = TextAdapter()
        binding?.textAdapter3 = TextAdapter()
        binding?.textAdapter4 = TextAdapter()

        //文字排版适配器数据
        val list = arrayListOf<TextAdapter.TextColorItem>()
        /**
         * Column 0 of zangGan feeds textList1; the next three blocks repeat this for columns 1 to
         * 3 into textList2 to textList4. A missing column leaves its list empty rather than null.
         */
        item.bean.ganQing?.baZi?.pan?.zangGan.getListItemExt(0)
            ?.forEach {
                list.add(
                    TextAdapter.TextColorItem(
                        it.value, it.color
                    )
                )
            }
        binding?.textList1 = list

        //文字排版适配器数据
        val list1 = arrayListOf<TextAdapter.TextColorItem>()
        item.bean.ganQing?.baZi?.pan?.zangGan.getListItemExt(1)
            ?.forEach {
                list1.add(
                    TextAdapter.TextColorItem(
                        it.value, it.color
                    )
                )
            }
        binding?.textList2 = list1


        //文字排版适配器数据
        val list2 = arrayListOf<TextAdapter.TextColorItem>()
        item.bean.ganQing?.baZi?.pan?.zangGan.getListItemExt(2)
            ?.forEach {
                list2.add(
                    TextAdapter.TextColorItem(
                        it.value, it.color
                    )
                )
            }
        binding?.textList3 = list2


        //文字排版适配器数据
        val list3 = arrayListOf<TextAdapter.TextColorItem>()
        item.bean.ganQing?.baZi?.pan?.zangGan.getListItemExt(3)
            ?.forEach {
                list3.add(
                    TextAdapter.TextColorItem(
                        it.value, it.color
                    )
                )
            }

        binding?.textList4 = list3

        //逐句分析卡片数据
        binding?.markAdapter = BZNormaMarkCardAdapter()
        val list4 = arrayListOf<BZNormaMarkCardAdapter.Item>()
        /**
         * Each dec entry becomes one card: its dec and guide string lists are each joined with a
         * blank line between items, so two guide lines become one string split by two newlines.
         */
        item.bean.ganQing?.baZi?.dec?.forEach {
            list4.add(
                BZNormaMarkCardAdapter.Item(
                    it.title,
                    it.dec.listJointToStringExt("\n\n"),
                    it.guide.listJointToStringExt("\n\n")
                )
            )
        }
        binding?.markList = list4

        //======================直方图开始
        val list5 = arrayListOf<RHistogramView.HistogramXItem>()
        /**
         * Counts arrive as strings; unparsable or missing ones become 0. Multiplying by 100 and
         * dividing by 6 before toInt truncates, so "3" gives 50, "4" gives 66 and "6" gives 100.
         */
        list5.add(
            RHistogramView.HistogramXItem(
                getStringForResExt(R.string.lj_bzpp_zhengtaihua),
                ((item.bean.ganQing?.peach?.positiveCount?.toDoubleOrNull() ?: 0.0) * 100 / 6).toInt(),
                Color.parseColor("#F66CA0")
            )
        )

        list5.add(
            RHistogramView.HistogramXItem(
                getStringForResExt(R.string.lj_bzpp_lantaihua),
                ((item.bean.ganQing?.peach?.negativeCount?.toDoubleOrNull() ?: 0.0) * 100 / 6).toInt(),
                Color.parseColor("#D59C63")
            )
        )

        /**
         * Seven axis labels, 0 to 6, match the divisor of 6 used for both bars.
         */
        val list6 = arrayListOf("0", "1", "2", "3", "4", "5", "6")
        /**
         * Style must be configured before setData is called, in this order.
         */
        binding?.vRHistogramView?.configRes(null, null, null, 0, null, null, dp2pxExt(14f).toFloat(), dp2pxExt(12f).toFloat(), 2)
        binding?.vRHistogramView?.setData(RHistogramView.HistogramData(list5, list6))

        //======================直方图结束
    }

    /**
     * Invokes the callback only if one was given; otherwise does nothing.
     */
    fun clickPay() {
        payCallback?.invoke()
    }

    /**
     * Maps a fixed cell number to one chart string. Each run of three numbers covers one column 0
     * to 3: 8 to 19 read shiShen, 20 to 31 tianGan and 40 to 51 diZhi. Within a triple the first
     * gives value and the second color. The third gives tag for tianGan and diZhi, but for shiShen
     * it gives "1" only when mark equals "1". For example, 14 is shiShen column 2's value and 47
     * is diZhi column 2's color.
     */
    fun getDataForPosition(position: Int, bean: LovePlugBean?): String {
        when (position) {
            8 -> return bean?.ganQing?.baZi?.pan?.shiShen.getListItemExt(0)?.value ?: ""
            9 -> return bean?.ganQing?.baZi?.pan?.shiShen.getListItemExt(0)?.color ?: ""
            10 -> return if (bean?.ganQing?.baZi?.pan?.shiShen.getListItemExt(0)?.mark == "1") "1" else ""

            11 -> return bean?.ganQing?.baZi?.pan?.shiShen.getListItemExt(1)?.value ?: ""
            12 -> return bean?.ganQing?.baZi?.pan?.shiShen.getListItemExt(1)?.color ?: ""
            13 -> return if (bean?.ganQing?.baZi?.pan?.shiShen.getListItemExt(1)?.mark == "1") "1" else ""

            14 -> return bean?.ganQing?.baZi?.pan?.shiShen.getListItemExt(2)?.value ?: ""
            15 -> return bean?.ganQing?.baZi?.pan?.shiShen.getListItemExt(2)?.color ?: ""
            16 -> return if (bean?.ganQing?.baZi?.pan?.shiShen.getListItemExt(2)?.mark == "1") "1" else ""

            17 -> return bean?.ganQing?.baZi?.pan?.shiShen.getListItemExt(3)?.value ?: ""
            18 -> return bean?.ganQing?.baZi?.pan?.shiShen.getListItemExt(3)?.color ?: ""
            19 -> return if (bean?.ganQing?.baZi?.pan?.shiShen.getListItemExt(3)?.mark == "1") "1" else ""

            20 -> return bean?.ganQing?.baZi?.pan?.tianGan.getListItemExt(0)?.value ?: ""
            21 -> return bean?.ganQing?.baZi?.pan?.tianGan.getListItemExt(0)?.color ?: ""
            22 -> return bean?.ganQing?.baZi?.pan?.tianGan.getListItemExt(0)?.tag ?: ""

            23 -> return bean?.ganQing?.baZi?.pan?.tianGan.getListItemExt(1)?.value ?: ""
            24 -> return bean?.ganQing?.baZi?.pan?.tianGan.getListItemExt(1)?.color ?: ""
            25 -> return bean?.ganQing?.baZi?.pan?.tianGan.getListItemExt(1)?.tag ?: ""

            26 -> return bean?.ganQing?.baZi?.pan?.tianGan.getListItemExt(2)?.value ?: ""
            27 -> return bean?.ganQing?.baZi?.pan?.tianGan.getListItemExt(2)?.color ?: ""
            28 -> return bean?.ganQing?.baZi?.pan?.tianGan.getListItemExt(2)?.tag ?: ""

            29 -> return bean?.ganQing?.baZi?.pan?.tianGan.getListItemExt(3)?.value ?: ""
            30 -> return bean?.ganQing?.baZi?.pan?.tianGan.getListItemExt(3)?.color ?: ""
            31 -> return bean?.ganQing?.baZi?.pan?.tianGan.getListItemExt(3)?.tag ?: ""

            40 -> return bean?.ganQing?.baZi?.pan?.diZhi.getListItemExt(0)?.value ?: ""
            41 -> return bean?.ganQing?.baZi?.pan?.diZhi.getListItemExt(0)?.color ?: ""
            42 -> return bean?.ganQing?.baZi?.pan?.diZhi.getListItemExt(0)?.tag ?: ""

            43 -> return bean?.ganQing?.baZi?.pan?.diZhi.getListItemExt(1)?.value ?: ""
            44 -> return bean?.ganQing?.baZi?.pan?.diZhi.getListItemExt(1)?.color ?: ""
            45 -> return bean?.ganQing?.baZi?.pan?.diZhi.getListItemExt(1)?.tag ?: ""

            46 -> return bean?.ganQing?.baZi?.pan?.diZhi.getListItemExt(2)?.value ?: ""
            47 -> return bean?.ganQing?.baZi?.pan?.diZhi.getListItemExt(2)?.color ?: ""
            48 -> return bean?.ganQing?.baZi?.pan?.diZhi.getListItemExt(2)?.tag ?: ""

            49 -> return bean?.ganQing?.baZi?.pan?.diZhi.getListItemExt(3)?.value ?: ""
            50 -> return bean?.ganQing?.baZi?.pan?.diZhi.getListItemExt(3)?.color ?: ""
            51 -> return bean?.ganQing?.baZi?.pan?.diZhi.getListItemExt(3)?.tag ?: ""
        }
        // Numbers 32 to 39, anything outside 8 to 51, and missing data all yield an empty string.
        return ""
    }
}
