/*
 * Shows the result for one dream entry whose id comes in the "id" extra. The companion puts that
 * extra on the Intent, and initView reads it and wires up retry and a broadcast receiver.
 * onBindingReady then refreshes the two user views and loads the data. getBindConfig hands the
 * view model and a DreamResultAdapter to the binding layer. The view model reports loading state
 * back through a callback, and the receiver from initView is unregistered in onDestroy.
 */
package oms.mmc.liba_power.dream.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import app.binding2.BindingKeys
import app.binding.ItemConfig
import app.databinding2.DreamResultActivityBinding
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.dream.adapter.DreamResultAdapter
import oms.mmc.liba_power.dream.model.DreamResultModel

class DreamResultActivity : BaseLazyFragment<DreamResultActivityBinding>() {

    private val viewModel: DreamResultModel by viewModels()
    /**
     * Empty when the extra is missing, and it is still passed to requestData unchanged.
     */
    private var resultId: String = ""
    override fun setupViewBinding(): DreamResultActivityBinding {
        return DreamResultActivityBinding.inflate(layoutInflater)
    }

    /**
     * Kept so onDestroy can unregister the same receiver, and it stays null until initView runs.
     */
    private var receiver: BroadcastReceiver? = null

    companion object {
        fun startActivity(context: Context?, id: String?) {
            Intent(context, DreamResultActivity::class.java).apply {
                putExtra("id", id)
            }.also { context?.startActivity(it) }
        }
    }

    private fun refreshData() {
        // Loading is shown first. The callback then replaces it with whatever type and message the
        // view model reports, and both retry listeners come back here.
        binding.vBaseLoadView.showLoading()
        viewModel.requestData(resultId) { type: Int, msg: String? ->
            binding.vBaseLoadView.showType(type, msg)
        }
    }

    private fun onAdapterItemClick(view: View, positon: Int) {

    }

    override fun getBindConfig(): ItemConfig {
        // The view model gets this screen before the adapter and the config are built.
        viewModel.setActivity(this)
        val resultAdapter = DreamResultAdapter().apply {
            setAdapterItemOnClickListener { view, position ->
                onAdapterItemClick(view, position)
            }
        }
        return ItemConfig(viewModel).addBindingParam(BindingKeys.resultAdapter, resultAdapter)
    }

    override fun initView() {
        resultId = intent.getStringExtra("id") ?: ""

        binding.vBaseLoadView.setClickErrorOrRetryListener({ refreshData() }, { refreshData() })
        // On the "lj_action_vip_status_change" broadcast only the view refreshed with 10 reloads.
        // The view refreshed with 11 and the result list are not requested again.
        receiver = LJUserManage.registerBRWithChangeRecord(appContext, { _, _, _ ->
            binding.vMultipleUserView.refreshData(10)
        }, arrayListOf("lj_action_vip_status_change"))
    }

    override fun onBindingReady() {
        binding.apply {
            vMultipleUserView.refreshData(10)
            vMultipleUserViewContent.refreshData(11)
        }
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(this@DreamResultActivity, receiver)
    }
}
