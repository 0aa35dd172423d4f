/*
 * Renders an evaluation result card with a content list, a score list, a lock view and a line
 * graph of scores. onCreateViewHolder builds the two nested ItemAdapters once per holder.
 * onBindViewHolder then hands each item's lists to those adapters through the data-binding
 * variables. It turns scoreList into graph points whose y labels run from 8 down to 0. Taps on the
 * lock view go to the optional onLockClick callback, which may be absent.
 */
package oms.mmc.liba_power.tool.adapter

import binder.BaseBinder
import app.databinding2.ToolBinderEvaluation1Binding
import util.DensityUtils
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.widget.RLinearGraphView.GraphData
import oms.mmc.centerservice.widget.RLinearGraphView.XItem
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.PsychologyResultScore
import oms.mmc.liba_power.tool.adapter.EvaluationContentBinder.EvaluationContentItem
import oms.mmc.liba_power.tool.adapter.EvaluationScoreBinder.EvaluationScoreItem

class ToolEvaluation1Binder(private val onLockClick: (() -> Unit)? = null) :
    BaseBinder<ToolEvaluation1Binder.EvaluationItem, ToolBinderEvaluation1Binding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_tool_binder_evaluation1
    }

    override fun onBindViewHolder(
        binding: ToolBinderEvaluation1Binding?,
        item: EvaluationItem,
        holder: BaseViewHolder
    ) {
        // With no binding there is nothing to fill, so the whole bind is skipped.
        if (binding == null) return
        binding.list = item.contentList
        binding.item = item
        binding.lockView.configData(item.lockStr)
        binding.lockView.doubleClickExt {
            onLockClick?.invoke()
        }
        binding.score2List = item.score2List
        // When scoreList is null the graph is not configured or given data in this bind.
        item.scoreList?.let { scoreList ->
            val xItems = arrayListOf<XItem>()
            scoreList.forEach {
                // Each score is scaled by 12.5, so a score of 8 gives 100 and a score of 4 gives
                // 50; a null or non-numeric score gives 0 while the raw string is still passed as
                // the third argument.
                xItems.add(
                    XItem(
                        it.text ?: "",
                        (12.5f * (it.score?.toIntOrNull() ?: 0)).toInt(),
                        it.score
                    )
                )///8个间隔
            }
            // The axis labels go top to bottom in steps of 2, which matches the 0 to 8 score range
            // that the 12.5 factor maps onto 0 to 100.
            val yValues = arrayListOf<String>()
            yValues.add("8")
            yValues.add("6")
            yValues.add("4")
            yValues.add("2")
            yValues.add("0")

            // Line, text and axis colours are fixed here, and both axes use 10dp text regardless
            // of the item.
            binding.vRLinearGraphView.configRes(
                ("#FF7885").parseColorExt(),
                ("#333333").parseColorExt(),
                ("#333333").parseColorExt(),
                xTextSize = DensityUtils.getDp(10f),
                yTextSize = DensityUtils.getDp(10f),
                axisColor = ("#333333").parseColorExt()
            )
            binding.vRLinearGraphView.setData(GraphData(xItems, yValues))
        }
    }

    /**
     * The adapters are created once per view holder and stored in the binding, so each bind only
     * has to swap the lists they show.
     */
    override fun onCreateViewHolder(binding: ToolBinderEvaluation1Binding) {
        super.onCreateViewHolder(binding)
        val adapter = ItemAdapter()
        adapter.register(EvaluationContentItem::class.java, EvaluationContentBinder())
        binding.rAdapter = adapter
        val scoreAdapter = ItemAdapter()
        scoreAdapter.register(EvaluationScoreItem::class.java, EvaluationScoreBinder())
        binding.scoreAdapter = scoreAdapter
    }


    /**
     * contentList feeds the content adapter, score2List feeds the score adapter, scoreList feeds
     * the graph and lockStr configures the lock view.
     */
    data class EvaluationItem(
        val title: String? = null,
        val contentList: List<EvaluationContentItem>?,
        val isPay: Boolean = false, val lockStr: String? = null,
        val scoreList: List<PsychologyResultScore>? = null,
        val score2List: List<EvaluationScoreItem>? = null,
        val imChatReportBean: IMChatReportBean? = null
    )
}
