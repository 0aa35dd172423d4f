/*
 * Binds one YearPlugBean to the fortune-year layout. onBindViewHolder hands the binding this
 * binder and the bean. It then builds the explanation text, with the lines that start with an
 * asterisk styled grey at 12f. It also fills five TextAdapter lists from the first five zangGan
 * rows. getDataForPosition maps a two-digit index onto one value or color string of the shiShen,
 * tianGan, diZhi or naYin rows, and returns an empty string whenever the data is absent.
 */
package oms.mmc.liba_bzpp.holder

import binder.BaseBinder
import app.landaren.binding.FortuneYearAllBinding
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorMultiTextClickExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.TextAdapter
import oms.mmc.liba_bzpp.bean.YearPlugBean
import app.multitype.BaseViewHolder

/**
 * The generic arguments tie this binder to YearItem items and to the FortuneYearAllBinding
 * generated for the layout returned by getLayoutId.
 */
class YearAllBinder : BaseBinder<YearAllBinder.YearItem, FortuneYearAllBinding>() {

    /**
     * Wraps the bean as the item type this binder is declared for.
     */
    data class YearItem(
        val bean:YearPlugBean
    )

    override fun getLayoutId(): Int = R.layout.lj_bzpp_binder_fortune_year_all

    /**
     * Every binding call goes through ?., so a null binding skips all view work while the loops
     * over the bean still run.
     */
    override fun onBindViewHolder(binding: FortuneYearAllBinding?, item: YearItem, holder: BaseViewHolder) {
        // Makes this binder, and so getDataForPosition, available to the layout as a binding
        // variable.
        binding?.setCHolder(this@YearAllBinder)
        binding?.setBean(item.bean)
        // Collects the dec lines that begin with an asterisk, e.g. ["a", "*b"] gives ["*b"]; these
        // are the lines passed on for the grey 12f style. With a null mingCiJieShi or dec the list
        // stays empty.
        val textcolor = mutableListOf<String>()
        item.bean.mingCiJieShi?.dec?.forEachIndexed { _, dec ->
            if (dec.startsWith("*")) {
                textcolor.add(dec)
            }
        }
        // The full text is every dec line joined by a blank line, e.g. ["a", "*b"] becomes
        // "a\n\n*b".
        binding?.vTvRead.setColorMultiTextClickExt(
            listJointToStringExt(item.bean.mingCiJieShi?.dec, "\n\n"),
            textcolor,
            getColorForResExt(R.color.lj_service_color_999999), 12f
        )


        // A fresh adapter is created for each of the five columns on every bind, one per zangGan
        // row read below.
        binding?.setTextAdapter1(TextAdapter())
        binding?.setTextAdapter2(TextAdapter())
        binding?.setTextAdapter3(TextAdapter())
        binding?.setTextAdapter4(TextAdapter())
        binding?.setTextAdapter5(TextAdapter())

        // Row 0 of zangGan becomes column 1, with each entry's value and color copied into a
        // TextColorItem in order. If zangGan is null or getListItemExt yields null, the empty list
        // is still set, which replaces the list from the previous bind.
        val textList1 = mutableListOf<TextAdapter.TextColorItem>()
        item.bean.baZiFenXi?.dec?.zangGan.getListItemExt(0)?.forEach { color ->
            textList1.add(TextAdapter.TextColorItem(color.value, color.color))
        }
        binding?.setTextList1(textList1)

        // Same conversion for row 1; rows 2 to 4 below fill columns 3 to 5 the same way.
        val textList2 = mutableListOf<TextAdapter.TextColorItem>()
        item.bean.baZiFenXi?.dec?.zangGan.getListItemExt(1)?.forEach { color ->
            textList2.add(TextAdapter.TextColorItem(color.value, color.color))
        }
        binding?.setTextList2(textList2)

        val textList3 = mutableListOf<TextAdapter.TextColorItem>()
        item.bean.baZiFenXi?.dec?.zangGan.getListItemExt(2)?.forEach { color ->
            textList3.add(TextAdapter.TextColorItem(color.value, color.color))
        }
        binding?.setTextList3(textList3)

        val textList4 = mutableListOf<TextAdapter.TextColorItem>()
        item.bean.baZiFenXi?.dec?.zangGan.getListItemExt(3)?.forEach { color ->
            textList4.add(TextAdapter.TextColorItem(color.value, color.color))
        }
        binding?.setTextList4(textList4)


        val textList5 = mutableListOf<TextAdapter.TextColorItem>()
        item.bean.baZiFenXi?.dec?.zangGan.getListItemExt(4)?.forEach { color ->
            textList5.add(TextAdapter.TextColorItem(color.value, color.color))
        }
        binding?.setTextList5(textList5)

    }


