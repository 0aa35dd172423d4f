/*
 * Binds a MoneyPlugBean's wealth analysis into a data-binding list item. onBindViewHolder gives
 * the binding the binder itself, the bean and four TextAdapters, fills four colored text lists
 * from the first four zhiShen entries, and renders the guShuShiYi paragraphs with starred ones
 * singled out. getDataForPosition turns a numeric cell index into one string of the four-pillar
 * grid; because the binder is handed to the binding as CHolder, the layout can reach it.
 */
package oms.mmc.liba_bzpp.holder

import binder.BaseBinder
import app.landaren.binding.MoneyAnalyseBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorMultiTextClickExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.TextAdapter
import oms.mmc.liba_bzpp.bean.MoneyPlugBean

/**
 * Each list row is a MoneyAnalyseItem; the binding class is the one generated from the layout
 * returned below.
 */
class MoneyAnalyseBinder : BaseBinder<MoneyAnalyseBinder.MoneyAnalyseItem, MoneyAnalyseBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_binder_money_analyse
    }

    /**
     * Every call uses a safe call on binding, so a null binding turns the whole bind into a no-op
     * apart from building the lists.
     */
    override fun onBindViewHolder(binding: MoneyAnalyseBinding?, item: MoneyAnalyseItem, holder: BaseViewHolder) {

        // Setting the binder as CHolder lets layout expressions call getDataForPosition on this
        // instance.
        binding?.setCHolder(this)
        binding?.setBean(item.bean)

        // New adapters are created on every bind, so a recycled view never keeps an adapter from
        // an earlier item.
        binding?.setTextAdapter1(TextAdapter())
        binding?.setTextAdapter2(TextAdapter())
        binding?.setTextAdapter3(TextAdapter())
        binding?.setTextAdapter4(TextAdapter())

        // Takes column 0 of zhiShen; if caiYunAnalysis, colorBaZiPan or that entry is null, the
        // list stays empty and that empty list is still set on the binding.
        val textList1 = ArrayList<TextAdapter.TextColorItem>()
        item.bean.caiYunAnalysis?.colorBaZiPan?.zhiShen.getListItemExt(0)?.forEach {
            textList1.add(TextAdapter.TextColorItem(it.value, it.color))
        }
        binding?.setTextList1(textList1)
        val textList2 = ArrayList<TextAdapter.TextColorItem>()
        item.bean.caiYunAnalysis?.colorBaZiPan?.zhiShen.getListItemExt(1)?.forEach {
            textList2.add(TextAdapter.TextColorItem(it.value, it.color))
        }
        binding?.setTextList2(textList2)
        val textList3 = ArrayList<TextAdapter.TextColorItem>()
        item.bean.caiYunAnalysis?.colorBaZiPan?.zhiShen.getListItemExt(2)?.forEach {
            textList3.add(TextAdapter.TextColorItem(it.value, it.color))
        }
        binding?.setTextList3(textList3)
        val textList4 = ArrayList<TextAdapter.TextColorItem>()
        item.bean.caiYunAnalysis?.colorBaZiPan?.zhiShen.getListItemExt(3)?.forEach {
            textList4.add(TextAdapter.TextColorItem(it.value, it.color))
        }
        binding?.setTextList4(textList4)

        // Collects the paragraphs that begin with "*" so they can be passed on as the segments to
        // style apart.
        val starList = ArrayList<String>()
        item.bean.caiYunAnalysis?.guShuShiYi?.dec?.forEach {
            if (it.startsWith("*"))
                starList.add(it)
        }
        // Joins the paragraphs with a blank line between each, then hands that text, the starred
        // paragraphs, a grey color resource and a size of 12f to the extension.
        binding?.vTvRead.setColorMultiTextClickExt(listJointToStringExt(item.bean.caiYunAnalysis?.guShuShiYi?.dec, "\n\n"), starList, getColorForResExt(R.color.lj_service_color_999999), 12f)
    }

    /**
     * 四柱视图的数据映射关系
     */
    fun getDataForPosition(i: Int, bean: MoneyPlugBean?): String {
        // Indexes come in runs of three per column for columns 0 to 3: shiShen uses 8–19, tianGan
        // 20–31 and diZhi 40–51. The column is (i − start) / 3 and the slot is (i − start) % 3:
        // value, color, then mark or tag. For example, 23 gives (23 − 20) / 3 = 1 and a remainder
        // of 0, so it returns the value of tianGan column 1. Gaps such as 32–39 and any other
        // index return "".
        return when (i) {
            8 -> bean?.caiYunAnalysis?.colorBaZiPan?.shiShen.getListItemExt(0)?.value ?: ""
            9 -> bean?.caiYunAnalysis?.colorBaZiPan?.shiShen.getListItemExt(0)?.color ?: ""
            // This returns "1" only when mark is exactly "1". A null mark or a missing entry gives
            // "", because String?.equals on null against "1" is false.
            10 -> if (bean?.caiYunAnalysis?.colorBaZiPan?.shiShen.getListItemExt(0)?.mark.equals("1")) "1" else ""
            11 -> bean?.caiYunAnalysis?.colorBaZiPan?.shiShen.getListItemExt(1)?.value ?: ""
            12 -> bean?.caiYunAnalysis?.colorBaZiPan?.shiShen.getListItemExt(1)?.color ?: ""
            13 -> if (bean?.caiYunAnalysis?.colorBaZiPan?.shiShen.getListItemExt(1)?.mark.equals("1")) "1" else ""
            14 -> bean?.caiYunAnalysis?.colorBaZiPan?.shiShen.getListItemExt(2)?.value ?: ""
            15 -> bean?.caiYunAnalysis?.colorBaZiPan?.shiShen.getListItemExt(2)?.color ?: ""
            16 -> if (bean?.caiYunAnalysis?.colorBaZiPan?.shiShen.getListItemExt(2)?.mark.equals("1")) "1" else ""
            17 -> bean?.caiYunAnalysis?.colorBaZiPan?.shiShen.getListItemExt(3)?.value ?: ""
            18 -> bean?.caiYunAnalysis?.colorBaZiPan?.shiShen.getListItemExt(3)?.color ?: ""
            19 -> if (bean?.caiYunAnalysis?.colorBaZiPan?.shiShen.getListItemExt(3)?.mark.equals("1")) "1" else ""

            20 -> bean?.caiYunAnalysis?.colorBaZiPan?.tianGan.getListItemExt(0)?.value ?: ""
            21 -> bean?.caiYunAnalysis?.colorBaZiPan?.tianGan.getListItemExt(0)?.color ?: ""
            22 -> bean?.caiYunAnalysis?.colorBaZiPan?.tianGan.getListItemExt(0)?.tag ?: ""
            23 -> bean?.caiYunAnalysis?.colorBaZiPan?.tianGan.getListItemExt(1)?.value ?: ""
            24 -> bean?.caiYunAnalysis?.colorBaZiPan?.tianGan.getListItemExt(1)?.color ?: ""
            25 -> bean?.caiYunAnalysis?.colorBaZiPan?.tianGan.getListItemExt(1)?.tag ?: ""
            26 -> bean?.caiYunAnalysis?.colorBaZiPan?.tianGan.getListItemExt(2)?.value ?: ""
            27 -> bean?.caiYunAnalysis?.colorBaZiPan?.tianGan.getListItemExt(2)?.color ?: ""
            28 -> bean?.caiYunAnalysis?.colorBaZiPan?.tianGan.getListItemExt(2)?.tag ?: ""
            29 -> bean?.caiYunAnalysis?.colorBaZiPan?.tianGan.getListItemExt(3)?.value ?: ""
            30 -> bean?.caiYunAnalysis?.colorBaZiPan?.tianGan.getListItemExt(3)?.color ?: ""
            31 -> bean?.caiYunAnalysis?.colorBaZiPan?.tianGan.getListItemExt(3)?.tag ?: ""

            40 -> bean?.caiYunAnalysis?.colorBaZiPan?.diZhi.getListItemExt(0)?.value ?: ""
            41 -> bean?.caiYunAnalysis?.colorBaZiPan?.diZhi.getListItemExt(0)?.color ?: ""
            42 -> bean?.caiYunAnalysis?.colorBaZiPan?.diZhi.getListItemExt(0)?.tag ?: ""
            43 -> bean?.caiYunAnalysis?.colorBaZiPan?.diZhi.getListItemExt(1)?.value ?: ""
            44 -> bean?.caiYunAnalysis?.colorBaZiPan?.diZhi.getListItemExt(1)?.color ?: ""
            45 -> bean?.caiYunAnalysis?.colorBaZiPan?.diZhi.getListItemExt(1)?.tag ?: ""
            46 -> bean?.caiYunAnalysis?.colorBaZiPan?.diZhi.getListItemExt(2)?.value ?: ""
            47 -> bean?.caiYunAnalysis?.colorBaZiPan?.diZhi.getListItemExt(2)?.color ?: ""
            48 -> bean?.caiYunAnalysis?.colorBaZiPan?.diZhi.getListItemExt(2)?.tag ?: ""
            49 -> bean?.caiYunAnalysis?.colorBaZiPan?.diZhi.getListItemExt(3)?.value ?: ""
            50 -> bean?.caiYunAnalysis?.colorBaZiPan?.diZhi.getListItemExt(3)?.color ?: ""
            51 -> bean?.caiYunAnalysis?.colorBaZiPan?.diZhi.getListItemExt(3)?.tag ?: ""
            else -> ""
        }
    }

    /**
     * Wraps the bean as the item type; as a data class its equality follows the bean's equality.
     */
    data class MoneyAnalyseItem(
        val bean: MoneyPlugBean
    )
}
