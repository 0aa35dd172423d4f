package oms.mmc.fortunetelling.corelibrary.fragment.order

import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding5.CalraVioOrderAutoBinding
import app.multitype.ItemAdapter
import decoration.SpacingDecoration
import oms.mmc.centerservice.util.SupportWebLauncher
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.corelibrary.adapter.order.CalraVioOrderBinder
import oms.mmc.fortunetelling.corelibrary.bean.CalraVioOrderData
import oms.mmc.fortunetelling.corelibrary.dialog.OrderCodeFindGuideDialog
import oms.mmc.fortunetelling.corelibrary.vm.CalraVioOrderAutoVm

/**
 * The first calravio order tab: the logged-in user's orders of one year, found by the account
 * (CalraVioOrderAutoVm). The layout binds the list, the loading state, pull refresh and the
 * phone and year texts; the year text opens the year picker.
 */
class CalraVioOrderAutoFragment : BaseSuperFastFragment<CalraVioOrderAutoBinding>() {

    private val viewModel by viewModels<CalraVioOrderAutoVm>()

    override fun setupViewBinding() = CalraVioOrderAutoBinding.inflate(layoutInflater)

    override fun createPageConfig(): ItemConfig {
        val adapter = ItemAdapter()
        adapter.register(CalraVioOrderData::class.java, CalraVioOrderBinder())
        return ItemConfig(viewModel, adapter)
    }

    override fun initView() {
        viewBinding.rvOrder.addItemDecoration(
            SpacingDecoration().setBorder(12f, 0f, 12f, 0f).setSizeDp(14f)
        )
        viewBinding.tvYear.doubleClickExt { viewModel.showYearPickerDialog(childFragmentManager) }
        viewBinding.tvOrderProblem.doubleClickExt {
            OrderCodeFindGuideDialog().show(childFragmentManager, javaClass.simpleName)
        }
        viewBinding.btnService.doubleClickExt {
            SupportWebLauncher.goQiYuWeb(it.context)
        }
        viewModel.loadData(true, false)
    }
}
