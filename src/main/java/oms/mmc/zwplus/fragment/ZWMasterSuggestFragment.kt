/*
 * Shows the master-suggestion page and keeps its content and pay state in step with the user's VIP
 * status. initView logs an event, then wires a VIP-change broadcast receiver, the bottom pay
 * button and an observer on the view-model's mIsPay. onPageReady loads the banner, shows loading
 * and requests data. The receiver, the pay button and activity results all route back into
 * ZWMasterSuggestModel, which owns the data and the pay status. The receiver is the one piece of
 * state shared between setup and onDestroy.
 */
package oms.mmc.zwplus.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.databinding.MasterSuggestBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.dramevex.plug.R
import oms.mmc.zwplus.adapter.ZWMasterSuggestAdapter
import oms.mmc.zwplus.model.ZWMasterSuggestModel

class ZWMasterSuggestFragment : BaseSuperFastFragment<MasterSuggestBinding>() {

    private val viewModel by viewModels<ZWMasterSuggestModel>()
    private var userReceiver: BroadcastReceiver? = null

    override fun setupViewBinding() = MasterSuggestBinding.inflate(
        layoutInflater
    )

    override fun initView() {
        EventTracker.clickEventForZw("紫微十二宫分析_大师赠言")
        dealVip()
    }

    private fun dealVip() {
        // Unregisters any earlier receiver first, so calling dealVip again does not leave two
        // receivers firing for one change.
        SuperIntentManage.unRegisterBroadcastReceiver(context, userReceiver)
        // When VIP status changes, a VIP user gets a full data reload, which also refreshes pay
        // status. Any other user only gets the pay status refreshed.
        userReceiver = LJUserManage.registerBRWithChangeRecord(
            context,
            label@{ _, _, isVip ->
                if (isVip) {
                    refreshUserData()
                } else {
                    updatePayStatus()
                }
                return@label
            },
            arrayListOf("lj_action_vip_status_change")
        )

        viewBinding.vMultipleUserViewBottom.setMultipleUserVipBottomListener(
            object : MultipleUserClickHandler() {
                // Every pay click goes to goToPay, whatever the type and fcSystem values are.
                override fun onClickPay(context: Context, type: Int, fcSystem: Int) {
                    model.goToPay()
                }
            }
        )

        // Item 2 of the bottom bar is driven by the inverse of isPay, so it is switched on while
        // the content is still unpaid.
        model.mIsPay.observe(viewLifecycleOwner) { isPay ->
            viewBinding.vMultipleUserViewBottom.upVipItem(
                2,
                !isPay,
                R.string.lj_zw_dashizengyan_pay.getStringForResExt()
            )
        }
    }

    override fun createPageConfig(): ItemConfig {
        model.setActivity(activity)
        // The adapter is handed to the layout through the binding parameters, not set on a view
        // here.
        return ItemConfig(model).addBindingParam(BindingKeys.mAdapter, ZWMasterSuggestAdapter())
    }

    override fun onPageReady() {
        viewBinding.vMultipleUserView.refreshData(2)
        // The banner URL comes from online config, with the built-in address used when no value is
        // set.
        SuperImageManage.loadImg(
            OnlineDataManager.getStringValue(
                "lj_zw_main_dashizengyan_banner_url",
                "https://cdn.example/image/695eb9ab9d05c61d57e07115669c37d0-750x320.png"
            ), viewBinding.bannerView
        )
        // The loading shown here is hidden inside the requestData callback, on both success and
        // failure.
        showLoading()
        refreshUserData()
    }

    private fun refreshUserData() {
        model.requestData { result, errorMsg ->
            hideLoading()
            if (!result) {
                errorMsg.showToastExt()
            }
        }
        updatePayStatus()
    }

    val model: ZWMasterSuggestModel
        get() = viewModel

    /**
     * The host activity must call this itself, because results are forwarded to the view-model
     * only through this method.
     */
    fun onActivityResultForFragment(requestCode: Int, resultCode: Int, data: Intent?) {
        model.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the registration in dealVip so the receiver does not outlive the fragment.
        SuperIntentManage.unRegisterBroadcastReceiver(context, userReceiver)
    }

    fun updatePayStatus() {
        model.refreshPayStatus()
    }
}
