/*
 * Hosts the wish page, a pull-to-refresh scroll screen whose list is driven by WishViewModel and
 * an ItemAdapter built in createPageConfig. initView wires up refresh, bottom-of-scroll detection,
 * the search and message icons, and listeners for shield status and unread messages. onPageReady
 * and every pull then reload data through refreshData. The shield status decides whether the icons
 * and the message count are shown. A flag in the view model triggers a fresh FD number request on
 * resume, or when the flag changes while resumed.
 */
package oms.mmc.wish.main

import app.multitype.ItemAdapter
import android.os.Build
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding.WishFragmentBinding
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.util.BCPageCommonHelper
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.ServiceMessageManage
import oms.mmc.centerservice.manage.ShieldQiFuStatusListener
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fast.base.BaseFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils

class WishFragment : BaseFastFragment<WishFragmentBinding>() {

    private val viewModel by viewModels<WishViewModel>()
    /**
     * This is set in createPageConfig only when an activity is attached, and refreshData reads its
     * pageId.
     */
    private var bcPageConfig: BCPageConfig? = null

    override fun setupViewBinding() = WishFragmentBinding.inflate(layoutInflater)

    override fun initView() {
        // Only pull-to-refresh is used here; load-more is switched off.
        viewBinding.vSRLWish.setEnableLoadMore(false)
        viewBinding.vSRLWish.setOnRefreshListener {
            refreshData()
        }
        viewModel.configData()

        // View.OnScrollChangeListener needs API 23, so on older devices checkGoodComment is never
        // reached from scrolling.
        if (Build.VERSION.SDK_INT >= 23) {
            viewBinding.vNslWish.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                val view = viewBinding.vNslWish.getChildAt(0)
                // Scrolled to the bottom of the content
                if (view != null && view.measuredHeight == viewBinding.vNslWish.scrollY + viewBinding.vNslWish.height) {
                    // This fires when the content's measured height equals scrollY plus the
                    // viewport height. For example, with 2000 px of content and an 800 px
                    // viewport, it fires at scrollY 1200.
                    viewModel.checkGoodComment()
                }
            })
        }
        viewBinding.searcherIconView.dealClickExt {
            EventTagUtils.onEvent("V950_qifu_sousuo_click")
            EventTracker.clickEventForSearch("心愿")
            SuperIntentManage.openModule(context, ActionConstants.ACTION_MAIN_SEARCH, "")
        }

        viewBinding.messageIconView.dealClickExt {
            EventTagUtils.onEvent("首页_右上角管理：V1024_dramevex_ad_count")
            EventTracker.clickEventForMessage("心愿")
            SuperIntentManage.openModule(context, ActionConstants.ACTION_MAIN_MESSAGE, "")
        }

        // The listener is registered under this class's name with the fragment as owner, and every
        // shield change re-runs refreshShieldViews.
        SuperShieldManage.addShieldQiFuStatusListener(WishFragment::class.java.name, object : ShieldQiFuStatusListener {
            override fun shieldQiFuStatusChange(shieldAll: Boolean) {
                refreshShieldViews()
            }
        }, this)

        // Requests go out only while the fragment is resumed; a change that arrives while paused
        // is picked up by the check in onResume.
        viewModel.mIsNeedUpdateQFNumber.observe(this) { isUpdate ->
            if (isUpdate == true && isResumed) {
                viewModel.requestFDNumber()
            }
        }
        ServiceMessageManage.addAllUnReadMessageListener(this) {
            updateMessageCount()
        }
        refreshShieldViews()
    }

    /**
     * Both icons are hidden when everything is shielded, and then the count badge is updated to
     * match.
     */
    private fun refreshShieldViews() {
        val shieldAll = SuperShieldManage.isShieldQiFu()
        visibleOrGoneExt(viewBinding.searcherIconView, !shieldAll)
        visibleOrGoneExt(viewBinding.messageIconView, !shieldAll)

        updateMessageCount()
    }

    /**
     * Shielding takes priority over the unread count, so the badge stays hidden even when messages
     * are unread.
     */
    private fun updateMessageCount() {
        if (SuperShieldManage.isShieldQiFu()) {
            visibleOrGoneExt(viewBinding.messageCountView, false)
        } else {
            ServiceMessageManage.dealShowMessageCount(viewBinding.messageCountView, ServiceMessageManage.getAllUnReadMessageCount())
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onDealViewShow()
        if (viewModel.mIsNeedUpdateQFNumber.value == true) {
            viewModel.requestFDNumber()
        }
    }

    override fun onPageReady() {
        refreshData()
        viewModel.preloadQFTData()
    }

    override fun createPageConfig(): ItemConfig {
        // The view model receives the activity before the adapter is built. If activity is null,
        // no page config is requested and no binders are registered, so the returned config holds
        // only the view model and an empty adapter.
        viewModel.setActivity(activity)
        val player = ItemAdapter()

        activity?.let {
            // Clicks on page-config content are tracked with the page's id, title and flag, and
            // then open the clicked ad content.
            bcPageConfig = PlusNetManager.getCSBCPageConfig("70") { pageViewConfig, _, adContentModel ->
                EventTracker.clickEventForCeModel(pageViewConfig.pageId.toString(), pageViewConfig.title, pageViewConfig.flag, adContentModel)
                SuperIntentManage.openAdDataModel(context, adContentModel?.contentType, adContentModel?.content)
            }
            bcPageConfig?.let { config -> BCPageCommonHelper.registerBCPageCommonViewBinder(it, player, config) }
        }
        return ItemConfig(viewModel, player)
    }

    fun refreshData() {
        // Only the FD number request stops the refresh indicator, so a pull ends when that call
        // returns, regardless of the other four requests.
        viewModel.requestFDNumber { _, _ ->
            viewBinding.vSRLWish.finishRefresh()
        }
        viewModel.requestQFNumber()
        viewModel.requestQFNotify()
        // Without a page config, an empty id is passed.
        viewModel.requestCSData(bcPageConfig?.pageId ?: "")
        viewModel.requestFestivalData()
    }
}
