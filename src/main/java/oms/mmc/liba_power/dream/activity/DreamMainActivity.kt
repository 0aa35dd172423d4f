/*
 * Hosts a dream-lookup screen that puts two list adapters into the view model's binding config and
 * loads data through the view model, switching the load view between loading, content and error.
 * Clicking a category item opens the search screen with that item's value, and clicking a hot item
 * opens the result screen with its id. The search button opens search with the typed text only
 * when the field is not empty. A broadcast receiver set up in initView and removed in onDestroy
 * reloads parts of the screen, and each navigation first sends a tracking event.
 */
package oms.mmc.liba_power.dream.activity

import android.content.BroadcastReceiver
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.databinding2.DreamMainBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.hideKeyboardExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_power.dream.adapter.DreamHotAdapter
import oms.mmc.liba_power.dream.adapter.DreamTypeAdapter
import oms.mmc.liba_power.dream.model.DreamMainModel

class DreamMainActivity : BaseBindingActivity<DreamMainBinding>() {

    private val viewModel by viewModels<DreamMainModel>()

    private var broadcastReceiver: BroadcastReceiver? = null

    override fun getBindConfig(): ItemConfig {
        // Hands this activity to the view model before the adapters and config are built.
        viewModel.setActivity(this)
        val typeAdapter = DreamTypeAdapter()
        typeAdapter.setAdapterItemOnClickListener { view, position ->
            EventTracker.clickEventForZG("梦境分类")
            DreamSearchActivity.startActivity(
                this,
                typeAdapter.list[position].value
            )
        }
        val hotAdapter = DreamHotAdapter()
        hotAdapter.setAdapterItemOnClickListener { view, position ->
            EventTracker.clickEventForZG("热门梦境")
            DreamResultActivity.startActivity(this, hotAdapter.list[position].id)
        }
        // The view model is the root of the config, and both adapters are added under their
        // BindingKeys entries so the layout binding can reach them.
        return ItemConfig(viewModel).addBindingParam(BindingKeys.typeAdapter, typeAdapter)
            .addBindingParam(BindingKeys.hotAdapter, hotAdapter)
    }

    private fun refreshData() {
        // Loading shows first; the callback's boolean then picks content, or the error state
        // showing msg.
        viewBinding.vBaseLoadView.showLoading()
        viewModel.requestData { result, msg ->
            if (result) {
                viewBinding.vBaseLoadView.showContent()
            } else {
                viewBinding.vBaseLoadView.showError(msg)
            }
        }
    }

    override fun initView() {
        setStatusBarColorExt(0)
        viewBinding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickEndOnePosition() {
                EventTracker.clickEventForZG("个人")
                SuperIntentManage.openModule(
                    this@DreamMainActivity,
                    ActionConstants.ACTION_BZ_CHOICE_RECORD,
                    ""
                )
            }

            override fun onClickStartPosition() {
                viewBinding.vEtSearch.hideKeyboardExt()
                finish()
            }
        })

        // Both the error click and the retry click rerun the same full load.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            refreshData()
        }, {
            refreshData()
        })

        viewBinding.vTvSearch.dealClickExt {
            // Null or empty text only shows the hint toast and goes nowhere; any other text,
            // including spaces, starts a search.
            if (viewBinding.vEtSearch.text.isNullOrEmpty()) {
                showToastExt(oms.mmc.liba_power.R.string.lj_service_search_hint)
            } else {
                EventTracker.clickEventForZG("梦境搜索")
                DreamSearchActivity.startActivity(
                    this@DreamMainActivity,
                    viewBinding.vEtSearch.text.toString(),
                    true
                )
                // The keyboard is hidden only after a search has started, not when the hint toast
                // is shown.
                viewBinding.vEtSearch.hideKeyboardExt()
            }
        }

        // Reloads on user, VIP status and dream record changes
        broadcastReceiver = LJUserManage.registerBRWithChangeRecord(
            appContext,
            { context, intent, isLogin ->
                val action = intent?.action
                // Only this action reloads the record data; the VIP status action skips this step.
                if (action == "lj_action_xzpp_add_mengjian") {
                    viewModel.requestMyRecordData()
                }
                // Every received action refreshes the user view, but the full reload below runs
                // only when the user is logged in.
                viewBinding.vMultipleUserView.refreshData(10)
                if (isLogin) {
                    refreshData()
                }
            },
            arrayListOf("lj_action_vip_status_change", "lj_action_xzpp_add_mengjian")
        )
    }

    override fun onBindingReady() {
        // The first load refreshes the user view and then the main data.
        viewBinding.vMultipleUserView.refreshData(10)
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver saved in initView so it does not stay registered after the
        // activity is destroyed.
        SuperIntentManage.unRegisterBroadcastReceiver(this, broadcastReceiver)
    }

    override fun setupViewBinding(): DreamMainBinding {
        return DreamMainBinding.inflate(layoutInflater)
    }
}
