package oms.mmc.fortunetelling.corelibrary.fragment.main.plus

import android.content.IntentFilter
import androidx.fragment.app.viewModels
import binding2.BR
import app.multitype.ItemAdapter
import com.drakeet.multitype.MultiTypeAdapter
import app.binding.ItemConfig
import app.databinding5.HomeTeacherBinding
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.ServiceMessageManage
import oms.mmc.centerservice.manage.ShieldQiFuStatusListener
import oms.mmc.centerservice.manage.StyleManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.widget.binder.ServiceAskTeacherBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.corelibrary.vm.HomeTeacherVM

class HomeTeacherFragment : BaseSuperFastFragment<HomeTeacherBinding>() {

    override fun setupViewBinding(): HomeTeacherBinding {
        return HomeTeacherBinding.inflate(layoutInflater)
    }

    val viewModel by viewModels<HomeTeacherVM>()

    override fun createPageConfig(): ItemConfig {
        // The view model gets the activity before the config is built, so it is set before any
        // binding uses it.
        viewModel.setActivity(activity)
        val config = ItemConfig(viewModel)

        val adapter: MultiTypeAdapter = ItemAdapter()
        // Type 1 opens the ask-teacher page and type 2 opens a chat; a logged-out user is sent to
        // login instead, and any other type is ignored.
        adapter.register(ServiceAskTeacherBinder.Item::class.java, ServiceAskTeacherBinder { type, teacher ->
            when (type) {
                1 -> {
                    if (LoginManage.isLogin()) {
                        // The route service may be absent, in which case the tap does nothing.
                        ARouteServices.getARouteServiceForPower()?.goToAskTeacherUI(context, teacher.user_id)
                    } else {
                        SuperIntentManage.goToLogin(context)
                    }
                }
                2 -> {
                    if (LoginManage.isLogin()) {
                        ARouteServices.getARouteServiceForIM()?.goToUserChat(context, teacher.user_id, 1)
                    } else {
                        SuperIntentManage.goToLogin(context)
                    }
                }
            }
        })
        return config.addBindingParam(BR.rAdapter, adapter)
    }

    override fun onPageReady() {

        dispatchLazyRefresh()
    }

    override fun dealLazyShowRefreshData() {
        // A pull-to-refresh already shows its own indicator, so the full loading view is only
        // shown when the refresh layout is idle.
        if (!viewBinding.refreshLayout.isRefreshing) {
            viewBinding.loadView.showLoading()
        }
        // Both the refresh indicator and the load view are settled in the callback, so each
        // request must end in one callback or the header keeps spinning.
        viewModel.requestData { type, data ->
            viewBinding.refreshLayout.finishRefresh()
            viewBinding.loadView.showType(type, data)
        }
    }

    override fun initView() {
        StyleManage.styleForHomeTopBg(activity, viewBinding.topImgView)

        viewBinding.refreshLayout.setEnableRefresh(true)
        viewBinding.refreshLayout.setEnableLoadMore(false)

        viewBinding.loadView.setClickErrorOrRetryListener({ dispatchLazyRefresh() }, { dispatchLazyRefresh() })
        viewBinding.refreshLayout.setOnRefreshListener { dispatchLazyRefresh() }

        viewBinding.searcherIconView.dealClickExt {
            EventTagUtils.onEvent("V950_qifu_sousuo_click")
            EventTracker.clickEventForSearch("老师")
            SuperIntentManage.openModule(context, ActionConstants.ACTION_MAIN_SEARCH, "")
        }
        viewBinding.messageIconView.dealClickExt {
            EventTagUtils.onEvent("首页_右上角管理：V1024_dramevex_ad_count")
            EventTracker.clickEventForMessage("老师")
            SuperIntentManage.openModule(context, ActionConstants.ACTION_MAIN_MESSAGE, "")
        }

        // The receiver is tied to this fragment's lifecycle; only login statuses 1 and 2 reload
        // the list.
        SuperIntentManage.registerBRForLifecycleOwner(context, this, IntentFilter().apply {
            addAction("mmc.talvavan.login.action")
        }) { ctx, intent ->
            LoginManage.dealLoginBR(ctx, intent) { status ->
                if (status == 1 || status == 2) {
                    dispatchLazyRefresh()
                }
            }
        }
        // Shield changes toggle the search and message icons at runtime, so the state is re-read
        // on each change rather than once.
        SuperShieldManage.addShieldQiFuStatusListener(HomeTeacherFragment::class.java.name, object : ShieldQiFuStatusListener {
            override fun shieldQiFuStatusChange(isShieldQiFu: Boolean) {
                refreshShieldState()
            }
        }, this)
        ServiceMessageManage.addAllUnReadMessageListener(this) {
            updateMessageCount()
        }

        // Applies the current shield state at start, since the listener only fires on later
        // changes.
        refreshShieldState()
    }

    private fun refreshShieldState() {
        val shieldQiFu = SuperShieldManage.isShieldQiFu()
        viewBinding.searcherIconView.visibleOrGoneExt(!shieldQiFu)
        viewBinding.messageIconView.visibleOrGoneExt(!shieldQiFu)

        updateMessageCount()
    }

    private fun updateMessageCount() {
        // While shielded, the unread badge stays hidden even if unread messages arrive.
        if (SuperShieldManage.isShieldQiFu()) {
            viewBinding.messageCountView.visibleOrGoneExt(false)
        } else {
            ServiceMessageManage.dealShowMessageCount(viewBinding.messageCountView, ServiceMessageManage.getAllUnReadMessageCount())
        }
    }

}
