/*
 * Shows a list of evaluations. startUI launches the screen, and getBindConfig pairs the view model
 * with an adapter that renders each Evaluate through the inner binder. onBindingReady then starts
 * the first load. The view model's default dialog is bound before the adapter is built. The list
 * gets 16 units of spacing on its borders and 16 dp between items.
 */
package oms.mmc.lib_im.activity

import android.content.Context
import android.view.ViewGroup
import androidx.activity.viewModels
import app.multitype.BaseBindingAdapter2
import app.binding.ItemConfig
import app.databinding4.EvaluateListBinding
import app.databinding4.TeacherEvaluateItemBinding
import decoration.SpacingDecoration
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.createIntent
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.lib_im.bean.Evaluate
import oms.mmc.lib_im.vm.EvaluateListVm

class EvaluateListActivity : BaseLazyFragment<EvaluateListBinding>() {

    val viewModel: EvaluateListVm by viewModels()

    override fun setupViewBinding(): EvaluateListBinding = EvaluateListBinding.inflate(layoutInflater)

    override fun initView() {
    }

    override fun getBindConfig(): ItemConfig? {
        viewModel.bindDefaultDialog(this)
        val adapter = ItemAdapter().apply {
            register(Evaluate::class.java, EvaluateItemBinder())
        }
        val decoration = SpacingDecoration().setBorder(16f).setSizeDp(16f)
        return ItemConfig(viewModel, adapter, decoration)
    }

    override fun onBindingReady() {
        viewModel.loadEvaluateList(true, false)
    }

    /**
     * Binds one Evaluate to a TeacherEvaluateItemBinding by handing the whole item to the binding;
     * if the binding is null, nothing is set.
     */
    inner class EvaluateItemBinder : BaseBindingAdapter2<Evaluate, TeacherEvaluateItemBinding>() {
        override fun onBindViewHolder(binding: TeacherEvaluateItemBinding?, item: Evaluate, holder: BaseViewHolder) {
            binding?.setData(item)
        }

        /**
         * Passes the parent only for layout parameters and false for attaching, so the list adds
         * the row view itself.
         */
        override fun setupViewBinding(context: Context, parent: ViewGroup): TeacherEvaluateItemBinding = TeacherEvaluateItemBinding.inflate(parent.layoutInflater, parent, false)
    }

    companion object {
        fun startUI(context: Context) {
            context.startActivity(context.createIntent(EvaluateListActivity::class.java))
        }
    }
}
