/*
 * Binds an evaluation row of title, content and image url. All three fields default to null, so an
 * item can be built with only some of them.
 */
package oms.mmc.liba_power.tool.adapter

import app.databinding2.ToolEvaluationBinding2
import app.multitype.BaseViewHolder
import oms.mmc.liba_power.R
import binder.BaseBinder

class EvaluationBinder : BaseBinder<EvaluationBinder.EvaluationItem, ToolEvaluationBinding2>() {
    data class EvaluationItem(
        val title: String? = null,
        val content: String? = null,
        val imgUrl: String? = null,
    ) {
        override fun toString(): String = "Item(title=$title, content=$content, imgUrl=$imgUrl)"
    }

    override fun getLayoutId(): Int = R.layout.lj_tool_binder_evaluation2

    override fun onBindViewHolder(
        binding: ToolEvaluationBinding2?,
        item: EvaluationItem,
        holder: BaseViewHolder
    ) {
        // Returns early when the row has no binding, so the item is set only on a real one; the
        // other binders get the same effect with safe calls.
        if (binding == null) return
        binding.setItem(item)
    }
}
