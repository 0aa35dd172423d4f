/*
 * Fills one money-analysis card from an Item, which holds up to four optional beans, and writes
 * each bean's data into a MoneyAnalyseBinding2 layout. A section is skipped when its bean is null.
 * The only exception is the good/bad mark grids, which are always given adapters, lists and layout
 * managers. Values are read by index through getListItemExt, and a null or non-numeric entry falls
 * back to 0 or an empty string. Every bind builds new lists and new adapter instances, so nothing
 * is kept between binds.
 */
package oms.mmc.liba_bzpp.holder

import androidx.recyclerview.widget.GridLayoutManager
import app.landaren.binding.MoneyAnalyseBinding2
import binder.BaseBinder
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.widget.RLinearGraphView
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter2
import oms.mmc.liba_bzpp.adapter.SelectableTitleAdapter
import oms.mmc.liba_bzpp.bean.MoneyPlugGeJu
import oms.mmc.liba_bzpp.bean.MoneyPlugLiCaiFangShi
import oms.mmc.liba_bzpp.bean.MoneyPlugRenShenCaiFu
import oms.mmc.liba_bzpp.bean.MoneyPlugXianTianCaiFu

/**
 * Binder pairing the Item data class below with the rookie_binder_money_analyse layout.
 */
class MoneyAnalyseBinder2 : BaseBinder<MoneyAnalyseBinder2.Item, MoneyAnalyseBinding2>() {
    override fun getLayoutId(): Int  = R.layout.rookie_binder_money_analyse

