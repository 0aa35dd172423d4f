/*
 * Binds one character-chart list item by turning its CharacterItem into data-binding variables for
 * the layout. onBindViewHolder does three things. It flattens colorBaZiPan.daYun into DaYunRow
 * cells for a grid, highlights the "*"-prefixed lines of the mingCiShiYi text, and splits zangGan
 * into four colored text lists, one per TextAdapter. The binder also sets itself as the cHolder
 * variable, so binding expressions can call getDataForPosition. getDataForPosition maps fixed
 * integer positions to single string fields of the bean and falls back to "".
 */
package oms.mmc.liba_bzpp.holder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import binder.BaseBinder
import app.landaren.binding.BinderCharacterChartBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorMultiTextClickExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.CharacterChartAdapter
import oms.mmc.liba_bzpp.adapter.CharacterChartAdapter.DaYunRow
import oms.mmc.liba_bzpp.adapter.TextAdapter
import oms.mmc.liba_bzpp.adapter.TextAdapter.TextColorItem
import oms.mmc.liba_bzpp.bean.CharacterBean
import oms.mmc.liba_bzpp.bean.CharacterDecHasColor
import oms.mmc.liba_bzpp.bean.CharacterItem

/**
 * onUnLockClick is only stored here; isLock, copied from the item on each bind, is what the layout
 * receives about the locked state.
 */
class CharacterChartBinder(val onUnLockClick: (View) -> Unit) : BaseBinder<CharacterItem, BinderCharacterChartBinding>() {
    /**
     * Must name the layout whose generated binding class is BinderCharacterChartBinding, since
     * every variable set below belongs to it.
     */
    override fun getLayoutId(): Int = R.layout.lj_bzpp_binder_character_chart

    override fun onBindViewHolder(
            binding: BinderCharacterChartBinding?, item: CharacterItem,
            holder: BaseViewHolder
    ) {

        //大运
        val dyList = mutableListOf<DaYunRow>()
        // A null colorBaZiPan or daYun leaves dyList empty, and the grid then falls back to one
        // column.
        item.bean.colorBaZiPan?.let { colorBaZiPan ->
            colorBaZiPan.daYun?.let {
                // Builds one DaYunRow per daYun entry, in order, even when parts of tgdz are
                // missing.
                it.forEachIndexed { index, bean ->
                    val dyYear = bean.year
                    // Index 1 of tgdz fills the Z value and color, and index 0 fills the G value
                    // and color. A null lookup leaves that value or color null in the row rather
                    // than skipping it.
                    val dyZ = bean.tgdz.getListItemExt(1)?.value
                    val dyG = bean.tgdz.getListItemExt(0)?.value
                    val dyZColor = bean.tgdz.getListItemExt(1)?.color
                    val dyGColor = bean.tgdz.getListItemExt(0)?.color
                    // DaYunRow takes year, G, Z, G color, Z color in that order, which differs
                    // from the Z-then-G order of the lookups above.
                    val date = DaYunRow(dyYear, dyG, dyZ, dyGColor, dyZColor)
                    dyList.add(date)
                }
            }
        }

        // Keywords are whole lines, not substrings. For dec = ["*A", "B", "*C"], the displayed
        // text is "*A\n\nB\n\n*C" and keyWords is ["*A", "*C"], so those two lines get the 999999
        // color at size 12.
        val keyWords = mutableListOf<String>()
        //以*开头的关键词
        item.bean.xianTianMingPan?.mingCiShiYi?.dec?.let {
            // Lines keep their leading "*" both in keyWords and in the joined text, so the match
            // is on identical strings.
            it.forEachIndexed { index, s ->
                if (s.startsWith("*")) {
                    keyWords.add(s)
                }
            }
        }
        // Runs before the apply block and is called on a nullable receiver. A null dec is handed
        // to listJointToStringExt as null.
        binding?.vTvMultiWord.setColorMultiTextClickExt(
                item.bean.xianTianMingPan?.mingCiShiYi?.dec.listJointToStringExt("\n\n")
                , keyWords,
                getColorForResExt(R.color.lj_service_color_999999),
                12f)

        // When binding is null, none of the variables below are set and the view keeps its
        // previous values.
        binding?.apply {
            bean = item.bean
            // Exposes this binder to the layout so it can call getDataForPosition with the bean
            // set just above.
            cHolder = this@CharacterChartBinder
            isLock = item.isLock
            // Column count equals the number of daYun rows, so 8 rows lay out as 8 columns in a
            // single line. When the list is empty, the count is forced to 1, because
            // GridLayoutManager rejects a span count below 1.
            vRv.let {
                //按大运数量设置列数
                it.layoutManager = GridLayoutManager(holder.context, if (dyList.size > 0) dyList.size else 1)
            }
            // New adapters are created on every bind, so no adapter state carries over between
            // items.
            adapter = CharacterChartAdapter()
            this.dyList = dyList
            textAdapter1 = TextAdapter()
            textAdapter2 = TextAdapter()
            textAdapter3 = TextAdapter()
            textAdapter4 = TextAdapter()

            // zangGan is read as a list of lists. Its entries 0 to 3 feed textList1 to textList4
            // in turn, and each value/color pair is copied into a TextColorItem. A missing entry
            // leaves that list empty.
            val textList1 = mutableListOf<TextColorItem>()
            item.bean.colorBaZiPan?.zangGan.getListItemExt(0)?.forEach { textItem ->
                textList1.add(TextColorItem(textItem.value, textItem.color))
            }
            this.textList1 = textList1

            val textList2 = mutableListOf<TextColorItem>()
            item.bean.colorBaZiPan?.zangGan.getListItemExt(1)?.forEach { textItem ->
                textList2.add(TextColorItem(textItem.value, textItem.color))
            }
            this.textList2 = textList2

            val textList3 = mutableListOf<TextColorItem>()
            item.bean.colorBaZiPan?.zangGan.getListItemExt(2)?.forEach { textItem ->
                textList3.add(TextColorItem(textItem.value, textItem.color))
            }
            this.textList3 = textList3

            val textList4 = mutableListOf<TextColorItem>()
            item.bean.colorBaZiPan?.zangGan.getListItemExt(3)?.forEach { textItem ->
                textList4.add(TextColorItem(textItem.value, textItem.color))
            }
            // All four lists are always assigned, possibly empty, so a recycled view never keeps
            // another item's text.
            this.textList4=textList4

        }

    }


