/*
 * Lists past single records for one id and opens a record's report when a row is tapped. The id
 * travels from newInstance through the fragment arguments under "ID" to initView, which passes it
 * to the view model before starting a load. createPageConfig registers HistorySingleRecordBinder
 * for HistorySingleRecord items and builds the page config around the same view model, so tapped
 * rows call back into it.
 */
package oms.mmc.lib_im.fragment

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding4.HistorySingleRecordBinding
import app.databinding4.HistorySingleRecordBinding3
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.lib_im.bean.HistorySingleRecord
import oms.mmc.lib_im.vm.HistorySingleRecordVm
import app.multitype.BaseBindingAdapter2

class HistorySingleRecordFragment : BaseSuperFastFragment<HistorySingleRecordBinding>() {

    companion object {
        fun newInstance(id: String?): HistorySingleRecordFragment {
            val fragment = HistorySingleRecordFragment()
            val bundle = Bundle()
            bundle.putString("ID", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setupViewBinding() = HistorySingleRecordBinding.inflate(layoutInflater)

    override fun createPageConfig(): ItemConfig {
        // Attaches the view model's default dialog to this fragment before the adapter is built.
        viewModel.bindDefaultDialog(this)
        val adapter = ItemAdapter().apply {
            register(
                HistorySingleRecord::class.java,
                HistorySingleRecordBinder(onItemClick = {
                    viewModel.openRecordReport(
                        context, it
                    )
                })
            )
        }
        return ItemConfig(viewModel, adapter)
    }

    override fun initView() {
        // Reads back the key written in newInstance; missing arguments yield null.
        viewModel.initParams(arguments?.getString("ID"))
        viewModel.loadData(true, false)
    }

    class HistorySingleRecordBinder(
        val onItemClick: (item: HistorySingleRecord) -> Unit,
    ) : BaseBindingAdapter2<HistorySingleRecord, HistorySingleRecordBinding3>() {

        override fun onBindViewHolder(
            binding: HistorySingleRecordBinding3?,
            item: HistorySingleRecord,
            holder: BaseViewHolder
        ) {
            // With no binding, nothing is drawn and no click handler is set.
            if (binding == null) return
            with(binding) {
                setData(item)
                doubleClickExt(root) {
                    onItemClick(item)
                }
            }
        }

        override fun setupViewBinding(
            context: Context, parent: ViewGroup
        ): HistorySingleRecordBinding3 =
            HistorySingleRecordBinding3.inflate(
                parent.layoutInflater, parent, false
            )
    }

    val viewModel: HistorySingleRecordVm by viewModels()
}