    /**
     * Runs once per bind, so a recycled holder gets all of its sections rebuilt from the new item.
     */
    override fun onBindViewHolder(
        binding: MoneyAnalyseBinding2?,
        item: Item,
        holder: BaseViewHolder,
    ) {
        // The binding is nullable and every write goes through ?., so a null binding means nothing
        // is shown, although the local lists are still built.
        binding?.setBean(item)
        binding?.setMarkAdapter(BZNormaMarkCardAdapter())
        val xianTianBean = item.xianTianBean
        if (xianTianBean != null) {
            // Index 0 of scores drives the first progress bar and the good-score text, and index 1
            // drives the second. For example, scores ["80","x"] gives progress 80 and "80分", then
            // 0 and "0分".
            val intValue = xianTianBean.caiYunZhiShu?.scores.getListItemExt(0)?.toIntOrNull() ?: 0
            val intValue1 = xianTianBean.caiYunZhiShu?.scores.getListItemExt(1)?.toIntOrNull() ?: 0
            binding?.vProgressBar1?.progress = intValue
            binding?.vProgressBar2?.progress = intValue1
            binding?.goodScoreView?.text = "${intValue}分"
            binding?.badScoreView?.text = "${intValue1}分"
            // The label plus a full-width colon is passed both as the start of the full text and
            // as the second argument, along with a color. If the content entry is missing, the
            // text is just the label.
            binding?.vTvMoneyGood.setColorTextClickExt(
                "${(R.string.lj_bzpp_zhengcaiyun).getStringForResExt()}：${xianTianBean.caiYunZhiShu?.content.getListItemExt(0) ?: ""}",
                "${(R.string.lj_bzpp_zhengcaiyun).getStringForResExt()}：",
                R.color.lj_service_color_333333.getColorForResExt()
            )
            binding?.vTvMoneyBad.setColorTextClickExt(
                "${(R.string.lj_bzpp_piancaiyun).getStringForResExt()}：${xianTianBean.caiYunZhiShu?.content.getListItemExt(1) ?: ""}",
                "${(R.string.lj_bzpp_piancaiyun).getStringForResExt()}：",
                R.color.lj_service_color_333333.getColorForResExt()
            )
        }
        // These lists are declared outside the null check, so when rightPayBean is null both grids
        // still get an adapter and an empty list.
        val goodList = mutableListOf<BZNormaMarkCardAdapter2.MarkItem>()
        val badList = mutableListOf<BZNormaMarkCardAdapter2.MarkItem>()
        val rightPayBean = item.rightPayBean
        if (rightPayBean != null) {
            // Each dec entry becomes a MarkItem of its name and img, kept in source order. A null
            // shiHeFangShi or dec adds nothing.
            rightPayBean.shiHeFangShi?.dec?.forEach {
                goodList.add(
                    BZNormaMarkCardAdapter2.MarkItem(
                        it.name, it.img
                    )
                )
            }
            rightPayBean.buJianYiFangShi?.dec?.forEach {
                badList.add(
                    BZNormaMarkCardAdapter2.MarkItem(
                        it.name, it.img
                    )
                )
            }
        }
        binding?.setGoodAdapter(BZNormaMarkCardAdapter2())
        binding?.setGoodList(goodList)
        binding?.setBadAdapter(BZNormaMarkCardAdapter2())
        binding?.setBadList(badList)
        // The span count equals the item count, so all marks sit in one row. GridLayoutManager
        // rejects a span count below 1, which is why an empty list uses 1.
        binding?.vRvGood?.layoutManager = GridLayoutManager(holder.context,
            if (goodList.size > 0) goodList.size else 1
        )
        binding?.vRvBad?.layoutManager = GridLayoutManager(holder.context,
            if (badList.size > 0) badList.size else 1
        )
        val geJuBean = item.geJuBean
        if (geJuBean != null) {
            // Five level titles in fixed order. levelId 1 refers to the first title and 5 to the
            // last.
            val geJuList = mutableListOf<SelectableTitleAdapter.SelectableItem>()
            geJuList.add(SelectableTitleAdapter.SelectableItem((R.string.lj_bzpp_juejia).getStringForResExt()))
            geJuList.add(SelectableTitleAdapter.SelectableItem((R.string.lj_bzpp_shangjia).getStringForResExt()))
            geJuList.add(SelectableTitleAdapter.SelectableItem((R.string.lj_bzpp_lianghao).getStringForResExt()))
            geJuList.add(SelectableTitleAdapter.SelectableItem((R.string.lj_bzpp_yiban).getStringForResExt()))
            geJuList.add(SelectableTitleAdapter.SelectableItem((R.string.lj_bzpp_qianjia).getStringForResExt()))
            // A missing or unparsable levelId is treated as 1.
            val levelIdInt = geJuBean.levelId?.toIntOrNull() ?: 1
            // The pyramid index runs the other way from the title list. With five titles, levelId
            // 1 gives chooseLevel(5) and levelId 5 gives chooseLevel(1).
            binding?.pyramidView?.chooseLevel(geJuList.size + 1 - levelIdInt)
            binding?.setGeJuAdapter(SelectableTitleAdapter())
            // If getListItemExt returns null for this index, for example when levelId is 0 or 6,
            // no title is marked as selected.
            val selectableItem = geJuList.getListItemExt(levelIdInt - 1)
            selectableItem?.select = true
            // The list is set after the select flag has been changed, so the bound items already
            // carry the selection.
            binding?.setGeJuList(geJuList)
        }
        val renShenBean = item.renShenBean
        if (renShenBean != null) {
            // This goodList shadows the outer mark list inside this block. Each of the five points
            // takes level_id at indexes 0 to 4 times 25, so "3" gives 75, and a missing entry
            // gives 0.
            val goodList = arrayListOf<RLinearGraphView.XItem>()
            goodList.add(
                RLinearGraphView.XItem(
                    (R.string.lj_bzpp_dayun_2).getStringForResExt(),
                    (renShenBean.caiFuRiQi?.level_id.getListItemExt(0)?.toIntOrNull() ?: 0) * 25
                )
            )
            goodList.add(
                RLinearGraphView.XItem(
                    (R.string.lj_bzpp_dayun_3).getStringForResExt(),
                    (renShenBean.caiFuRiQi?.level_id.getListItemExt(1)?.toIntOrNull() ?: 0) * 25
                )
            )
            goodList.add(
                RLinearGraphView.XItem(
                    (R.string.lj_bzpp_dayun_4).getStringForResExt(),
                    (renShenBean.caiFuRiQi?.level_id.getListItemExt(2)?.toIntOrNull() ?: 0) * 25
                )
            )
            goodList.add(
                RLinearGraphView.XItem(
                    (R.string.lj_bzpp_dayun_5).getStringForResExt(),
                    (renShenBean.caiFuRiQi?.level_id.getListItemExt(3)?.toIntOrNull() ?: 0) * 25
                )
            )
            goodList.add(
                RLinearGraphView.XItem(
                    (R.string.lj_bzpp_dayun_6).getStringForResExt(),
                    (renShenBean.caiFuRiQi?.level_id.getListItemExt(4)?.toIntOrNull() ?: 0) * 25
                )
            )
            // Five y-axis labels for the first graph, the fifth of them empty.
            val y_list = arrayListOf<String>()
            y_list.add((R.string.lj_bzpp_jijia).getStringForResExt())
            y_list.add((R.string.lj_bzpp_jia).getStringForResExt())
            y_list.add((R.string.lj_bzpp_yiban).getStringForResExt())
            y_list.add((R.string.lj_bzpp_qianjia).getStringForResExt())
            y_list.add("")
            // Each graph is configured before its data is set, with 0 as the sixth argument and
            // null for the rest.
            binding?.vRLinearGraphViewGood?.configRes(null, null, null, null, null, 0, null, null)
            binding?.vRLinearGraphViewGood?.setData(RLinearGraphView.GraphData(goodList, y_list))

            // Built the same way as the first graph, but from poCaiRiQi.level_id. The same five x
            // labels are used, and each value is again the level times 25.
            val badList = arrayListOf<RLinearGraphView.XItem>()
            badList.add(
                RLinearGraphView.XItem(
                    (R.string.lj_bzpp_dayun_2).getStringForResExt(),
                    (renShenBean.poCaiRiQi?.level_id.getListItemExt(0)?.toIntOrNull() ?: 0) * 25
                )
            )
            badList.add(
                RLinearGraphView.XItem(
                    (R.string.lj_bzpp_dayun_3).getStringForResExt(),
                    (renShenBean.poCaiRiQi?.level_id.getListItemExt(1)?.toIntOrNull() ?: 0) * 25
                )
            )
            badList.add(
                RLinearGraphView.XItem(
                    (R.string.lj_bzpp_dayun_4).getStringForResExt(),
                    (renShenBean.poCaiRiQi?.level_id.getListItemExt(2)?.toIntOrNull() ?: 0) * 25
                )
            )
            badList.add(
                RLinearGraphView.XItem(
                    (R.string.lj_bzpp_dayun_5).getStringForResExt(),
                    (renShenBean.poCaiRiQi?.level_id.getListItemExt(3)?.toIntOrNull() ?: 0) * 25
                )
            )
            badList.add(
                RLinearGraphView.XItem(
                    (R.string.lj_bzpp_dayun_6).getStringForResExt(),
                    (renShenBean.poCaiRiQi?.level_id.getListItemExt(4)?.toIntOrNull() ?: 0) * 25
                )
            )
            // The second graph's own five y labels, again ending with an empty entry.
            val y2_List = arrayListOf<String>()
            y2_List.add((R.string.lj_bzpp_weixian).getStringForResExt())
            y2_List.add((R.string.lj_bzpp_rongyi).getStringForResExt())
            y2_List.add((R.string.lj_bzpp_yiban).getStringForResExt())
            y2_List.add((R.string.lj_bzpp_buyi).getStringForResExt())
            y2_List.add("")
            binding?.vRLinearGraphViewBad?.configRes(null, null, null, null, null, 0, null, null)
            binding?.vRLinearGraphViewBad?.setData(RLinearGraphView.GraphData(badList, y2_List))
        }
    }

    /**
     * Data for one card. title, cardTitle and markList are not read in onBindViewHolder; they
     * reach the layout through setBean. The four beans default to null, so a card can leave out
     * any of those sections.
     */
    data class Item(
        val title: String?,
        val cardTitle: String?,
        val markList: List<BZNormaMarkCardAdapter.Item>?,
        val xianTianBean: MoneyPlugXianTianCaiFu? = null,
        val rightPayBean: MoneyPlugLiCaiFangShi? = null,
        val geJuBean: MoneyPlugGeJu? = null,
        val renShenBean: MoneyPlugRenShenCaiFu? = null,
    )
}
