/*
 * Binds a titled block of teacher evaluations into a nested RecyclerView. The inner
 * AskTeacherEvaluateAdapter is created on the first bind of a view and reused on later binds of
 * that view, so after that only its data is replaced.
 */
package oms.mmc.liba_power.ask.adapter

import android.content.Context
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding2.TeacherEvaluateBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.liba_power.bean.AskTeacherEvaluateData

class AskTeacherEvaluateBinder : BaseBindingAdapter2<AskTeacherEvaluateBinder.AskTeacherEvaluateItem, TeacherEvaluateBinding>() {

    override fun onBindViewHolder(vb: TeacherEvaluateBinding?, item: AskTeacherEvaluateItem, data: BaseViewHolder) {
        vb?.let { binding ->
            binding.vATvTitle.text = item.title
            // The safe cast yields null both when no adapter is set yet and when an adapter of
            // another type is set, and either case takes the creation branch below.
            val evaluateAdapter = binding.vRv.adapter as? AskTeacherEvaluateAdapter
            if (evaluateAdapter != null) {
                //更新数据
                evaluateAdapter.upData(item.list)
            } else {
                binding.vRv.adapter = AskTeacherEvaluateAdapter().apply {
                    upData(item.list, false)
                }
            }
        }
    }

    override fun setupViewBinding(context: Context, parent: ViewGroup): TeacherEvaluateBinding =
        TeacherEvaluateBinding.inflate(parent.layoutInflater, parent, false)

    data class AskTeacherEvaluateItem(
        val title: String?,
        var list: MutableList<AskTeacherEvaluateData>?,
    ) {
        override fun toString(): String = "Item(title=$title, list=$list)"
    }
}
