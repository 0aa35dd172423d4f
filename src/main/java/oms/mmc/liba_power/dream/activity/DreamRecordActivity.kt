/*
 * Shows a list of dream records: one record adapter goes into the view model's binding config, and
 * the load view reflects each request. The first load runs in onBindingReady, and both error and
 * retry clicks repeat it.
 */
package oms.mmc.liba_power.dream.activity

import androidx.activity.viewModels
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.databinding2.DreamRecordActivityBinding
import app.base.BaseBindingActivity
import oms.mmc.liba_power.dream.adapter.DreamRecordAdapter
import oms.mmc.liba_power.dream.model.DreamRecordModel

class DreamRecordActivity : BaseBindingActivity<DreamRecordActivityBinding>() {

    private val viewModel by viewModels<DreamRecordModel>()

    override fun getBindConfig(): ItemConfig {
        viewModel.setActivity(this)
        val recordAdapter = DreamRecordAdapter()
        return ItemConfig(viewModel).addBindingParam(BindingKeys.recordAdapter, recordAdapter)
    }

    private fun refreshData() {
        viewBinding.vBaseLoadView.showLoading()
        viewModel.requestData { result, msg ->
            viewBinding.vBaseLoadView.showType(result, msg)
        }
    }

    override fun initView() {
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            refreshData()
        }, {
            refreshData()
        })
    }

    override fun onBindingReady() {
        refreshData()
    }

    override fun setupViewBinding(): DreamRecordActivityBinding {
        return DreamRecordActivityBinding.inflate(layoutInflater)
    }
}
