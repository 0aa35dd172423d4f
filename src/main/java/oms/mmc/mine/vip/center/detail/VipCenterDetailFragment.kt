/*
 * Shows the VIP center detail screen. It binds one welfare adapter and eight info adapters to the
 * layout. Each info adapter logs its category label and then hands the clicked item to the view
 * model. Loading starts in loadData, which fetches coupons and then calls refreshData. refreshData
 * is also run by the load view's error and retry callbacks and by a broadcast receiver, which is
 * registered in initView and unregistered in onDestroy.
 */
package oms.mmc.mine.vip.center.detail

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import dramevex.plug.variables.ViewIds as BR
import androidx.fragment.app.viewModels
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.registerBroadcastReceiverExt
import oms.mmc.fortunetelling.baselibrary.ext.unRegisterBroadcastReceiverExt
import oms.mmc.dramevex.plug.R
import plug.core.frame.binding.DataBindingConfig
import plug.core.lib.base.adapter.OnItemChildClickListener
import oms.mmc.centerservice.manage.EventTracker as AnalyticsHelper
import plug.core.member.ui.databinding.LjPlugVipFragmentDetailBinding
import plug.core.vip.center.ui.adapter.WelfareAdapter

class VipCenterDetailFragment : BaseSuperFastFragment<LjPlugVipFragmentDetailBinding>() {
    private val viewModel by viewModels<VipCenterDetailModel>()

    private var receiver: BroadcastReceiver? = null

    override fun configDataBinding(): DataBindingConfig? {
        // Gives the view model the host activity before any adapter exists. The activity is
        // nullable, so it is null if the fragment is not attached.
        viewModel.setActivity(activity)

        val welfareAdapter = WelfareAdapter()
        // A tap on the vTvGet child view of a welfare row passes only that row's position to
        // requestGetWelfare.
        welfareAdapter.setNeedListenerChildId(
            OnItemChildClickListener { _, position ->
                viewModel.requestGetWelfare(position)
            }, R.id.vTvGet
        )
        // Each addBindingParam pairs an adapter with a layout variable id. Every info adapter
        // callback sends its analytics event before it calls goToAction, so the event is recorded
        // even if the action leaves the screen.
        return DataBindingConfig(viewModel)
            .addBindingParam(BR.welfareAdapter, welfareAdapter)
            .addBindingParam(BR.bzAdapter, VipCenterDetailInfoAdapter(
                {
                    AnalyticsHelper.clickEventForMyVipCenter("八字权益")
                    viewModel.goToAction(it)
                }
            ))
            .addBindingParam(BR.zwAdapter, VipCenterDetailInfoAdapter(
                {
                    AnalyticsHelper.clickEventForMyVipCenter("紫微权益")
                    viewModel.goToAction(it)
                }
            ))
            .addBindingParam(BR.tarotAdapter, VipCenterDetailInfoAdapter(
                {
                    AnalyticsHelper.clickEventForMyVipCenter("塔罗权益")
                    viewModel.goToAction(it)
                }
            ))
            .addBindingParam(BR.yqAdapter, VipCenterDetailInfoAdapter(
                {
                    AnalyticsHelper.clickEventForMyVipCenter("摇签道具")
                    viewModel.goToAction(it)
                }
            ))
            .addBindingParam(BR.checkAdapter, VipCenterDetailInfoAdapter(
                {
                    AnalyticsHelper.clickEventForMyVipCenter("识别道具")
                    viewModel.goToAction(it)
                }
            ))
            .addBindingParam(BR.saleAdapter, VipCenterDetailInfoAdapter(
                {
                    AnalyticsHelper.clickEventForMyVipCenter("折扣产品")
                    viewModel.goToAction(it)
                }
            ))
            .addBindingParam(BR.rechargeAdapter, VipCenterDetailInfoAdapter(
                {
                    AnalyticsHelper.clickEventForMyVipCenter("充值优惠")
                    viewModel.goToAction(it)
                }
            ))
            .addBindingParam(BR.onlyAdapter, VipCenterDetailInfoAdapter(
                {
                    AnalyticsHelper.clickEventForMyVipCenter("道具优惠")
                    viewModel.goToAction(it)
                }
            ))
    }


    override fun initView() {
        // Gives the view model this fragment. Activity results come back through onActivityResult
        // below, which forwards them to the view model.
        viewModel.configFragment(this)
        // Both the error callback and the retry callback run the same full refresh.
        viewBinding.vBaseLoadViewVipDetail.setClickErrorOrRetryListener(
            {
                refreshData()
            },
            {
                refreshData()
            }
        )

        val filter = IntentFilter()
        filter.addAction("mmc.talvavan.login.action")
        filter.addAction("lj_action_vip_status_change")
        filter.addAction("lj_action_vip_center_update")
        // The receiver is kept in a field so that onDestroy can unregister it. Each of the three
        // accepted actions falls through the when to refreshData. Any other action returns early.
        receiver = registerBroadcastReceiverExt(activity, filter) { _, intent ->
            when(intent?.action) {
                "mmc.talvavan.login.action" -> {
                    // Only react to login broadcasts sent for this app's package
                    if (activity?.packageName != intent.getStringExtra("talvavan_login_pkg")) {
                        // A login broadcast whose package extra differs from the activity's
                        // package name is ignored. If the activity is null, its package name is
                        // null, so an intent without that extra still passes this check.
                        return@registerBroadcastReceiverExt
                    }
                }
                "lj_action_vip_status_change" -> {
                }
                "lj_action_vip_center_update" -> {
                }
                else -> return@registerBroadcastReceiverExt
            }
            refreshData()
        }
    }

    override fun loadData() {
        // Coupons are fetched only here. Refreshes started by retry or by a broadcast reload the
        // center data but not the coupons.
        viewModel.getAllCoupon()
        refreshData()
    }

    override fun setupViewBinding(): LjPlugVipFragmentDetailBinding {
        return LjPlugVipFragmentDetailBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in initView. The receiver is therefore kept until the
        // fragment is destroyed, not just until its view is destroyed.
        unRegisterBroadcastReceiverExt(context, receiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun refreshData() {
        // Loading is shown first. When the request calls back, the banner is filled from the
        // result, and then the load view switches to the state given by type, showing msg.
        viewBinding.vBaseLoadViewVipDetail.showLoading()
        viewModel.requestVipCenterData { type, result, msg ->
            viewModel.setBannerData(viewBinding.vBannerVipDetail, result)
            viewBinding.vBaseLoadViewVipDetail.showType(type, msg)
        }
    }
}
