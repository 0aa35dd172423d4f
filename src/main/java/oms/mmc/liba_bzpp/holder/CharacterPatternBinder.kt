/*
 * Binds a character-pattern list item to its data-bound layout. onBindViewHolder fills the
 * strengths and weaknesses text views from the bean's description lists. It then hands the binding
 * the bean, this binder, four fresh TextAdapters and four colored text lists built from the first
 * four zangGan entries. getDataForPosition lets a caller holding the same kind of bean read single
 * chart fields by a numeric position code, getting an empty string whenever a field is absent.
 */
package oms.mmc.liba_bzpp.holder

import app.multitype.BaseViewHolder
import app.landaren.binding.CharacterPatternBinding
import binder.BaseBinder
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.TextAdapter
import oms.mmc.liba_bzpp.bean.CharacterBean
import oms.mmc.liba_bzpp.bean.CharacterItem

class CharacterPatternBinder : BaseBinder<CharacterItem, CharacterPatternBinding>() {

    override fun getLayoutId() = R.layout.lj_bzpp_binder_character_pattern

    override fun onBindViewHolder(
        binding: CharacterPatternBinding?,
        item: CharacterItem,
        holder: BaseViewHolder
    ) {

        // Strength descriptions are joined with a blank line between entries. The first entry
        // alone, or an empty string when there is none, goes in as the second argument, along with
        // the shared highlight color.
        binding?.vTvNiceContent.setColorTextClickExt(
            listJointToStringExt(item.bean.xianTianGeJu?.xianTianXingGe?.xingGeYouDian?.dec, "\n\n"),
            item.bean.xianTianGeJu?.xianTianXingGe?.xingGeYouDian?.dec.getListItemExt(0) ?: "",
            getColorForResExt(R.color.lj_service_color_c69f61)
        )


        // Built the same way as the strengths view, but from the weakness descriptions.
        binding?.vTvBadContent.setColorTextClickExt(
            listJointToStringExt(item.bean.xianTianGeJu?.xianTianXingGe?.xingGeQueDian?.dec, "\n\n"),
            item.bean.xianTianGeJu?.xianTianXingGe?.xingGeQueDian?.dec.getListItemExt(0) ?: "",
            getColorForResExt(R.color.lj_service_color_c69f61)
        )




        // The binder itself is set as a binding variable next to the bean; getDataForPosition
        // takes exactly such a bean as its argument.
        binding?.cHolder = this
        binding?.bean = item.bean
        // New adapters are created on every bind, so no adapter state carries over when a recycled
        // view receives a different item.
        binding?.textAdapter1 = TextAdapter()
        binding?.textAdapter2 = TextAdapter()
        binding?.textAdapter3 = TextAdapter()
        binding?.textAdapter4 = TextAdapter()

        // Each zangGan entry, here index 0, is itself a list whose elements become value/color
        // pairs. When the entry is missing, the empty list is still assigned, replacing whatever
        // an earlier bind had set.
        val list1 = arrayListOf<TextAdapter.TextColorItem>()
        item.bean.colorBaZiPan?.zangGan.getListItemExt(0)
            ?.forEachIndexed { _, it ->
                list1.add(TextAdapter.TextColorItem(it.value, it.color))
            }
        binding?.textList1 = list1

        // Same conversion for zangGan index 1; lists 3 and 4 below use indexes 2 and 3.
        val list2 = arrayListOf<TextAdapter.TextColorItem>()
        item.bean.colorBaZiPan?.zangGan.getListItemExt(1)
            ?.forEachIndexed { _, it ->
                list2.add(TextAdapter.TextColorItem(it.value, it.color))
            }
        binding?.textList2 = list2

        val list3 = arrayListOf<TextAdapter.TextColorItem>()
        item.bean.colorBaZiPan?.zangGan.getListItemExt(2)
            ?.forEachIndexed { _, it ->
                list3.add(TextAdapter.TextColorItem(it.value, it.color))
            }
        binding?.textList3 = list3

        val list4 = arrayListOf<TextAdapter.TextColorItem>()
        item.bean.colorBaZiPan?.zangGan.getListItemExt(3)
            ?.forEachIndexed { _, it ->
                list4.add(TextAdapter.TextColorItem(it.value, it.color))
            }
        binding?.textList4 = list4
    }


