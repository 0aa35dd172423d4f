/*
 * Lists past marriage records for one id and opens a record's report when a row is tapped.
 * newInstance stores the id in the fragment arguments under "ID". initView reads it back, hands it
 * to the view model and starts a load. createPageConfig pairs that same view model with an adapter
 * whose only registered item type is HistoryMarriageRecord, and the nested binder forwards row
 * taps back to the view model.
 */
package oms.mmc.lib_im.fragment

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding4.HistoryMarriageRecordBinding
import app.databinding4.TeacherItemHistoryRecordMarriageBinding
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.lib_im.bean.HistoryMarriageRecord
import oms.mmc.lib_im.vm.HistoryMarriageRecordVm
import app.multitype.BaseBindingAdapter2

class HistoryMarriageRecordFragment : BaseSuperFastFragment<HistoryMarriageRecordBinding>() {

    companion object {
        /**
         * A null id is stored as null, so initView then passes null to the view model.
         */
        fun newInstance(id: String?): HistoryMarriageRecordFragment {
            val fragment = HistoryMarriageRecordFragment()
            val bundle = Bundle()
            bundle.putString("ID", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setupViewBinding() = HistoryMarriageRecordBinding.inflate(layoutInflater)

    override fun createPageConfig(): ItemConfig {
        // Attaches the view model's default dialog to this fragment before the page config is
        // built.
        viewModel.bindDefaultDialog(this)
        val adapter = ItemAdapter().apply {
            register(
                HistoryMarriageRecord::class.java,
                HistoryMarriageRecordBinder(onItemClick = {
                    viewModel.openRecordReport(
                        context, it
                    )
                })
            )
        }
        return ItemConfig(viewModel, adapter)
    }

    override fun initView() {
        // The key must match the one written in newInstance; without arguments the view model
        // receives null.
        viewModel.initParams(arguments?.getString("ID"))
        viewModel.loadData(true, false)
    }

    class HistoryMarriageRecordBinder(
        val onItemClick: (item: HistoryMarriageRecord) -> Unit,
    ) : BaseBindingAdapter2<HistoryMarriageRecord, TeacherItemHistoryRecordMarriageBinding>() {

        override fun onBindViewHolder(
            binding: TeacherItemHistoryRecordMarriageBinding?,
            item: HistoryMarriageRecord,
            holder: BaseViewHolder
        ) {
            if (binding == null) return
            with(binding) {
                setData(item)
                // The whole row is the tap target, routed through doubleClickExt before
                // onItemClick gets this row's item.
                doubleClickExt(root) {
                    onItemClick(item)
                }
            }
        }

        override fun setupViewBinding(
            context: Context, parent: ViewGroup
        ): TeacherItemHistoryRecordMarriageBinding =
            TeacherItemHistoryRecordMarriageBinding.inflate(
                parent.layoutInflater, parent, false
            )
    }

    /**
     * Created lazily on first access and scoped to this fragment, so createPageConfig and initView
     * share one instance.
     */
    val viewModel: HistoryMarriageRecordVm by viewModels()
}