    /**
     * The tens digit picks the row: 1 is shiShen, 2 tianGan, 3 diZhi, 4 naYin. The units digit
     * divided by 2 picks the column, and its parity picks value or color. Example: 27 gives the
     * tianGan row, column 27 % 10 / 2 = 3, and the color.
     */
    fun getDataForPosition(index: Int, yearPlugBean: YearPlugBean?): String {
        // Column indexes 0 to 4 are shared by all four rows.
        val column0 = 0;
        val column1 = 1
        val column2 = 2
        val column3 = 3
        val column4 = 4

        when (index) {
            // Even index gives a column's value, odd index its color
            10 -> return yearPlugBean?.baZiFenXi?.dec?.shiShen.getListItemExt(column0)?.value ?: ""
            11 -> return yearPlugBean?.baZiFenXi?.dec?.shiShen.getListItemExt(column0)?.color
                ?: ""
            12 -> return yearPlugBean?.baZiFenXi?.dec?.shiShen.getListItemExt(column1)?.value ?: ""
            13 -> return yearPlugBean?.baZiFenXi?.dec?.shiShen.getListItemExt(column1)?.color
                ?: ""
            14 -> return yearPlugBean?.baZiFenXi?.dec?.shiShen.getListItemExt(column2)?.value ?: ""
            15 -> return yearPlugBean?.baZiFenXi?.dec?.shiShen.getListItemExt(column2)?.color
                ?: ""
            16 -> return yearPlugBean?.baZiFenXi?.dec?.shiShen.getListItemExt(column3)?.value ?: ""
            17 -> return yearPlugBean?.baZiFenXi?.dec?.shiShen.getListItemExt(column3)?.color
                ?: ""
            18 -> return yearPlugBean?.baZiFenXi?.dec?.shiShen.getListItemExt(column4)?.value ?: ""
            19 -> return yearPlugBean?.baZiFenXi?.dec?.shiShen.getListItemExt(column4)?.color
                ?: ""
            // The tianGan row occupies 20 to 29, with two indexes per column.
            20 -> return yearPlugBean?.baZiFenXi?.dec?.tianGan.getListItemExt(column0)?.value ?: ""
            21 -> return yearPlugBean?.baZiFenXi?.dec?.tianGan.getListItemExt(column0)?.color ?: ""
            22 -> return yearPlugBean?.baZiFenXi?.dec?.tianGan.getListItemExt(column1)?.value ?: ""
            23 -> return yearPlugBean?.baZiFenXi?.dec?.tianGan.getListItemExt(column1)?.color ?: ""
            24 -> return yearPlugBean?.baZiFenXi?.dec?.tianGan.getListItemExt(column2)?.value ?: ""
            25 -> return yearPlugBean?.baZiFenXi?.dec?.tianGan.getListItemExt(column2)?.color ?: ""
            26 -> return yearPlugBean?.baZiFenXi?.dec?.tianGan.getListItemExt(column3)?.value ?: ""
            27 -> return yearPlugBean?.baZiFenXi?.dec?.tianGan.getListItemExt(column3)?.color ?: ""
            28 -> return yearPlugBean?.baZiFenXi?.dec?.tianGan.getListItemExt(column4)?.value ?: ""
            29 -> return yearPlugBean?.baZiFenXi?.dec?.tianGan.getListItemExt(column4)?.color ?: ""
            // The diZhi row occupies 30 to 39; for example, 34 is the column 2 value.
            30 -> return yearPlugBean?.baZiFenXi?.dec?.diZhi.getListItemExt(column0)?.value ?: ""
            31 -> return yearPlugBean?.baZiFenXi?.dec?.diZhi.getListItemExt(column0)?.color ?: ""
            32 -> return yearPlugBean?.baZiFenXi?.dec?.diZhi.getListItemExt(column1)?.value ?: ""
            33 -> return yearPlugBean?.baZiFenXi?.dec?.diZhi.getListItemExt(column1)?.color ?: ""
            34 -> return yearPlugBean?.baZiFenXi?.dec?.diZhi.getListItemExt(column2)?.value ?: ""
            35 -> return yearPlugBean?.baZiFenXi?.dec?.diZhi.getListItemExt(column2)?.color ?: ""
            36 -> return yearPlugBean?.baZiFenXi?.dec?.diZhi.getListItemExt(column3)?.value ?: ""
            37 -> return yearPlugBean?.baZiFenXi?.dec?.diZhi.getListItemExt(column3)?.color ?: ""
            38 -> return yearPlugBean?.baZiFenXi?.dec?.diZhi.getListItemExt(column4)?.value ?: ""
            39 -> return yearPlugBean?.baZiFenXi?.dec?.diZhi.getListItemExt(column4)?.color ?: ""
            // The naYin row occupies 40 to 49; 49, the column 4 color, is the last handled index.
            40 -> return yearPlugBean?.baZiFenXi?.dec?.naYin.getListItemExt(column0)?.value ?: ""
            41 -> return yearPlugBean?.baZiFenXi?.dec?.naYin.getListItemExt(column0)?.color ?: ""
            42 -> return yearPlugBean?.baZiFenXi?.dec?.naYin.getListItemExt(column1)?.value ?: ""
            43 -> return yearPlugBean?.baZiFenXi?.dec?.naYin.getListItemExt(column1)?.color ?: ""
            44 -> return yearPlugBean?.baZiFenXi?.dec?.naYin.getListItemExt(column2)?.value ?: ""
            45 -> return yearPlugBean?.baZiFenXi?.dec?.naYin.getListItemExt(column2)?.color ?: ""
            46 -> return yearPlugBean?.baZiFenXi?.dec?.naYin.getListItemExt(column3)?.value ?: ""
            47 -> return yearPlugBean?.baZiFenXi?.dec?.naYin.getListItemExt(column3)?.color ?: ""
            48 -> return yearPlugBean?.baZiFenXi?.dec?.naYin.getListItemExt(column4)?.value ?: ""
            49 -> return yearPlugBean?.baZiFenXi?.dec?.naYin.getListItemExt(column4)?.color ?: ""
        }
        // Any index below 10 or above 49 falls through to an empty string, the same result as
        // missing data, so a caller cannot tell the two apart.
        return ""
    }

}
