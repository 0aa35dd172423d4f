/*
 * Shows a monthly chart analysis, opened with a "ysTime" Intent extra. Data loads once the binding
 * is ready, and again after a retry tap or a VIP status change. The shared view model, fetched
 * through getViewModel, receives this screen before binding. It does the request, the payment
 * refresh and the result handling. A load view switches between loading, content and error states
 * around each request.
 */
package oms.mmc.zwplus.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.databinding.ZwMonthAnalyseBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.zwplus.adapter.ZWMonthAnalyseAdapter
import oms.mmc.zwplus.model.ZWMonthAnalyseModel

class ZWMonthAnalyseActivity : BaseLazyFragment<ZwMonthAnalyseBinding>() {

    private val viewModelLazy by viewModels<ZWMonthAnalyseModel>()
    private var userReceiver: BroadcastReceiver? = null

    companion object {
        /**
         * The ysTime extra is read back by loadData on every load; if context is null nothing is
         * started.
         */
        fun startActivity(context: Context?, ysTime: String) {
            val intent = Intent(context, ZWMonthAnalyseActivity::class.java)
            intent.putExtra("ysTime", ysTime)
            context?.startActivity(intent)
        }
    }

    override fun setupViewBinding() = ZwMonthAnalyseBinding.inflate(layoutInflater)

    /**
     * The view model gets this screen before ItemConfig wraps it, and a ZWMonthAnalyseAdapter is
     * passed to the layout under BindingKeys.mAdapter.
     */
    override fun getBindConfig(): ItemConfig {
        getViewModel().setActivity(this)
        return ItemConfig(getViewModel()).addBindingParam(BindingKeys.mAdapter, ZWMonthAnalyseAdapter())
    }

    override fun initView() {
        EventTracker.clickEventForZw("紫微斗数_流月命盘分析")
        registerVipReceiver()
        // Both the error tap and the retry tap rerun loadData.
        getBinding().vBaseLoadView.setClickErrorOrRetryListener({ loadData() }, { loadData() })
    }

    override fun onBindingReady() {
        // Refreshes the user view with mode 2 before the first load starts.
        getBinding().vMultipleUserView.refreshData(2)
        loadData()
    }

    /**
     * Listens for lj_action_vip_status_change. Every broadcast refreshes the bottom VIP item, but
     * only one reporting a change reloads the analysis.
     */
    private fun registerVipReceiver() {
        userReceiver = LJUserManage.registerBRWithChangeRecord(
            appContext, { _, _, isChanged ->
                getBinding().vMultipleUserViewBottom.upVipItem(2)
                if (isChanged) {
                    loadData()
                }
            }, arrayListOf("lj_action_vip_status_change")
        )
    }

    /**
     * The load view shows loading first, and the requestData callback switches it to content or to
     * an error carrying msg. refreshPay is called right after the request is issued, not after its
     * result.
     */
    private fun loadData() {
        getBinding().vBaseLoadView.showLoading()
        getViewModel().requestData(intent.getStringExtra("ysTime") ?: "") { success, msg ->
            if (success) {
                getBinding().vBaseLoadView.showContent()
            } else {
                getBinding().vBaseLoadView.showError(msg)
            }
        }
        getViewModel().refreshPay()
    }

    private fun getViewModel() = viewModelLazy

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the view model together with this screen.
        getViewModel().onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters with the same appContext that registerVipReceiver used.
        SuperIntentManage.unRegisterBroadcastReceiver(appContext, userReceiver)
    }
}