    /**
     * Maps a position code to one field of the chart, three codes per entry: 8–19 read shiShen
     * entries 0–3, 20–31 tianGan and 40–51 diZhi. Within a block, (code − start) / 3 picks the
     * entry and the remainder picks value, color or the third field. For example, 47 gives 47 − 40
     * = 7, so entry 2 with remainder 1, which is the color of diZhi entry 2.
     */
    fun getDataForPosition(position: Int, bean: CharacterBean?): String {
        // Starts empty, so a null anywhere along a lookup chain, or a code outside the blocks such
        // as 0–7 or 32–39, yields an empty string.
        var data = ""
        when (position) {
            8 -> data = bean?.colorBaZiPan?.shiShen.getListItemExt(0)?.value ?: data
            9 -> data = bean?.colorBaZiPan?.shiShen.getListItemExt(0)?.color ?: data
            // Elvis binds tighter than ==, so this compares (mark ?: "") with "1". The result is
            // "1" only when mark equals "1", and empty otherwise, including when the entry or its
            // mark is absent.
            10 -> data = if (bean?.colorBaZiPan?.shiShen.getListItemExt(0)?.mark ?: "" == "1") "1" else ""

            11 -> data = bean?.colorBaZiPan?.shiShen.getListItemExt(1)?.value ?: data
            12 -> data = bean?.colorBaZiPan?.shiShen.getListItemExt(1)?.color ?: data
            13 -> data = if (bean?.colorBaZiPan?.shiShen.getListItemExt(1)?.mark ?: "" == "1") "1" else ""

            14 -> data = bean?.colorBaZiPan?.shiShen.getListItemExt(2)?.value ?: data
            15 -> data = bean?.colorBaZiPan?.shiShen.getListItemExt(2)?.color ?: data
            16 -> data = if (bean?.colorBaZiPan?.shiShen.getListItemExt(2)?.mark ?: "" == "1") "1" else ""

            17 -> data = bean?.colorBaZiPan?.shiShen.getListItemExt(3)?.value ?: data
            18 -> data = bean?.colorBaZiPan?.shiShen.getListItemExt(3)?.color ?: data
            19 -> data = if (bean?.colorBaZiPan?.shiShen.getListItemExt(3)?.mark ?: "" == "1") "1" else ""

            // For tianGan and diZhi the third field is tag, returned as it stands rather than
            // reduced to "1" or empty like mark.
            20 -> data = bean?.colorBaZiPan?.tianGan.getListItemExt(0)?.value ?: data
            21 -> data = bean?.colorBaZiPan?.tianGan.getListItemExt(0)?.color ?: data
            22 -> data = bean?.colorBaZiPan?.tianGan.getListItemExt(0)?.tag ?: data

            23 -> data = bean?.colorBaZiPan?.tianGan.getListItemExt(1)?.value ?: data
            24 -> data = bean?.colorBaZiPan?.tianGan.getListItemExt(1)?.color ?: data
            25 -> data = bean?.colorBaZiPan?.tianGan.getListItemExt(1)?.tag ?: data

            26 -> data = bean?.colorBaZiPan?.tianGan.getListItemExt(2)?.value ?: data
            27 -> data = bean?.colorBaZiPan?.tianGan.getListItemExt(2)?.color ?: data
            28 -> data = bean?.colorBaZiPan?.tianGan.getListItemExt(2)?.tag ?: data

            29 -> data = bean?.colorBaZiPan?.tianGan.getListItemExt(3)?.value ?: data
            30 -> data = bean?.colorBaZiPan?.tianGan.getListItemExt(3)?.color ?: data
            31 -> data = bean?.colorBaZiPan?.tianGan.getListItemExt(3)?.tag ?: data


            40 -> data = bean?.colorBaZiPan?.diZhi.getListItemExt(0)?.value ?: data
            41 -> data = bean?.colorBaZiPan?.diZhi.getListItemExt(0)?.color ?: data
            42 -> data = bean?.colorBaZiPan?.diZhi.getListItemExt(0)?.tag ?: data

            43 -> data = bean?.colorBaZiPan?.diZhi.getListItemExt(1)?.value ?: data
            44 -> data = bean?.colorBaZiPan?.diZhi.getListItemExt(1)?.color ?: data
            45 -> data = bean?.colorBaZiPan?.diZhi.getListItemExt(1)?.tag ?: data

            46 -> data = bean?.colorBaZiPan?.diZhi.getListItemExt(2)?.value ?: data
            47 -> data = bean?.colorBaZiPan?.diZhi.getListItemExt(2)?.color ?: data
            48 -> data = bean?.colorBaZiPan?.diZhi.getListItemExt(2)?.tag ?: data

            49 -> data = bean?.colorBaZiPan?.diZhi.getListItemExt(3)?.value ?: data
            50 -> data = bean?.colorBaZiPan?.diZhi.getListItemExt(3)?.color ?: data
            51 -> data = bean?.colorBaZiPan?.diZhi.getListItemExt(3)?.tag ?: data


        }
        // Only one branch runs per call, so the result is exactly one field or the empty default.
        return data
    }

}
