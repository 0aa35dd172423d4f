/*
 * Binds one wealth-level list item into its data-bound layout. It fills a grid of rows from
 * colorBaZiPan.daYun and feeds two line graphs with five points each, one from caiFuRiQi and one
 * from poCaiRiQi. Each point is a level_id entry scaled by 25. The binding also receives this
 * binder as cHolder, which gives the layout access to getDataForPosition for chart cells and
 * clickPay for the optional payCallback.
 */
package oms.mmc.liba_bzpp.holder

import androidx.recyclerview.widget.GridLayoutManager
import binder.BaseBinder
import app.landaren.binding.MoneyLevelBinding
import oms.mmc.centerservice.widget.RLinearGraphView
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.CharacterChartAdapter
import oms.mmc.liba_bzpp.bean.MoneyPlugBean
import app.multitype.BaseViewHolder

/**
 * @function 财富等级的 Holder
 */
class MoneyLevelBinder(val payCallback: (() -> Unit)? = null) :
    BaseBinder<MoneyLevelBinder.MoneyLevelItem, MoneyLevelBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_binder_money_level
    }

    override fun onBindViewHolder(
            binding: MoneyLevelBinding?,
            item: MoneyLevelItem,
            holder: BaseViewHolder
    ) {

        // Copied onto the binding on every bind, so a reused view holder never keeps the pay state
        // of a previous item.
        binding?.isTypeNoPay = item.isTypeNoPay

        //上部 --- 大运表 ---------------------------------------------------
        val dList = mutableListOf<CharacterChartAdapter.DaYunRow>()
        // When any link up to daYun is null, dList stays empty and the grid below gets no rows.
        item.bean.renShenCaiFu?.colorBaZiPan?.daYun?.let {
            for ((index, data) in it.withIndex()) {
                // Each row takes the year plus the value and color of the first two tgdz entries.
                // A missing entry leaves that field null through the safe calls.
                val dRow = CharacterChartAdapter.DaYunRow(
                    data.year,
                    data.tgdz.getListItemExt(0)?.value,
                    data.tgdz.getListItemExt(1)?.value,
                    data.tgdz.getListItemExt(0)?.color,
                    data.tgdz.getListItemExt(1)?.color
                )

                dList.add(dRow)
            }
        }
        binding?.cHolder = this
        binding?.bean = item.bean
        // The span count equals the row count, so every row gets its own column on a single line;
        // with 8 rows the grid has 8 columns. The fallback of 1 is needed because
        // GridLayoutManager rejects a span count below 1.
        binding?.vRv?.layoutManager = GridLayoutManager(holder.context, if (dList.size > 0) dList.size else 1)
        binding?.dyAdapter = CharacterChartAdapter()
        binding?.dyList = dList



        //中部 --- 行运 -------------------------------------------------------
        val goodList = arrayListOf<RLinearGraphView.XItem>()
        // A level string is parsed as an Int, and a missing or non-numeric value counts as 0
        // before it is multiplied by 25. So "3" plots as 75 and "4" plots as 100. The five points
        // read level_id indices 0 to 4 in order.
        goodList.add(
            RLinearGraphView.XItem(
                R.string.lj_bzpp_dayun_2.getStringForResExt(),
                (item.bean.renShenCaiFu?.caiFuRiQi?.level_id.getListItemExt(0)?.toIntOrNull()
                    ?: 0) * 25
            )
        )
        goodList.add(
            RLinearGraphView.XItem(
                R.string.lj_bzpp_dayun_3.getStringForResExt(),
                (item.bean.renShenCaiFu?.caiFuRiQi?.level_id.getListItemExt(1)?.toIntOrNull()
                    ?: 0) * 25
            )
        )
        goodList.add(
            RLinearGraphView.XItem(
                R.string.lj_bzpp_dayun_4.getStringForResExt(),
                (item.bean.renShenCaiFu?.caiFuRiQi?.level_id.getListItemExt(2)?.toIntOrNull()
                    ?: 0) * 25
            )
        )
        goodList.add(
            RLinearGraphView.XItem(
                R.string.lj_bzpp_dayun_5.getStringForResExt(),
                (item.bean.renShenCaiFu?.caiFuRiQi?.level_id.getListItemExt(3)?.toIntOrNull()
                    ?: 0) * 25
            )
        )
        goodList.add(
            RLinearGraphView.XItem(
                R.string.lj_bzpp_dayun_6.getStringForResExt(),
                (item.bean.renShenCaiFu?.caiFuRiQi?.level_id.getListItemExt(4)?.toIntOrNull()
                    ?: 0) * 25
            )
        )

        // These five labels pair in order with the graph's levels, and the last one is left empty.
        val goodListDesc = arrayListOf<String>()
        goodListDesc.add(R.string.lj_bzpp_jijia.getStringForResExt())
        goodListDesc.add(R.string.lj_bzpp_jia.getStringForResExt())
        goodListDesc.add(R.string.lj_bzpp_yiban.getStringForResExt())
        goodListDesc.add(R.string.lj_bzpp_qianjia.getStringForResExt())
        goodListDesc.add("")

        binding?.vRLinearGraphViewGood?.configRes(
            null, null, null, null, null, 0, null, null
        )

        binding?.vRLinearGraphViewGood?.setData(
            RLinearGraphView.GraphData(
                goodList,
                goodListDesc
            )
        )



        //底部 --- 坏运 --------------------------------------------------------
        val badList = arrayListOf<RLinearGraphView.XItem>()
        // Built the same way as goodList, with the same five labels and the ×25 scaling, but it
        // reads poCaiRiQi instead of caiFuRiQi.
        badList.add(
            RLinearGraphView.XItem(
                R.string.lj_bzpp_dayun_2.getStringForResExt(),
                (item.bean.renShenCaiFu?.poCaiRiQi?.level_id.getListItemExt(0)?.toIntOrNull()
                    ?: 0) * 25
            )
        )
        badList.add(
            RLinearGraphView.XItem(
                R.string.lj_bzpp_dayun_3.getStringForResExt(),
                (item.bean.renShenCaiFu?.poCaiRiQi?.level_id.getListItemExt(1)?.toIntOrNull()
                    ?: 0) * 25
            )
        )
        badList.add(
            RLinearGraphView.XItem(
                R.string.lj_bzpp_dayun_4.getStringForResExt(),
                (item.bean.renShenCaiFu?.poCaiRiQi?.level_id.getListItemExt(2)?.toIntOrNull()
                    ?: 0) * 25
            )
        )
        badList.add(
            RLinearGraphView.XItem(
                R.string.lj_bzpp_dayun_5.getStringForResExt(),
                (item.bean.renShenCaiFu?.poCaiRiQi?.level_id.getListItemExt(3)?.toIntOrNull()
                    ?: 0) * 25
            )
        )
        badList.add(
            RLinearGraphView.XItem(
                R.string.lj_bzpp_dayun_6.getStringForResExt(),
                (item.bean.renShenCaiFu?.poCaiRiQi?.level_id.getListItemExt(4)?.toIntOrNull()
                    ?: 0) * 25
            )
        )

        // Built in the same order as goodListDesc: four labels with an empty fifth, swapped for
        // their poCaiRiQi counterparts.
        val badListDesc = arrayListOf<String>()
        badListDesc.add(R.string.lj_bzpp_weixian.getStringForResExt())
        badListDesc.add(R.string.lj_bzpp_rongyi.getStringForResExt())
        badListDesc.add(R.string.lj_bzpp_yiban.getStringForResExt())
        badListDesc.add(R.string.lj_bzpp_buyi.getStringForResExt())
        badListDesc.add("")

        binding?.vRLinearGraphViewBad?.configRes(
            null, null, null, null, null, 0, null, null
        )

        binding?.vRLinearGraphViewBad?.setData(
            RLinearGraphView.GraphData(
                badList,
                badListDesc
            )
        )
    }

    /**
     * Maps a flat cell position to one field of a pillar entry. Each 12-position range covers four
     * entries of three slots each. For example, position 14 gives (14-8)/3 = 2 and (14-8)%3 = 0,
     * which returns shiShen[2].value. Positions outside the three ranges, such as 0..7 or 32..39,
     * and any missing data all return "".
     */
    fun getDataForPosition(position: Int, bean: MoneyPlugBean?): String {
        // 每一柱依次占三个位置
        val str = when (position) {
            in 8..19 -> {
                val index = 8
                val data = bean?.renShenCaiFu?.colorBaZiPan?.shiShen.getListItemExt((position - index) / 3)
                // For shiShen the third slot is a flag: it returns "1" only when mark equals "1",
                // and "" otherwise.
                when ((position - index) % 3) {
                    0 -> data?.value ?: ""
                    1 -> data?.color ?: ""
                    else -> if (data?.mark == "1") "1" else ""
                }
            }
            in 20..31 -> {
                val index = 20
                val data = bean?.renShenCaiFu?.colorBaZiPan?.tianGan.getListItemExt((position - index) / 3)
                // For tianGan, and likewise diZhi below, the third slot returns the entry's tag
                // instead of a mark flag.
                when ((position - index) % 3) {
                    0 -> data?.value ?: ""
                    1 -> data?.color ?: ""
                    else -> data?.tag ?: ""
                }
            }
            in 40..51 -> {
                val index = 40
                val data = bean?.renShenCaiFu?.colorBaZiPan?.diZhi.getListItemExt((position - index) / 3)
                when ((position - index) % 3) {
                    0 -> data?.value ?: ""
                    1 -> data?.color ?: ""
                    else -> data?.tag ?: ""
                }
            }
            else -> ""
        }
        return str
    }

    /**
     * isTypeNoPay is a var, so the item can be changed after it is built; the new value reaches
     * the binding only on the next bind.
     */
    data class MoneyLevelItem(val bean: MoneyPlugBean, var isTypeNoPay: Boolean = false)

    /**
     * Does nothing when no payCallback was passed to the constructor.
     */
    fun clickPay() {
        payCallback?.invoke()
    }

}