    /**
     * 根据位置返回命盘中对应的文字、颜色、标记或标签，没有数据时返回空字符串
     */
    fun getDataForPosition(position: Int, bean: CharacterBean?): String {

        // 默认空
        var defaultItem = ""
        // Positions come in fixed blocks. 0–1 read qiDaYun dec lines; 8–19 read shiShen; 20–31
        // read tianGan; 40–51 read diZhi. Any other position, a null bean or a missing entry
        // returns "".
        when (position) {
            0 -> {
                val dec = bean?.xianTianMingPan?.qiDaYun?.mingCiShiYi?.dec.getListItemExt(0)
                defaultItem=dec?:defaultItem
            }
            1 -> {
                val dec = bean?.xianTianMingPan?.qiDaYun?.mingCiShiYi?.dec.getListItemExt(1)
                defaultItem=dec?:defaultItem
            }
            // For 20–31, the list index is (position-20)/3 and the field is (position-20)%3: 0 is
            // value, 1 is color, 2 is tag. For example, 27 gives index 2, field 1, the color of
            // tianGan[2].
            20 -> {
                val dec = bean?.colorBaZiPan?.tianGan.getListItemExt<CharacterDecHasColor>(0)
                defaultItem=dec?.value?:defaultItem
            }
            21 -> {
                val dec = bean?.colorBaZiPan?.tianGan.getListItemExt<CharacterDecHasColor>(0)
                defaultItem=dec?.color?:defaultItem
            }
            22 -> {
                val dec = bean?.colorBaZiPan?.tianGan.getListItemExt<CharacterDecHasColor>(0)
                defaultItem=dec?.tag?:defaultItem
            }
            23 -> {
                val dec = bean?.colorBaZiPan?.tianGan.getListItemExt<CharacterDecHasColor>(1)
                defaultItem=dec?.value?:defaultItem
            }
            24 -> {
                val dec = bean?.colorBaZiPan?.tianGan.getListItemExt<CharacterDecHasColor>(1)
                defaultItem=dec?.color?:defaultItem
            }
            25 -> {
                val dec = bean?.colorBaZiPan?.tianGan.getListItemExt<CharacterDecHasColor>(1)
                defaultItem=dec?.tag?:defaultItem
            }
            26 -> {
                val dec = bean?.colorBaZiPan?.tianGan.getListItemExt<CharacterDecHasColor>(2)
                defaultItem=dec?.value?:defaultItem
            }
            27 -> {
                val dec = bean?.colorBaZiPan?.tianGan.getListItemExt<CharacterDecHasColor>(2)
                defaultItem=dec?.color?:defaultItem
            }
            28 -> {
                val dec = bean?.colorBaZiPan?.tianGan.getListItemExt<CharacterDecHasColor>(2)
                defaultItem=dec?.tag?:defaultItem
            }
            29 -> {
                val dec = bean?.colorBaZiPan?.tianGan.getListItemExt<CharacterDecHasColor>(3)
                defaultItem=dec?.value?:defaultItem
            }
            30 -> {
                val dec = bean?.colorBaZiPan?.tianGan.getListItemExt<CharacterDecHasColor>(3)
                defaultItem=dec?.color?:defaultItem
            }
            31 -> {
                val dec = bean?.colorBaZiPan?.tianGan.getListItemExt<CharacterDecHasColor>(3)
                defaultItem=dec?.tag?:defaultItem
            }
            // For 8–19, the index is (position-8)/3 with the same three-step field order, except
            // that the third field is the mark flag. For example, 13 gives index 1, field 2, the
            // mark of shiShen[1].
            8 -> {
                val dec = bean?.colorBaZiPan?.shiShen.getListItemExt<CharacterDecHasColor>(0)
                defaultItem=dec?.value?:defaultItem
            }
            9 -> {
                val dec = bean?.colorBaZiPan?.shiShen.getListItemExt<CharacterDecHasColor>(0)
                defaultItem=dec?.color?:defaultItem
            }
            10 -> {
                val dec = bean?.colorBaZiPan?.shiShen.getListItemExt<CharacterDecHasColor>(0)
                // The mark gives only "1" or "". Any mark other than "1", including null, returns
                // the empty default, so callers can test for "1" alone.
                val isMock=dec?.mark=="1"
                defaultItem=if (isMock)"1" else defaultItem
            }
            11 -> {
                val dec = bean?.colorBaZiPan?.shiShen.getListItemExt<CharacterDecHasColor>(1)
                defaultItem=dec?.value?:defaultItem
            }
            12 -> {
                val dec = bean?.colorBaZiPan?.shiShen.getListItemExt<CharacterDecHasColor>(1)
                defaultItem=dec?.color?:defaultItem
            }
            13 -> {
                val dec = bean?.colorBaZiPan?.shiShen.getListItemExt<CharacterDecHasColor>(1)
                val isMock=dec?.mark=="1"
                defaultItem=if (isMock)"1" else defaultItem
            }
            14 -> {
                val dec = bean?.colorBaZiPan?.shiShen.getListItemExt<CharacterDecHasColor>(2)
                defaultItem=dec?.value?:defaultItem
            }
            15 -> {
                val dec = bean?.colorBaZiPan?.shiShen.getListItemExt<CharacterDecHasColor>(2)
                defaultItem=dec?.color?:defaultItem
            }
            16 -> {
                val dec = bean?.colorBaZiPan?.shiShen.getListItemExt<CharacterDecHasColor>(2)
                val isMock=dec?.mark=="1"
                defaultItem=if (isMock)"1" else defaultItem
            }
            17 -> {
                val dec = bean?.colorBaZiPan?.shiShen.getListItemExt<CharacterDecHasColor>(3)
                defaultItem=dec?.value?:defaultItem
            }
            18-> {
                val dec = bean?.colorBaZiPan?.shiShen.getListItemExt<CharacterDecHasColor>(3)
                defaultItem=dec?.color?:defaultItem
            }
            19 -> {
                val dec = bean?.colorBaZiPan?.shiShen.getListItemExt<CharacterDecHasColor>(3)
                val isMock=dec?.mark=="1"
                defaultItem=if (isMock)"1" else defaultItem
            }
            // For 40–51, the index is (position-40)/3 with value, color, tag order. For example,
            // 46 gives diZhi[2].value.
            40 -> {
                val dec = bean?.colorBaZiPan?.diZhi.getListItemExt<CharacterDecHasColor>(0)
                defaultItem=dec?.value?:defaultItem
            }
            41 -> {
                val dec = bean?.colorBaZiPan?.diZhi.getListItemExt<CharacterDecHasColor>(0)
                defaultItem=dec?.color?:defaultItem
            }
            42 -> {
                val dec = bean?.colorBaZiPan?.diZhi.getListItemExt<CharacterDecHasColor>(0)
                defaultItem=dec?.tag?:defaultItem
            }
            43 -> {
                val dec = bean?.colorBaZiPan?.diZhi.getListItemExt<CharacterDecHasColor>(1)
                defaultItem=dec?.value?:defaultItem
            }
            44 -> {
                val dec = bean?.colorBaZiPan?.diZhi.getListItemExt<CharacterDecHasColor>(1)
                defaultItem=dec?.color?:defaultItem
            }
            45 -> {
                val dec = bean?.colorBaZiPan?.diZhi.getListItemExt<CharacterDecHasColor>(1)
                defaultItem=dec?.tag?:defaultItem
            }
            46 -> {
                val dec = bean?.colorBaZiPan?.diZhi.getListItemExt<CharacterDecHasColor>(2)
                defaultItem=dec?.value?:defaultItem
            }
            47 -> {
                val dec = bean?.colorBaZiPan?.diZhi.getListItemExt<CharacterDecHasColor>(2)
                defaultItem=dec?.color?:defaultItem
            }
            48 -> {
                val dec = bean?.colorBaZiPan?.diZhi.getListItemExt<CharacterDecHasColor>(2)
                defaultItem=dec?.tag?:defaultItem
            }
            49 -> {
                val dec = bean?.colorBaZiPan?.diZhi.getListItemExt<CharacterDecHasColor>(3)
                defaultItem=dec?.value?:defaultItem
            }
            50 -> {
                val dec = bean?.colorBaZiPan?.diZhi.getListItemExt<CharacterDecHasColor>(3)
                defaultItem=dec?.color?:defaultItem
            }
            51 -> {
                val dec = bean?.colorBaZiPan?.diZhi.getListItemExt<CharacterDecHasColor>(3)
                defaultItem=dec?.tag?:defaultItem
            }
        }
        // A found field that is itself null also returns "" through the elvis fallbacks, so the
        // result is never null.
        return defaultItem

    }
}
