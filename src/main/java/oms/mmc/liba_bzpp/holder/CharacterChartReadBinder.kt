/*
 * Binds one character-chart item into its data-bound layout and supplies per-slot text for the
 * same chart data. onBindViewHolder sets the lock flag and bean, then turns nested lists from the
 * bean into adapter lists: four hidden-stem columns, four sub-god columns, a list of decorated
 * explanation entries, and one arc per five-element count. getDataForPosition is separate and
 * stateless: it maps a numeric slot to one field of a CharacterBean and falls back to an empty
 * string. Apart from the callback it is built with, the binder keeps no state between calls.
 */
package oms.mmc.liba_bzpp.holder

import android.view.View
import binder.BaseBinder
import app.landaren.binding.CharacterChartBinding
import oms.mmc.centerservice.widget.RArcView
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.DecoratedItemAdapter
import oms.mmc.liba_bzpp.adapter.TextAdapter
import oms.mmc.liba_bzpp.bean.CharacterBean
import oms.mmc.liba_bzpp.bean.CharacterItem
import app.multitype.BaseViewHolder

/**
 * Keeps the unlock callback as a public property; nothing in this class invokes it.
 */
class CharacterChartReadBinder(val onUnLockClick: (View) -> Unit) :
    BaseBinder<CharacterItem, CharacterChartBinding>() {
    override fun getLayoutId() = R.layout.lj_bzpp_binder_character_chart_read
    override fun onBindViewHolder(binding: CharacterChartBinding?, item: CharacterItem, holder: BaseViewHolder) {
        // Hands this binder instance to the binding, along with the lock flag and the bean.
        binding?.setCHolder(this)
        binding?.setIsLock(item.isLock)
        binding?.setBean(item.bean)

        // Fresh adapters are created on every bind, so a recycled holder carries no adapter state
        // over from a previous item.
        binding?.setWxAdapter1(TextAdapter())
        binding?.setWxAdapter2(TextAdapter())
        binding?.setWxAdapter3(TextAdapter())
        binding?.setWxAdapter4(TextAdapter())


        // Columns 1 to 4 read indices 0 to 3 of zangGan, each of which is itself iterated. Every
        // inner entry becomes a TextColorItem of its wuxing text and color. If the entry is absent
        // or null, the column's list stays empty rather than null.
        binding?.setWxList1(arrayListOf<TextAdapter.TextColorItem>().apply {
            item.bean.colorBaZiPan?.zangGan.getListItemExt(0)?.forEach {
                add(TextAdapter.TextColorItem(it.wuxing, it.color))
            }
        })
        binding?.setWxList2(arrayListOf<TextAdapter.TextColorItem>().apply {
            item.bean.colorBaZiPan?.zangGan.getListItemExt(1)?.forEach {
                add(TextAdapter.TextColorItem(it.wuxing, it.color))
            }
        })
        binding?.setWxList3(arrayListOf<TextAdapter.TextColorItem>().apply {
            item.bean.colorBaZiPan?.zangGan.getListItemExt(2)?.forEach {
                add(TextAdapter.TextColorItem(it.wuxing, it.color))
            }
        })
        binding?.setWxList4(arrayListOf<TextAdapter.TextColorItem>().apply {
            item.bean.colorBaZiPan?.zangGan.getListItemExt(3)?.forEach {
                add(TextAdapter.TextColorItem(it.wuxing, it.color))
            }
        })

        // These four text columns use direct property assignment instead of setters, but follow
        // the same pattern as the wx columns.
        binding?.textAdapter1 = TextAdapter()
        binding?.textAdapter2 = TextAdapter()
        binding?.textAdapter3 = TextAdapter()
        binding?.textAdapter4 = TextAdapter()
        binding?.textList1 = arrayListOf<TextAdapter.TextColorItem>().apply {
            // The zhiShen columns take each entry's value field, where the zangGan columns above
            // used wuxing.
            item.bean.colorBaZiPan?.zhiShen.getListItemExt(0)?.forEach {
                add(TextAdapter.TextColorItem(it.value, it.color))
            }
        }
        binding?.textList2 = arrayListOf<TextAdapter.TextColorItem>().apply {
            item.bean.colorBaZiPan?.zhiShen.getListItemExt(1)?.forEach {
                add(TextAdapter.TextColorItem(it.value, it.color))
            }
        }
        binding?.textList3 = arrayListOf<TextAdapter.TextColorItem>().apply {
            item.bean.colorBaZiPan?.zhiShen.getListItemExt(2)?.forEach {
                add(TextAdapter.TextColorItem(it.value, it.color))
            }
        }
        binding?.textList4 = arrayListOf<TextAdapter.TextColorItem>().apply {
            item.bean.colorBaZiPan?.zhiShen.getListItemExt(3)?.forEach {
                add(TextAdapter.TextColorItem(it.value, it.color))
            }
        }

        binding?.setXysAdapter(DecoratedItemAdapter())
        // Each content entry becomes one DecoratedItem: its title, its content lines joined by
        // newlines, and at most two link pairs taken from indices 0 and 1 of urlDesc and url. A
        // null entry is still added, built from null-safe reads.
        val xysList = arrayListOf<DecoratedItemAdapter.DecoratedItem>().apply {
            item.bean.mingPanJieDu?.buQuanFangAn?.content?.forEach {
                add(
                    DecoratedItemAdapter.DecoratedItem(
                        it?.title,
                        it?.content.listJointToStringExt("\n"),
                        it?.urlDesc.getListItemExt(0),
                        it?.url.getListItemExt(0),
                        it?.urlDesc.getListItemExt(1),
                        it?.url.getListItemExt(1)
                    )
                )
            }
        }
        binding?.setXysList(xysList)
        // The arc view is reached through the binding and fed directly, with one arc per
        // wuXingCount entry in list order.
        binding?.vRArcView?.setData(arrayListOf<RArcView.ArcItem>().apply {
            item.bean.colorBaZiPan?.wuXingCount?.forEach {
                // The count is scaled by 100, so 0.25 becomes 25.0, and a missing count draws as
                // 0.0.
                add(RArcView.ArcItem((it.count ?: 0.0) * 100, it.color))
            }
        })
    }

    /**
     * Returns the text bound to the given slot index of the chart layout.
     */
    fun getDataForPosition(position: Int, bean: CharacterBean?): String {
        //命盘解读
        when (position) {
            // Slots 0 and 1 read the first and second dec strings of the xiYongShen term
            // definitions. Slots 2 and 3 read the same two indices from the ganZhi shiYi.
            0 -> {
                return bean?.mingPanJieDu?.xiYongShenPart?.mingCiShiYi?.dec.getListItemExt(0) ?: ""
            }
            1 -> {
                return bean?.mingPanJieDu?.xiYongShenPart?.mingCiShiYi?.dec.getListItemExt(1) ?: ""
            }
            2 -> {
                return bean?.mingPanJieDu?.ganZhiGuanXi?.shiYi?.dec.getListItemExt(0) ?: ""
            }
            3 -> {
                return bean?.mingPanJieDu?.ganZhiGuanXi?.shiYi?.dec.getListItemExt(1) ?: ""
            }
            //八字命盘
            4 -> {
                // Slots 4 to 7 give the wuxing field of shiShen columns 0 to 3.
                return bean?.colorBaZiPan?.shiShen.getListItemExt(0)?.wuxing ?: ""//五行 字段
            }
            5 -> {
                return bean?.colorBaZiPan?.shiShen.getListItemExt(1)?.wuxing ?: ""
            }
            6 -> {
                return bean?.colorBaZiPan?.shiShen.getListItemExt(2)?.wuxing ?: ""
            }
            7 -> {
                return bean?.colorBaZiPan?.shiShen.getListItemExt(3)?.wuxing ?: ""
            }
            // Slots 8 to 19 are triples of value, color and mark for column (position − 8) / 3,
            // with the field chosen by (position − 8) % 3. For example, slot 13 gives 5 / 3 = 1
            // and 5 % 3 = 2, which is the mark of column 1.
            8 -> {
                return bean?.colorBaZiPan?.shiShen.getListItemExt(0)?.value ?: ""
            }
            9 -> {
                return bean?.colorBaZiPan?.shiShen.getListItemExt(0)?.color ?: ""
            }
            10 -> {
                // A mark slot yields "1" only when the mark is exactly "1". Any other value,
                // including null, yields "".
                return (if (bean?.colorBaZiPan?.shiShen.getListItemExt(0)?.mark == "1") "1" else "")
            }
            11 -> {
                return bean?.colorBaZiPan?.shiShen.getListItemExt(1)?.value ?: ""
            }
            12 -> {
                return bean?.colorBaZiPan?.shiShen.getListItemExt(1)?.color ?: ""
            }
            13 -> {
                return (if (bean?.colorBaZiPan?.shiShen.getListItemExt(1)?.mark == "1") "1" else "")
            }
            14 -> {
                return bean?.colorBaZiPan?.shiShen.getListItemExt(2)?.value ?: ""
            }
            15 -> {
                return bean?.colorBaZiPan?.shiShen.getListItemExt(2)?.color ?: ""
            }
            16 -> {
                return (if (bean?.colorBaZiPan?.shiShen.getListItemExt(2)?.mark == "1") "1" else "")
            }
            17 -> {
                return bean?.colorBaZiPan?.shiShen.getListItemExt(3)?.value ?: ""
            }
            18 -> {
                return bean?.colorBaZiPan?.shiShen.getListItemExt(3)?.color ?: ""
            }
            19 -> {
                return (if (bean?.colorBaZiPan?.shiShen.getListItemExt(3)?.mark == "1") "1" else "")
            }
            // Slots 20 to 31 repeat the triple layout for tianGan with tag in place of mark. Slot
            // 25 gives (25 − 20) = 5, which is the tag of column 1.
            20 -> {
                return bean?.colorBaZiPan?.tianGan.getListItemExt(0)?.value ?: ""
            }
            21 -> {
                return bean?.colorBaZiPan?.tianGan.getListItemExt(0)?.color ?: ""
            }
            22 -> {
                return bean?.colorBaZiPan?.tianGan.getListItemExt(0)?.tag ?: ""
            }
            23 -> {
                return bean?.colorBaZiPan?.tianGan.getListItemExt(1)?.value ?: ""
            }
            24 -> {
                return bean?.colorBaZiPan?.tianGan.getListItemExt(1)?.color ?: ""
            }
            25 -> {
                return bean?.colorBaZiPan?.tianGan.getListItemExt(1)?.tag ?: ""
            }
            26 -> {
                return bean?.colorBaZiPan?.tianGan.getListItemExt(2)?.value ?: ""
            }
            27 -> {
                return bean?.colorBaZiPan?.tianGan.getListItemExt(2)?.color ?: ""
            }
            28 -> {
                return bean?.colorBaZiPan?.tianGan.getListItemExt(2)?.tag ?: ""
            }
            29 -> {
                return bean?.colorBaZiPan?.tianGan.getListItemExt(3)?.value ?: ""
            }
            30 -> {
                return bean?.colorBaZiPan?.tianGan.getListItemExt(3)?.color ?: ""
            }
            31 -> {
                return bean?.colorBaZiPan?.tianGan.getListItemExt(3)?.tag ?: ""
            }
            // Slots 40 to 51 use the same triple layout for diZhi, offset from 40. Slot 47 gives 7
            // / 3 = 2 and 7 % 3 = 1, which is the color of column 2.
            40 -> {
                return bean?.colorBaZiPan?.diZhi.getListItemExt(0)?.value ?: ""
            }
            41 -> {
                return bean?.colorBaZiPan?.diZhi.getListItemExt(0)?.color ?: ""
            }
            42 -> {
                return bean?.colorBaZiPan?.diZhi.getListItemExt(0)?.tag ?: ""
            }
            43 -> {
                return bean?.colorBaZiPan?.diZhi.getListItemExt(1)?.value ?: ""
            }
            44 -> {
                return bean?.colorBaZiPan?.diZhi.getListItemExt(1)?.color ?: ""
            }
            45 -> {
                return bean?.colorBaZiPan?.diZhi.getListItemExt(1)?.tag ?: ""
            }
            46 -> {
                return bean?.colorBaZiPan?.diZhi.getListItemExt(2)?.value ?: ""
            }
            47 -> {
                return bean?.colorBaZiPan?.diZhi.getListItemExt(2)?.color ?: ""
            }
            48 -> {
                return bean?.colorBaZiPan?.diZhi.getListItemExt(2)?.tag ?: ""
            }
            49 -> {
                return bean?.colorBaZiPan?.diZhi.getListItemExt(3)?.value ?: ""
            }
            50 -> {
                return bean?.colorBaZiPan?.diZhi.getListItemExt(3)?.color ?: ""
            }
            51 -> {
                return bean?.colorBaZiPan?.diZhi.getListItemExt(3)?.tag ?: ""
            }
            55 -> {
                // Slots 55 to 59 cover five wuXingCount entries, one more than the four chart
                // columns. Each is value and percent around a full-width colon, so a value of A
                // with a percent of 25% gives "A：25%". This branch has no empty-string fallback.
                return bean?.colorBaZiPan?.wuXingCount.getListItemExt(0)?.value + "：" +
                        bean?.colorBaZiPan?.wuXingCount.getListItemExt(0)?.percent
            }
            56 -> {
                return bean?.colorBaZiPan?.wuXingCount.getListItemExt(1)?.value + "：" +
                        bean?.colorBaZiPan?.wuXingCount.getListItemExt(1)?.percent
            }
            57 -> {
                return bean?.colorBaZiPan?.wuXingCount.getListItemExt(2)?.value + "：" +
                        bean?.colorBaZiPan?.wuXingCount.getListItemExt(2)?.percent
            }
            58 -> {
                return bean?.colorBaZiPan?.wuXingCount.getListItemExt(3)?.value + "：" +
                        bean?.colorBaZiPan?.wuXingCount.getListItemExt(3)?.percent
            }
            59 -> {
                return bean?.colorBaZiPan?.wuXingCount.getListItemExt(4)?.value + "：" +
                        bean?.colorBaZiPan?.wuXingCount.getListItemExt(4)?.percent
            }
            60 -> {
                // Tiangan relations, a newline, dizhi relations, a blank line, then every desc
                // entry separated by blank lines, all in one string.
                val ganZhiYiYi = (bean?.mingPanJieDu?.ganZhiGuanXi?.tianGanGuanXi + "\n" +
                        bean?.mingPanJieDu?.ganZhiGuanXi?.diZhiGuanXi + "\n\n" +
                        bean?.mingPanJieDu?.ganZhiGuanXi?.desc.listJointToStringExt("\n\n"))
                return ganZhiYiYi
            }
            // Slots 65 to 69 return the img field of the same five wuXingCount entries used by
            // slots 55 to 59.
            65 -> {
                return bean?.colorBaZiPan?.wuXingCount.getListItemExt(0)?.img ?: ""
            }
            66 -> {
                return bean?.colorBaZiPan?.wuXingCount.getListItemExt(1)?.img ?: ""
            }
            67 -> {
                return bean?.colorBaZiPan?.wuXingCount.getListItemExt(2)?.img ?: ""
            }
            68 -> {
                return bean?.colorBaZiPan?.wuXingCount.getListItemExt(3)?.img ?: ""
            }
            69 -> {
                return bean?.colorBaZiPan?.wuXingCount.getListItemExt(4)?.img ?: ""
            }
        }
        // Every slot without a branch, such as 32 to 39, 52 to 54 or 61 to 64, falls through to an
        // empty string.
        return ""
    }
}
