/*
 * Shows one order's details. startUI puts an id and an ENABLE flag into an Intent, and initView
 * reads them back. initView then wires the back button, the retry handlers and pull-to-refresh
 * before calling loadDetails, which asks ConnectOrderDetailsVm for the data. The view model is
 * handed to the layout binding through getBindConfig.
 */
package oms.mmc.lib_im.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding4.OrderDetailsConnectBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.lib_im.vm.ConnectOrderDetailsVm

class ConnectOrderDetailsActivity :
    BaseLazyFragment<OrderDetailsConnectBinding>() {
    val viewModel: ConnectOrderDetailsVm by viewModels()
    override fun getBindConfig(): ItemConfig {
        return ItemConfig(viewModel)
    }

    override fun initView() {
        viewModel.bindDefaultDialog(this)
        val id = intent.getStringExtra("ID")
        val enable = intent.getBooleanExtra("ENABLE", false)
        // When ENABLE is true the evaluation block is hidden; a missing extra reads as false, so
        // the block shows.
        binding.blockEvaluate.visibility = if (enable) View.GONE else View.VISIBLE
        binding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickStartPosition() = onBackPressed()
        })
        // The error and retry callbacks both repeat the first-load call, so the loading view shows
        // again.
        binding.vBaseLoadView.setClickErrorOrRetryListener({
            loadDetails(false, id, enable)
        }, { loadDetails(false, id, enable) })
        // Pull-to-refresh reloads without the loading view and without the delay flag
        binding.vSmartRefresh.setOnRefreshListener { loadDetails(true, id, false) }
        loadDetails(false, id, enable)
    }

    override fun setupViewBinding(): OrderDetailsConnectBinding {
        return OrderDetailsConnectBinding.inflate(layoutInflater)
    }

    companion object {
        fun startUI(context: Context, id: String?, enable: Boolean = false) {
            val intent = Intent(context, ConnectOrderDetailsActivity::class.java)
            intent.putExtra("ID", id)
            intent.putExtra("ENABLE", enable)
            // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    fun loadDetails(
        reload: Boolean,
        id: String?,
        enable: Boolean
    ) {
        // Only a first or retried load shows the loading view; a reload skips it.
        if (!reload)
            binding.vBaseLoadView.showLoading(getString(oms.mmc.lib_im.R.string.dramevex_loading))
        // A null id is sent as an empty string.
        viewModel.loadOrderDetails(reload, id.orEmpty(), enable)
    }
}
