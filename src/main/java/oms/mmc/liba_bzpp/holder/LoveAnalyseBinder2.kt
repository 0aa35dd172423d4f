/*
 * Binds a love-analysis item to a data-bound layout. onBindViewHolder hands the binding the item's
 * bean and the binder itself as cHolder. It also gives the binding four text adapters, whose lists
 * come from the first four zangGan entries, and a mark-card adapter, whose list comes from the dec
 * entries. getDataForPosition reads the shiShen, tianGan and diZhi entries of a bean and maps a
 * flat position to one string. Exposing the binder as cHolder lets the bound layout reach that
 * lookup.
 */
package oms.mmc.liba_bzpp.holder

import app.landaren.binding.LoveAnalyseBinderBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter
import oms.mmc.liba_bzpp.adapter.TextAdapter
import oms.mmc.liba_bzpp.adapter.TextAdapter.TextColorItem
import oms.mmc.liba_bzpp.bean.LovePlugBean
import binder.BaseBinder

class LoveAnalyseBinder2 :
        BaseBinder<LoveAnalyseBinder2.LoveAnalyseItem, LoveAnalyseBinderBinding>() {

    override fun getLayoutId(): Int = R.layout.lj_bzpp_binder_love_analyse

    override fun onBindViewHolder(
            binding: LoveAnalyseBinderBinding?,
            item: LoveAnalyseItem,
            holder: BaseViewHolder
    ) {


        // Every write goes through ?., so a null binding turns the whole bind into a no-op.
        binding?.cHolder = this
        binding?.bean = item.bean

        // New adapters are created on every bind, so a reused holder never keeps adapter state
        // from the item it showed before.
        binding?.textAdapter1 = TextAdapter()
        binding?.textAdapter2 = TextAdapter()
        binding?.textAdapter3 = TextAdapter()
        binding?.textAdapter4 = TextAdapter()
        // Each child list starts empty on every bind. If any link in the yinYuan chain is null, or
        // getListItemExt yields null, that list is bound empty instead of keeping stale entries.
        val childList1 = mutableListOf<TextColorItem>()
        // The zangGan indexes 0 to 3 feed textList1 to textList4 in that order.
        item.bean.yinYuan?.yinYuan?.pan?.zangGan?.getListItemExt(0)?.forEach { titem ->
            childList1.add(TextColorItem(titem.value, titem.color))
        }
        binding?.textList1 = childList1
        val childList2 = mutableListOf<TextColorItem>()
        item.bean.yinYuan?.yinYuan?.pan?.zangGan?.getListItemExt(1)?.forEach { titem ->
            childList2.add(TextColorItem(titem.value, titem.color))
        }
        binding?.textList2 = childList2
        val childList3 = mutableListOf<TextColorItem>()
        item.bean.yinYuan?.yinYuan?.pan?.zangGan?.getListItemExt(2)?.forEach { titem ->
            childList3.add(TextColorItem(titem.value, titem.color))
        }
        binding?.textList3 = childList3
        val childList4 = mutableListOf<TextColorItem>()
        item.bean.yinYuan?.yinYuan?.pan?.zangGan?.getListItemExt(3)?.forEach { titem ->
            childList4.add(TextColorItem(titem.value, titem.color))
        }
        binding?.textList4 = childList4

        binding?.markAdapter = BZNormaMarkCardAdapter()

        // One card is built per dec entry, in source order. Its dec and guide string lists are
        // each joined with a blank line between paragraphs.
        val markList = mutableListOf<BZNormaMarkCardAdapter.Item>()
        item.bean.yinYuan?.yinYuan?.dec?.forEach {
            markList.add(BZNormaMarkCardAdapter.Item(
                    it.title,
                    it.dec.listJointToStringExt("\n\n"),
                    it.guide.listJointToStringExt("\n\n")
            ))
        }
        binding?.markList = markList


    }


    /**
     * Positions 8 to 51 hold three cells per entry. For shiShen, position = 8 + 3·i + k, where k
     * is 0 for value, 1 for color and 2 for the mark flag. Position 13 = 8 + 3·1 + 2, which gives
     * entry 1's mark. tianGan uses 20 + 3·i + k with tag as k=2, so 22 gives entry 0's tag. diZhi
     * uses 40 + 3·i + k, so 47 gives entry 2's color. Positions 0 to 7, 32 to 39, negatives and
     * anything above 51 return "".
     */
    fun getDataForPosition(position: Int, bean: LovePlugBean?): String {
        val sShiShen = bean?.yinYuan?.yinYuan?.pan?.shiShen
        val sTianGan = bean?.yinYuan?.yinYuan?.pan?.tianGan
        val sDiZhi = bean?.yinYuan?.yinYuan?.pan?.diZhi

        return when (position) {
            0 -> ""
            1 -> ""
            2 -> ""
            3 -> ""
            4 -> ""
            5 -> ""
            6 -> ""
            7 -> ""
            // 十神
            8 -> sShiShen.getListItemExt(0)?.value ?: ""
            9 -> sShiShen.getListItemExt(0)?.color ?: ""
            // The mark is collapsed to "1" or "", so any mark other than "1", including null,
            // reads as "".
            10 -> if (sShiShen.getListItemExt(0)?.mark == "1") "1" else ""
            11 -> sShiShen.getListItemExt(1)?.value ?: ""
            12 -> sShiShen.getListItemExt(1)?.color ?: ""
            13 -> if (sShiShen.getListItemExt(1)?.mark == "1") "1" else ""
            14 -> sShiShen.getListItemExt(2)?.value ?: ""
            15 -> sShiShen.getListItemExt(2)?.color ?: ""
            16 -> if (sShiShen.getListItemExt(2)?.mark == "1") "1" else ""
            17 -> sShiShen.getListItemExt(3)?.value ?: ""
            18 -> sShiShen.getListItemExt(3)?.color ?: ""
            19 -> if (sShiShen.getListItemExt(3)?.mark == "1") "1" else ""
            // 天干
            20 -> sTianGan.getListItemExt(0)?.value ?: ""
            21 -> sTianGan.getListItemExt(0)?.color ?: ""
            22 -> sTianGan.getListItemExt(0)?.tag ?: ""
            23 -> sTianGan.getListItemExt(1)?.value ?: ""
            24 -> sTianGan.getListItemExt(1)?.color ?: ""
            25 -> sTianGan.getListItemExt(1)?.tag ?: ""
            26 -> sTianGan.getListItemExt(2)?.value ?: ""
            27 -> sTianGan.getListItemExt(2)?.color ?: ""
            28 -> sTianGan.getListItemExt(2)?.tag ?: ""
            29 -> sTianGan.getListItemExt(3)?.value ?: ""
            30 -> sTianGan.getListItemExt(3)?.color ?: ""
            31 -> sTianGan.getListItemExt(3)?.tag ?: ""
            32 -> ""
            33 -> ""
            34 -> ""
            35 -> ""

            36 -> ""
            37 -> ""
            38 -> ""
            39 -> ""
            // 地支
            40 -> sDiZhi.getListItemExt(0)?.value ?: ""
            41 -> sDiZhi.getListItemExt(0)?.color ?: ""
            42 -> sDiZhi.getListItemExt(0)?.tag ?: ""
            43 -> sDiZhi.getListItemExt(1)?.value ?: ""
            44 -> sDiZhi.getListItemExt(1)?.color ?: ""
            45 -> sDiZhi.getListItemExt(1)?.tag ?: ""
            46 -> sDiZhi.getListItemExt(2)?.value ?: ""
            47 -> sDiZhi.getListItemExt(2)?.color ?: ""
            48 -> sDiZhi.getListItemExt(2)?.tag ?: ""
            49 -> sDiZhi.getListItemExt(3)?.value ?: ""
            50 -> sDiZhi.getListItemExt(3)?.color ?: ""
            51 -> sDiZhi.getListItemExt(3)?.tag ?: ""

            else -> ""
        }
    }


    /**
     * Wraps the bean so the binder is keyed on this item type, and onBindViewHolder reads only
     * bean from it.
     */
    data class LoveAnalyseItem(
            val bean: LovePlugBean
    )
}
