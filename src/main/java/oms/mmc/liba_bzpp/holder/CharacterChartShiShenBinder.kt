/*
 * Binds a CharacterItem to a data-bound chart card in a multitype list, and supplies the layout
 * with the single strings it shows. onBindViewHolder puts the lock flag, the bean, four text lists
 * and the shiShen list into the binding, each list with a new adapter. The four text lists are
 * built from the rows of the chart's zhiShen table. It also stores the binder itself in the
 * binding, so the layout can call getDataForPosition with a slot number and the bean to read one
 * cell at a time. getDataForPosition keeps no state, and it returns an empty string for unmapped
 * slots and, in most slots, for missing data.
 */
package oms.mmc.liba_bzpp.holder

import android.view.View
import binder.BaseBinder
import app.landaren.binding.CharacterChartShiShenBinding
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.ShiShenAdapter2
import oms.mmc.liba_bzpp.adapter.TextAdapter
import oms.mmc.liba_bzpp.bean.CharacterBean
import oms.mmc.liba_bzpp.bean.CharacterDecHasColor
import oms.mmc.liba_bzpp.bean.CharacterItem
import oms.mmc.liba_bzpp.bean.MoneyPlugWuXingCount as CharacterWuXingCount
import app.multitype.BaseViewHolder

/**
 * onUnLockClick receives the clicked View; the binder never calls it itself, and the layout
 * reaches it through cHolder.
 */
