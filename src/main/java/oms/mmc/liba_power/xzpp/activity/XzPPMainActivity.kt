/*
 * Entry screen whose XzPPAdapter item clicks open the love, cause or money detail activities.
 * onBindingReady refreshes the multi-user view and loads home data, and the model callback
 * switches the load view to content or error. A receiver set up in initView listens for VIP status
 * and record-change broadcasts, and onDestroy unregisters it. In the top bar, the start button
 * closes the screen, and the first end button tracks an event and opens the record-choice module.
 */
package oms.mmc.liba_power.xzpp.activity

import android.content.BroadcastReceiver
import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import oms.mmc.liba_power.xzpp.adapter.XzPPAdapter
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.databinding2.XzPPMainActivityBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_power.xzpp.model.XzPPMainModel

class XzPPMainActivity : BaseBindingActivity<XzPPMainActivityBinding>() {
    /**
     * Set in initView and released in onDestroy.
     */
    var receiver: BroadcastReceiver? = null
    val viewModel: XzPPMainModel by viewModels()

    private fun refreshData() {
        viewBinding.vBaseLoadView.showLoading()
        // Only this callback leaves the loading state: success shows content, failure shows msg in
        // the error view.
        viewModel.requestHomeData { isSuccess, msg ->
            if (isSuccess) {
                viewBinding.vBaseLoadView.showContent()
            } else {
                viewBinding.vBaseLoadView.showError(msg)
            }
        }
    }

    override fun getBindConfig(): ItemConfig {
        viewModel.setActivity(this)
        val adapter = XzPPAdapter()
        // Opens the detail page for the clicked item
        adapter.setAdapterItemOnClickListener { view, position ->
            when (position) {
                // Fixed mapping: 0 opens love, 1 opens cause, 2 opens money; any other position
                // opens nothing.
                0 -> startActivity(Intent(this, XzPPLoveActivity::class.java))
                1 -> startActivity(Intent(this, XzPPCauseActivity::class.java))
                2 -> startActivity(Intent(this, XzPPMoneyActivity::class.java))
            }
        }
        return ItemConfig(viewModel)
            .addBindingParam(BindingKeys.mAdapter, adapter)
    }

    override fun initView() {
        setStatusBarColorExt(this, Color.TRANSPARENT)
        viewBinding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickStartPosition() {
                finish()
            }

            override fun onClickEndTwoPosition() {
                // Defers to the listener's default handling.
                super.onClickEndTwoPosition()
            }

            override fun onClickEndOnePosition() {
                // The event is recorded before the module opens.
                EventTracker.clickEventForConstellation("\u4e2a\u4eba")
                SuperIntentManage.openModule(
                    this@XzPPMainActivity,
                    ActionConstants.ACTION_BZ_CHOICE_RECORD, ""
                )
            }
        })
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({ refreshData() }, { refreshData() })
        // Every broadcast refreshes the multi-user view. A full reload follows when isRefresh is
        // true or the action is the record-change action, so a record change that also carries
        // isRefresh true reloads twice.
        receiver = LJUserManage.registerBRWithChangeRecord(appContext, { _, intent, isRefresh ->
            viewBinding.vMultipleUserView.refreshData(12)
            if (isRefresh) refreshData()
            if (intent?.action == "lj_action_bz_hehun_record_change") refreshData()
        }, arrayListOf("lj_action_vip_status_change", "lj_action_bz_hehun_record_change"))
    }

    override fun onBindingReady() {
        // Does what the receiver does on each broadcast, then performs the first load.
        viewBinding.vMultipleUserView.refreshData(12)
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the receiver registered in initView.
        SuperIntentManage.unRegisterBroadcastReceiver(this, receiver)
    }

    override fun setupViewBinding(): XzPPMainActivityBinding {
        return XzPPMainActivityBinding.inflate(layoutInflater)
    }
}
