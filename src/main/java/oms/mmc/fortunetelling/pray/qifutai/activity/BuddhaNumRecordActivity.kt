/*
 * A paged record list screen built on BaseLazyFragment. Its pull-to-refresh layout calls loadData:
 * a pull-down asks the view model for a fresh list, and a pull-up asks for more. The status the
 * view model reports goes back to the same layout through RefreshStateHelper. When binding is
 * ready, it requests the FD number and schedules an automatic refresh that goes through the same
 * listener.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity

import androidx.activity.viewModels
import app.binding.ItemConfig
import dramevex.plug.variables.ViewIds as BR
import app.databinding.BuddhaNumRecordBinding
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaNumRecordAdapter
import oms.mmc.fortunetelling.pray.qifutai.vm.BuddhaNumRecordVM
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshLayout2

class BuddhaNumRecordActivity : BaseLazyFragment<BuddhaNumRecordBinding>() {

    private val viewModel: BuddhaNumRecordVM by viewModels()

    /**
     * refresh is true for a pull-down reload and false for load-more. Only the callback's status
     * is used; the other two values are ignored.
     */
    private fun loadData(refresh: Boolean) {
        viewModel.requestData(refresh) { status, _, _ ->
            RefreshStateHelper.dealRefreshStatus(binding.vSrlRefresh, status)
        }
    }

    /**
     * The view model gets this screen before the config is built. The adapter reaches the layout
     * only as the BR.buddhaNumRecordAdapter binding variable.
     */
    override fun getBindConfig(): ItemConfig {
        viewModel.setActivity(this)
        val adapter = BuddhaNumRecordAdapter()
        return ItemConfig(viewModel).addBindingParam(BR.buddhaNumRecordAdapter, adapter)
    }

    override fun initView() {
        binding.vSrlRefresh.setEnableRefresh(true)
        // Both directions are enabled so that refresh and load-more can reach loadData through the
        // single listener below.
        binding.vSrlRefresh.setEnableLoadMore(true)
        binding.vSrlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout2) {
                loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout2) {
                loadData(false)
            }
        })
    }

    override fun onBindingReady() {
        viewModel.requestFDNum()
        // The 500 ms delay is in milliseconds. Its onRefresh path depends on the listener
        // registered in initView.
        binding.vSrlRefresh.autoRefresh(500)
    }

    override fun setupViewBinding(): BuddhaNumRecordBinding {
        return BuddhaNumRecordBinding.inflate(layoutInflater)
    }
}
