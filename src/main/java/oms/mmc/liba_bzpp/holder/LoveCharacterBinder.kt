/*
 * Binds one LovePlugBean-backed list item into a data-binding layout and hands the binder itself
 * to the binding as cHolder, which gives the layout access to getDataForPosition and clickPay. On
 * each bind it builds four text lists from the four columns of the zangGan data and a card list
 * from the ganQing dec entries, then passes them to the binding along with fresh adapters.
 * getDataForPosition answers per-cell string lookups from the tianGan, diZhi and shiShen columns
 * by numeric code. clickPay forwards to the optional payCallback.
 */
package oms.mmc.liba_bzpp.holder

import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter
import oms.mmc.liba_bzpp.adapter.TextAdapter
import oms.mmc.liba_bzpp.bean.LovePlugBean
import app.landaren.binding.LoveCharacterBinding as LjBzppBinderLoveCharacterBinding
import app.multitype.BaseViewHolder
import binder.BaseBinder

/**
 * payCallback may be null, in which case clickPay does nothing.
 */
class LoveCharacterBinder(val payCallback: (() -> Unit)? = null) :
        BaseBinder<LoveCharacterBinder.CharacterItem2, LjBzppBinderLoveCharacterBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_bzpp_binder_love_character

    override fun onBindViewHolder(
            binding: LjBzppBinderLoveCharacterBinding?,
            item: CharacterItem2,
            holder: BaseViewHolder
    ) {

        // Every step uses a safe call on binding, so a null binding turns every assignment into a
        // no-op, though the lists are still built.
        binding?.cHolder = this@LoveCharacterBinder
        binding?.bean = item.bean
        binding?.isTypeNoPay = item.isTypeNoPay

        // New adapter instances are created on every bind, so none of them carries state over from
        // an earlier item.
        binding?.textAdapter1 = TextAdapter()
        binding?.textAdapter2 = TextAdapter()
        binding?.textAdapter3 = TextAdapter()
        binding?.textAdapter4 = TextAdapter()


        // Lists 1 to 4 each take one column (index 0 to 3) of zangGan; when any link of the chain
        // or getListItemExt gives null, the list stays empty rather than null.
        val list1 = mutableListOf<TextAdapter.TextColorItem>()
        item.bean.yinYuan?.ganQing?.pan?.zangGan?.getListItemExt(0)?.forEach {
            list1.add(TextAdapter.TextColorItem(it.value, it.color))
        }
        binding?.textList1 = list1

        val list2 = mutableListOf<TextAdapter.TextColorItem>()
        item.bean.yinYuan?.ganQing?.pan?.zangGan?.getListItemExt(1)?.forEach {
            list2.add(TextAdapter.TextColorItem(it.value, it.color))
        }
        binding?.textList2 = list2

        val list3 = mutableListOf<TextAdapter.TextColorItem>()
        item.bean.yinYuan?.ganQing?.pan?.zangGan?.getListItemExt(2)?.forEach {
            list3.add(TextAdapter.TextColorItem(it.value, it.color))
        }
        binding?.textList3 = list3

        val list4 = mutableListOf<TextAdapter.TextColorItem>()
        item.bean.yinYuan?.ganQing?.pan?.zangGan?.getListItemExt(3)?.forEach {
            list4.add(TextAdapter.TextColorItem(it.value, it.color))
        }
        binding?.textList4 = list4


        // Each dec entry becomes one card holding its title plus its dec and guide text lists,
        // each joined with a blank line between paragraphs; a null dec leaves markList empty.
        binding?.markAdapter = BZNormaMarkCardAdapter()
        val markList = mutableListOf<BZNormaMarkCardAdapter.Item>()
        item.bean.yinYuan?.ganQing?.dec?.forEach {
            markList.add(
                    BZNormaMarkCardAdapter.Item(
                            it.title,
                            it.dec.listJointToStringExt("\n\n"),
                            it.guide.listJointToStringExt("\n\n"),
                    )
            )
        }
        binding?.markList = markList
    }

    // Maps a cell code of the chart to the value, color, tag or mark of that cell.
    fun getDataForPosition(pos: Int, bean: LovePlugBean?): String {
        // Codes fall into three bands of four columns with three codes per column: 20 to 31 read
        // tianGan, 40 to 51 read diZhi and 8 to 19 read shiShen. Within a band, the column is (pos
        // minus band start) / 3 and the remainder picks value, color, then tag (or the mark flag
        // for shiShen). For example, 44 gives (44 - 40) / 3 = 1 with remainder 1, so it returns
        // diZhi column 1's color. Missing data and unlisted codes (below 8, 32 to 39, above 51)
        // all return "".
        return when (pos) {
            20 -> bean?.yinYuan?.ganQing?.pan?.tianGan?.getListItemExt(0)?.value ?: ""
            21 -> bean?.yinYuan?.ganQing?.pan?.tianGan?.getListItemExt(0)?.color ?: ""
            22 -> bean?.yinYuan?.ganQing?.pan?.tianGan?.getListItemExt(0)?.tag ?: ""

            23 -> bean?.yinYuan?.ganQing?.pan?.tianGan?.getListItemExt(1)?.value ?: ""
            24 -> bean?.yinYuan?.ganQing?.pan?.tianGan?.getListItemExt(1)?.color ?: ""
            25 -> bean?.yinYuan?.ganQing?.pan?.tianGan?.getListItemExt(1)?.tag ?: ""

            26 -> bean?.yinYuan?.ganQing?.pan?.tianGan?.getListItemExt(2)?.value ?: ""
            27 -> bean?.yinYuan?.ganQing?.pan?.tianGan?.getListItemExt(2)?.color ?: ""
            28 -> bean?.yinYuan?.ganQing?.pan?.tianGan?.getListItemExt(2)?.tag ?: ""

            29 -> bean?.yinYuan?.ganQing?.pan?.tianGan?.getListItemExt(3)?.value ?: ""
            30 -> bean?.yinYuan?.ganQing?.pan?.tianGan?.getListItemExt(3)?.color ?: ""
            31 -> bean?.yinYuan?.ganQing?.pan?.tianGan?.getListItemExt(3)?.tag ?: ""

            40 -> bean?.yinYuan?.ganQing?.pan?.diZhi?.getListItemExt(0)?.value ?: ""
            41 -> bean?.yinYuan?.ganQing?.pan?.diZhi?.getListItemExt(0)?.color ?: ""
            42 -> bean?.yinYuan?.ganQing?.pan?.diZhi?.getListItemExt(0)?.tag ?: ""

            43 -> bean?.yinYuan?.ganQing?.pan?.diZhi?.getListItemExt(1)?.value ?: ""
            44 -> bean?.yinYuan?.ganQing?.pan?.diZhi?.getListItemExt(1)?.color ?: ""
            45 -> bean?.yinYuan?.ganQing?.pan?.diZhi?.getListItemExt(1)?.tag ?: ""

            46 -> bean?.yinYuan?.ganQing?.pan?.diZhi?.getListItemExt(2)?.value ?: ""
            47 -> bean?.yinYuan?.ganQing?.pan?.diZhi?.getListItemExt(2)?.color ?: ""
            48 -> bean?.yinYuan?.ganQing?.pan?.diZhi?.getListItemExt(2)?.tag ?: ""

            49 -> bean?.yinYuan?.ganQing?.pan?.diZhi?.getListItemExt(3)?.value ?: ""
            50 -> bean?.yinYuan?.ganQing?.pan?.diZhi?.getListItemExt(3)?.color ?: ""
            51 -> bean?.yinYuan?.ganQing?.pan?.diZhi?.getListItemExt(3)?.tag ?: ""

            8 -> bean?.yinYuan?.ganQing?.pan?.shiShen?.getListItemExt(0)?.value ?: ""
            9 -> bean?.yinYuan?.ganQing?.pan?.shiShen?.getListItemExt(0)?.color ?: ""
            // The mark cells return "1" only when mark is exactly "1"; any other value, including
            // null, gives "".
            10 -> if (bean?.yinYuan?.ganQing?.pan?.shiShen?.getListItemExt(0)?.mark == "1") "1" else ""

            11 -> bean?.yinYuan?.ganQing?.pan?.shiShen?.getListItemExt(1)?.value ?: ""
            12 -> bean?.yinYuan?.ganQing?.pan?.shiShen?.getListItemExt(1)?.color ?: ""
            13 -> if (bean?.yinYuan?.ganQing?.pan?.shiShen?.getListItemExt(1)?.mark == "1") "1" else ""

            14 -> bean?.yinYuan?.ganQing?.pan?.shiShen?.getListItemExt(2)?.value ?: ""
            15 -> bean?.yinYuan?.ganQing?.pan?.shiShen?.getListItemExt(2)?.color ?: ""
            16 -> if (bean?.yinYuan?.ganQing?.pan?.shiShen?.getListItemExt(2)?.mark == "1") "1" else ""

            17 -> bean?.yinYuan?.ganQing?.pan?.shiShen?.getListItemExt(3)?.value ?: ""
            18 -> bean?.yinYuan?.ganQing?.pan?.shiShen?.getListItemExt(3)?.color ?: ""
            19 -> if (bean?.yinYuan?.ganQing?.pan?.shiShen?.getListItemExt(3)?.mark == "1") "1" else ""
            else -> ""
        }
    }

    /**
     * isTypeNoPay is a var and is part of data-class equality together with bean. toString is
     * overridden so that it prints "Item" as the name.
     */
    data class CharacterItem2(val bean: LovePlugBean, var isTypeNoPay: Boolean = false) {
        override fun toString(): String = "Item(bean=$bean, isTypeNoPay=$isTypeNoPay)"
    }

    fun clickPay() {
        payCallback?.invoke()
    }
}
