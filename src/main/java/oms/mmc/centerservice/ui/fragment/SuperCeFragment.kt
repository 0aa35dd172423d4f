/*
 * Shows a server-configured page of ad blocks in a pull-to-refresh list. createPageConfig reads
 * pageId and autoCsType from the arguments and builds a page config whose click callback is
 * onAdBlockClick. It registers view binders so that headline-flagged blocks render with
 * LJHeadlineBinder and every other block with the linear vertical binder. refreshData asks the
 * view model for data and routes the reported state to the load view and the refresh layout.
 * pageId and autoCsType are shared state that refreshData may overwrite, and pageConfig mirrors
 * pageId.
 */
package oms.mmc.centerservice.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.multitype.ItemAdapter
import binding.SuperCeFragmentBinding
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.util.BCPageCommonHelper
import oms.mmc.bcpage.viewbinder.LinearVerticalAdBlockViewBinder
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.ui.model.SuperCeViewModel
import oms.mmc.centerservice.widget.binder.LJHeadlineBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

class SuperCeFragment : BaseSuperFastFragment<SuperCeFragmentBinding>() {
    private val viewModel by viewModels<SuperCeViewModel>()
    /**
     * Both ids start empty and keep their value when an argument or refresh parameter is missing.
     */
    private var pageId: String = ""
    private var autoCsType: String = ""
    /**
     * Null when PlusNetManager returns no config; in that case no binders are registered and
     * refreshData skips updating it.
     */
    private var pageConfig: BCPageConfig? = null

    companion object {
        /**
         * @param pageId 后台活动页面id
         * @param title 标题
         */
        fun newInstance(
            autoCsType: String? = null, pageId: String? = null,
            title: String? = null, titleIsHideBack: Boolean? = null,
            titleIsShowStatus: Boolean? = null
        ): SuperCeFragment {
            val fragment = SuperCeFragment()
            val bundle = Bundle().also {
                it.putString("autoCSType", autoCsType)
                it.putString("pageId", pageId)
                it.putString("title", title)
                // Null flags are stored as false, so initView always reads a defined boolean.
                it.putBoolean("titleIsHideBack", titleIsHideBack ?: false)
                it.putBoolean("titleIsShowStatus", titleIsShowStatus ?: false)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createPageConfig(): ItemConfig {
        // A missing argument keeps the field's current value instead of overwriting it with null.
        pageId = arguments?.getString("pageId") ?: pageId
        autoCsType = arguments?.getString("autoCSType") ?: autoCsType

        viewModel.activity = activity
        val adapter = ItemAdapter()
        pageConfig = PlusNetManager.getCSBCPageConfig(pageId, ::onAdBlockClick)
        pageConfig?.also { pageConfig ->
            activity?.apply {
                // If the fragment has no activity, this block is skipped and an ItemConfig with an
                // adapter that has no registered binders is still returned.
                BCPageCommonHelper.registerBCPageCommonViewBinder(
                    this, adapter,
                    pageConfig,
                    { _, list ->
                        list.add(LJHeadlineBinder(pageConfig))
                    }
                ) {
                    // Only these two flag values choose the headline binder; any other flag,
                    // including an unknown one, falls through to the linear vertical binder.
                    if (it.flag == "zhuban_calravio_ljtt" || it.flag == "zhuban_calravio_ljtt_new") {
                        LJHeadlineBinder::class
                    } else {
                        LinearVerticalAdBlockViewBinder::class
                    }
                }
            }
        }
        return ItemConfig(viewModel, adapter)
    }

    override fun onPageReady() {
        refreshData()
    }

    override fun setupViewBinding(): SuperCeFragmentBinding {
        return SuperCeFragmentBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val title = arguments?.getString("title") ?: ""
        val hideBack = arguments?.getBoolean("titleIsHideBack") ?: false
        val showStatus = arguments?.getBoolean("titleIsShowStatus") ?: false
        // An empty title hides the top bar entirely. titleIsHideBack = true hides the start icon.
        viewBinding.vBaseTopViewSuperCe.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.vBaseTopViewSuperCe.setShowStartIv(!hideBack)
        viewBinding.vBaseTopViewSuperCe.setStatusHeight(if (showStatus) -1 else 0)
        viewBinding.vBaseTopViewSuperCe.setTitle(title, true)
        // Only pull-to-refresh is enabled; load-more is off, so the page is fetched as a whole.
        viewBinding.vSmartRefreshSuperCe.setEnableRefresh(true)
        viewBinding.vSmartRefreshSuperCe.setEnableLoadMore(false)
        viewBinding.vSmartRefreshSuperCe.setOnRefreshListener {
            refreshData()
        }
        // Both the error and the retry actions of the load view simply rerun refreshData with the
        // current ids.
        viewBinding.vBaseLoadViewSuperCe.setClickErrorOrRetryListener({
            refreshData()
        }, {
            refreshData()
        })
    }

    /**
     * Null parameters keep the current values. For example, refreshData(pageId = "12") changes
     * only pageId, keeps autoCsType, and copies "12" into pageConfig.
     */
    fun refreshData(autoCsType: String? = null, pageId: String? = null) {
        this.autoCsType = autoCsType ?: this.autoCsType
        this.pageId = pageId ?: this.pageId
        pageConfig?.pageId = this.pageId

        // The ids are updated even when the view is not bound yet, so a later refresh uses them.
        // Without a bound view, no request is made.
        if (!isViewBound())return
        // The load view is switched only when the user did not pull to refresh, so a pull does not
        // also change the load view's state.
        if (!viewBinding.vSmartRefreshSuperCe.isRefreshing) {
            viewBinding.vBaseLoadViewSuperCe.showType(2, null)
        }
        // The callback hands showType and msg to the load view and always ends the refresh
        // animation, whatever state it reports.
        viewModel.requestAutoData(this.autoCsType, this.pageId) { showType, msg ->
            viewBinding.vBaseLoadViewSuperCe.showType(showType, msg)
            viewBinding.vSmartRefreshSuperCe.finishRefresh()
        }
    }

    /**
     * Logs the click with the block's page id, title and flag, then opens the content. A null
     * adContentModel passes null type and content to both calls.
     */
    private fun onAdBlockClick(adBlockModel: AdBlockModel, position: Int, adContentModel: AdContentModel?) {
        EventTracker.clickEventForCeModel(
            adBlockModel.pageId.toString(), adBlockModel.title, adBlockModel.flag, adContentModel
        )
        SuperIntentManage.openAdDataModel(
            context, adContentModel?.contentType,
            adContentModel?.content
        )
    }

}
