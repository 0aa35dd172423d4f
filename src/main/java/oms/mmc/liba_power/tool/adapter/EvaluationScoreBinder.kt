/*
 * Binds a titled score to the phanv progress view on a white background, picking the bar color
 * from a nine-entry palette that repeats with the row's adapter position, so consecutive rows get
 * different colors.
 */
package oms.mmc.liba_power.tool.adapter

import app.databinding2.EvaluationScoreBinding
import app.multitype.BaseViewHolder
import oms.mmc.liba_power.R
import binder.BaseBinder

class EvaluationScoreBinder :
    BaseBinder<EvaluationScoreBinder.EvaluationScoreItem, EvaluationScoreBinding>() {
    data class EvaluationScoreItem(
        val title: String? = null,
        val score: String? = null
    )

    override fun getLayoutId(): Int = R.layout.lj_tool_binder_evaluation_score

    override fun onBindViewHolder(
        binding: EvaluationScoreBinding?,
        item: EvaluationScoreItem,
        holder: BaseViewHolder
    ) {
        binding ?: return

        binding.item = item

        binding.phanv.setProgressBgColor("#FFFFFF")
        // The position modulo 9 picks the entry, so position 10 gives 1, the second color. A
        // negative position, such as RecyclerView's NO_POSITION of -1, gives -1 and lands on the
        // else branch.
        val color = when (holder.bindingAdapterPosition % 9) {
            0 -> "#FF7575"
            1 -> "#FFB062"
            2 -> "#FFCA3C"
            3 -> "#39AB49"
            4 -> "#69CCF1"
            5 -> "#4468E0"
            6 -> "#D482FF"
            7 -> "#6867A0"
            8 -> "#7AE6E0"
            else -> "#FF7575"
        }
        binding.phanv.setProgressColor(color)
        // A null or non-numeric score string becomes 0, so the bar is shown empty.
        binding.phanv.setProgress(item.score?.toIntOrNull() ?: 0, true)
    }
}