class CharacterChartShiShenBinder(
    val onUnLockClick: (View) -> Unit,
) : BaseBinder<CharacterItem, CharacterChartShiShenBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_binder_character_chart_shishen
    }

    override fun onBindViewHolder(binding: CharacterChartShiShenBinding?, item: CharacterItem, holder: BaseViewHolder) {
        // Without a binding there is nothing to write into, so the whole bind is skipped.
        if (binding == null) return
        binding.isLock = item.isLock
        // Exposes this binder to the layout, so its binding expressions can call
        // getDataForPosition and reach onUnLockClick.
        binding.cHolder = this
        binding.bean = item.bean

        // New adapters are created on every bind, so a recycled holder keeps no adapter state from
        // the item it showed before.
        binding.textAdapter1 = TextAdapter()
        binding.textAdapter2 = TextAdapter()
        binding.textAdapter3 = TextAdapter()
        binding.textAdapter4 = TextAdapter()

        // Each of the four lists takes the zhiShen row at index 0 to 3 and keeps each cell's value
        // and color. A null table, a null row or an index past the end gives an empty list, so the
        // layout never gets null here; for example, a zhiShen with only three rows leaves
        // textList4 empty.
        binding.textList1 = item.bean.colorBaZiPan?.zhiShen?.getOrNull(0)?.mapIndexed { index, it ->
            TextAdapter.TextColorItem(it.value, it.color)
        } ?: arrayListOf<TextAdapter.TextColorItem>()
        binding.textList2 = item.bean.colorBaZiPan?.zhiShen?.getOrNull(1)?.mapIndexed { index, it ->
            TextAdapter.TextColorItem(it.value, it.color)
        } ?: arrayListOf<TextAdapter.TextColorItem>()
        binding.textList3 = item.bean.colorBaZiPan?.zhiShen?.getOrNull(2)?.mapIndexed { index, it ->
            TextAdapter.TextColorItem(it.value, it.color)
        } ?: arrayListOf<TextAdapter.TextColorItem>()
        binding.textList4 = item.bean.colorBaZiPan?.zhiShen?.getOrNull(3)?.mapIndexed { index, it ->
            TextAdapter.TextColorItem(it.value, it.color)
        } ?: arrayListOf<TextAdapter.TextColorItem>()
        binding.shiShenAdapter = ShiShenAdapter2()
        // This list is null when baZiMingGeShiShen or its content list is missing, because unlike
        // the text lists it has no empty fallback.
        binding.shiShenList = item.bean.baZiMingGeShiShen?.shiShenXingContentList
    }

    /**
     * Returns the text for a numbered slot of the chart layout; unknown positions yield an empty string.
     */
    fun getDataForPosition(position: Int, bean: CharacterBean?): String {
        // Slots are grouped by source: 0 to 3 read description entries, 4 to 19 the shiShen cells,
        // 20 to 31 tianGan, 40 to 51 diZhi, 55 to 59 and 65 to 69 the wuXingCount entries, and 60
        // a combined relation text. Gaps such as 32 to 39 fall through to else.
        return when (position) {
            // Results are cast with as?, so a null result and an entry of another type both fall
            // back to the empty string instead of throwing.
            0 -> getListItemExt(bean?.mingPanJieDu?.xiYongShenPart?.mingCiShiYi?.dec, 0) as? String ?: ""
            1 -> getListItemExt(bean?.mingPanJieDu?.xiYongShenPart?.mingCiShiYi?.dec, 1) as? String ?: ""
            2 -> getListItemExt(bean?.mingPanJieDu?.ganZhiGuanXi?.shiYi?.dec, 0) as? String ?: ""
            3 -> getListItemExt(bean?.mingPanJieDu?.ganZhiGuanXi?.shiYi?.dec, 1) as? String ?: ""
            // Slots 4 to 7 give the wuxing of shiShen entries 0 to 3, in order.
            4 -> (getListItemExt(bean?.colorBaZiPan?.shiShen, 0) as? CharacterDecHasColor)?.wuxing ?: ""
            5 -> (getListItemExt(bean?.colorBaZiPan?.shiShen, 1) as? CharacterDecHasColor)?.wuxing ?: ""
            6 -> (getListItemExt(bean?.colorBaZiPan?.shiShen, 2) as? CharacterDecHasColor)?.wuxing ?: ""
            7 -> (getListItemExt(bean?.colorBaZiPan?.shiShen, 3) as? CharacterDecHasColor)?.wuxing ?: ""
            // From slot 8 to 19, each shiShen entry takes three consecutive slots: value, color
            // and mark flag. Slot 8 + 3 × i is the value of entry i, so slot 14 is entry 2's value
            // and slot 16 is its flag.
            8 -> (getListItemExt(bean?.colorBaZiPan?.shiShen, 0) as? CharacterDecHasColor)?.value ?: ""
            9 -> (getListItemExt(bean?.colorBaZiPan?.shiShen, 0) as? CharacterDecHasColor)?.color ?: ""
            // The flag is "1" only when mark equals "1" exactly. Any other mark, or a null one,
            // gives an empty string, because String?.equals accepts null.
            10 -> if (getListItemExt(bean?.colorBaZiPan?.shiShen, 0)?.mark.equals("1")) "1" else ""
            11 -> (getListItemExt(bean?.colorBaZiPan?.shiShen, 1) as? CharacterDecHasColor)?.value ?: ""
            12 -> (getListItemExt(bean?.colorBaZiPan?.shiShen, 1) as? CharacterDecHasColor)?.color ?: ""
            13 -> if (getListItemExt(bean?.colorBaZiPan?.shiShen, 1)?.mark.equals("1")) "1" else ""
            14 -> (getListItemExt(bean?.colorBaZiPan?.shiShen, 2) as? CharacterDecHasColor)?.value ?: ""
            15 -> (getListItemExt(bean?.colorBaZiPan?.shiShen, 2) as? CharacterDecHasColor)?.color ?: ""
            16 -> if (getListItemExt(bean?.colorBaZiPan?.shiShen, 2)?.mark.equals("1")) "1" else ""
            17 -> (getListItemExt(bean?.colorBaZiPan?.shiShen, 3) as? CharacterDecHasColor)?.value ?: ""
            18 -> (getListItemExt(bean?.colorBaZiPan?.shiShen, 3) as? CharacterDecHasColor)?.color ?: ""
            19 -> if (getListItemExt(bean?.colorBaZiPan?.shiShen, 3)?.mark.equals("1")) "1" else ""
            // tianGan entries also take three slots each, in the order value, color, tag. Slot 20
            // + 3 × i + k reads field k of entry i, so slot 25 is entry 1's tag.
            20 -> (getListItemExt(bean?.colorBaZiPan?.tianGan, 0) as? CharacterDecHasColor)?.value ?: ""
            21 -> (getListItemExt(bean?.colorBaZiPan?.tianGan, 0) as? CharacterDecHasColor)?.color ?: ""
            22 -> (getListItemExt(bean?.colorBaZiPan?.tianGan, 0) as? CharacterDecHasColor)?.tag ?: ""
            23 -> (getListItemExt(bean?.colorBaZiPan?.tianGan, 1) as? CharacterDecHasColor)?.value ?: ""
            24 -> (getListItemExt(bean?.colorBaZiPan?.tianGan, 1) as? CharacterDecHasColor)?.color ?: ""
            25 -> (getListItemExt(bean?.colorBaZiPan?.tianGan, 1) as? CharacterDecHasColor)?.tag ?: ""
            26 -> (getListItemExt(bean?.colorBaZiPan?.tianGan, 2) as? CharacterDecHasColor)?.value ?: ""
            27 -> (getListItemExt(bean?.colorBaZiPan?.tianGan, 2) as? CharacterDecHasColor)?.color ?: ""
            28 -> (getListItemExt(bean?.colorBaZiPan?.tianGan, 2) as? CharacterDecHasColor)?.tag ?: ""
            29 -> (getListItemExt(bean?.colorBaZiPan?.tianGan, 3) as? CharacterDecHasColor)?.value ?: ""
            30 -> (getListItemExt(bean?.colorBaZiPan?.tianGan, 3) as? CharacterDecHasColor)?.color ?: ""
            31 -> (getListItemExt(bean?.colorBaZiPan?.tianGan, 3) as? CharacterDecHasColor)?.tag ?: ""
            // diZhi uses the same three-slot layout starting at 40. For slot 44, (44 − 40) / 3 = 1
            // picks entry 1 and (44 − 40) % 3 = 1 picks its color.
            40 -> (getListItemExt(bean?.colorBaZiPan?.diZhi, 0) as? CharacterDecHasColor)?.value ?: ""
            41 -> (getListItemExt(bean?.colorBaZiPan?.diZhi, 0) as? CharacterDecHasColor)?.color ?: ""
            42 -> (getListItemExt(bean?.colorBaZiPan?.diZhi, 0) as? CharacterDecHasColor)?.tag ?: ""
            43 -> (getListItemExt(bean?.colorBaZiPan?.diZhi, 1) as? CharacterDecHasColor)?.value ?: ""
            44 -> (getListItemExt(bean?.colorBaZiPan?.diZhi, 1) as? CharacterDecHasColor)?.color ?: ""
            45 -> (getListItemExt(bean?.colorBaZiPan?.diZhi, 1) as? CharacterDecHasColor)?.tag ?: ""
            46 -> (getListItemExt(bean?.colorBaZiPan?.diZhi, 2) as? CharacterDecHasColor)?.value ?: ""
            47 -> (getListItemExt(bean?.colorBaZiPan?.diZhi, 2) as? CharacterDecHasColor)?.color ?: ""
            48 -> (getListItemExt(bean?.colorBaZiPan?.diZhi, 2) as? CharacterDecHasColor)?.tag ?: ""
            49 -> (getListItemExt(bean?.colorBaZiPan?.diZhi, 3) as? CharacterDecHasColor)?.value ?: ""
            50 -> (getListItemExt(bean?.colorBaZiPan?.diZhi, 3) as? CharacterDecHasColor)?.color ?: ""
            51 -> (getListItemExt(bean?.colorBaZiPan?.diZhi, 3) as? CharacterDecHasColor)?.tag ?: ""
            // Slots 55 to 59 join the value and percent of entry i = slot − 55 with a full-width
            // colon.
            55 -> (getListItemExt(bean?.colorBaZiPan?.wuXingCount, 0)?.value) + "：" + getListItemExt(bean?.colorBaZiPan?.wuXingCount, 0)?.percent
            56 -> (getListItemExt(bean?.colorBaZiPan?.wuXingCount, 1)?.value) + "：" + getListItemExt(bean?.colorBaZiPan?.wuXingCount, 1)?.percent
            57 -> (getListItemExt(bean?.colorBaZiPan?.wuXingCount, 2)?.value) + "：" + getListItemExt(bean?.colorBaZiPan?.wuXingCount, 2)?.percent
            58 -> (getListItemExt(bean?.colorBaZiPan?.wuXingCount, 3)?.value) + "：" + getListItemExt(bean?.colorBaZiPan?.wuXingCount, 3)?.percent
            59 -> (getListItemExt(bean?.colorBaZiPan?.wuXingCount, 4)?.value) + "：" + getListItemExt(bean?.colorBaZiPan?.wuXingCount, 4)?.percent
            // Builds the tianGanGuanXi line, then the diZhiGuanXi line, then a blank line, then
            // the desc entries joined by blank lines.
            60 -> bean?.mingPanJieDu?.ganZhiGuanXi?.tianGanGuanXi + "\n" + bean?.mingPanJieDu?.ganZhiGuanXi?.diZhiGuanXi + "\n\n" + listJointToStringExt(bean?.mingPanJieDu?.ganZhiGuanXi?.desc, "\n\n")
            // Slots 65 to 69 give the img of wuXingCount entries 0 to 4, read as
            // CharacterWuXingCount, so slot 65 + i pairs with the count text at slot 55 + i.
            65 -> (getListItemExt(bean?.colorBaZiPan?.wuXingCount, 0) as? CharacterWuXingCount)?.img ?: ""
            66 -> (getListItemExt(bean?.colorBaZiPan?.wuXingCount, 1) as? CharacterWuXingCount)?.img ?: ""
            67 -> (getListItemExt(bean?.colorBaZiPan?.wuXingCount, 2) as? CharacterWuXingCount)?.img ?: ""
            68 -> (getListItemExt(bean?.colorBaZiPan?.wuXingCount, 3) as? CharacterWuXingCount)?.img ?: ""
            69 -> (getListItemExt(bean?.colorBaZiPan?.wuXingCount, 4) as? CharacterWuXingCount)?.img ?: ""
            else -> ""
        }
    }
}
