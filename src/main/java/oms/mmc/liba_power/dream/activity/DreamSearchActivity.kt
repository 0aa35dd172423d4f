/*
 * Lists dream entries for the keyword in the "key" extra and opens the result screen for a tapped
 * row. The companion also passes "isSearch", and initView uses it to pick the title before wiring
 * up retry and a broadcast receiver. onBindingReady refreshes the user view and requests data for
 * the keyword. getBindConfig gives the view model and a DreamResultAdapter to the binding layer.
 * The adapter's click listener turns a position into a DreamHot id for
 * DreamResultActivity.startActivity, and onDestroy unregisters the receiver.
 */
package oms.mmc.liba_power.dream.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import app.binding2.BindingKeys
import app.binding.ItemConfig
import app.databinding2.DreamSearchActivityBinding
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.dream.adapter.DreamResultAdapter
import oms.mmc.liba_power.dream.bean.DreamHot
import oms.mmc.liba_power.dream.model.DreamSearchModel

/**
 * description：周公解梦列表
 */
class DreamSearchActivity : BaseLazyFragment<DreamSearchActivityBinding>() {
    private val viewModel: DreamSearchModel by viewModels()
    /**
     * Empty when "key" is missing. It serves both as the request keyword and, when this is not a
     * search, as the start of the title.
     */
    private var keyword: String = ""
    override fun setupViewBinding(): DreamSearchActivityBinding {
        return DreamSearchActivityBinding.inflate(layoutInflater)
    }

    private var receiver: BroadcastReceiver? = null

    companion object {
        fun startActivity(context: Context?, key: String?, isSearch: Boolean = false) {
            Intent(context, DreamSearchActivity::class.java).apply {
                putExtra("key", key)
                putExtra("isSearch", isSearch)
            }.also { context?.startActivity(it) }
        }
    }

    private fun refreshData() {
        binding.vBaseLoadView.showLoading()
        viewModel.requestData(keyword) { type: Int, msg: String? ->
            binding.vBaseLoadView.showType(type, msg)
        }
    }

    private fun onAdapterItemClick(mActivity: DreamSearchActivity, adapter: DreamResultAdapter, view: View, positon: Int) {
        // The row is cast to DreamHot, so every item in the adapter's list must be that type or
        // the cast throws ClassCastException. A position outside the list throws an index error.
        val item = adapter.list[positon] as DreamHot
        DreamResultActivity.startActivity(mActivity, item.id)
    }

    override fun getBindConfig(): ItemConfig {
        viewModel.setActivity(this)
        // This is captured before apply because inside apply "this" refers to the adapter, and the
        // adapter is passed separately as the second argument.
        val mActivity = this
        val resultAdapter = DreamResultAdapter().apply {
            setAdapterItemOnClickListener { view, position ->
                onAdapterItemClick(mActivity, this, view, position)
            }
        }
        return ItemConfig(viewModel).addBindingParam(BindingKeys.resultAdapter, resultAdapter)
    }

    override fun initView() {
        keyword = intent.getStringExtra("key") ?: ""
        // When the flag is absent it defaults to false, so the title becomes the keyword followed
        // by the lj_dream_pian string. An empty keyword leaves only that string.
        if (intent.getBooleanExtra("isSearch", false)) {
            binding.vBaseTopView.setTitle(R.string.lj_service_search_result.getStringForResExt())

        } else {
            binding.vBaseTopView.setTitle(keyword + R.string.lj_dream_pian.getStringForResExt())

        }
        binding.vBaseLoadView.setClickErrorOrRetryListener({ refreshData() }, { refreshData() })
        // Only the view refreshed with 10 reloads on this broadcast, and the keyword list is not
        // requested again.
        receiver = LJUserManage.registerBRWithChangeRecord(appContext, { _, _, _ ->
            binding.vMultipleUserView.refreshData(10)
        }, arrayListOf("lj_action_vip_status_change"))
    }

    override fun onBindingReady() {
        binding.vMultipleUserView.refreshData(10)
        // The user view is refreshed before the list request starts, and the list request puts the
        // load view into its loading state.
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(this@DreamSearchActivity, receiver)
    }
}
