/*
 * Shows a dialog holding a scrollable list of ad blocks for the page id carried in its data.
 * onCreate finds the list view, gives it the dialog's width and height, then configures it and
 * starts its request. The list's load callback fetches the page through AdDataApi, keeps only
 * blocks whose type is enabled, and hands them to the list, or shows an error. View binders are
 * registered using an activity-scoped view model whose config is replaced on each registration.
 * Subclasses can add delegates or pick the fallback binder class by overriding the two open hooks.
 */
package oms.mmc.bcdialog

import android.annotation.SuppressLint
import android.view.View
import ads.net.AdDataApi
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import app.dialogconfig.BCConfig
import app.listener2.ItemRegisterListener
import app.listener2.LoadDataListener
import app.multitype.ItemAdapter
import com.drakeet.multitype.ItemViewDelegate
import kotlin.reflect.KClass
import oms.mmc.fastlist.config.FastListConfig
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.util.BCPageCommonHelper
import oms.mmc.bcpage.viewbinder.LinearVerticalAdBlockViewBinder
import oms.mmc.bcpage.viewmodel.BaseBCPageViewModel
import oms.mmc.fastlist.view.FastListView
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.BCData

/**
 * 后台控制弹窗 (封装列表)
 */
@SuppressLint("ViewConstructor")
open class BCListDialog(activity: FragmentActivity, config: BCConfig, data: BCData) : BCDialog(activity, config, data) {
    /**
     * The view model lives in the activity's store, so every dialog in the same activity shares
     * one instance and its config.
     */
    private val viewModelLazy: Lazy<BaseBCPageViewModel> = ViewModelLazy(BaseBCPageViewModel::class, { activity.viewModelStore }, { activity.defaultViewModelProviderFactory })
    private val viewModel by viewModelLazy

    private var listView: FastListView? = null

    // 代理加载初始化
    private fun setupFastList() {
        // If the layout has no list view, listView stays null and both calls below do nothing.
        val fastListConfig = getFastListConfig()
        listView?.initView(fastListConfig)
        listView?.onRequest()
    }

    private fun getFastListConfig() = FastListConfig(context).apply {
        // 隐藏 TitleBar,无下拉刷新、加载更多
        hideTopBar = true
        enableRefresh = false
        enableLoadMore = false
        // 不允许越界
        overScrollMode = View.OVER_SCROLL_NEVER
        itemRegisterListener = ItemRegisterListener { itemRegister(it) }
        // 首页数据加载
        onLoadDataListener = LoadDataListener { _, _ ->
            val pageId = data.pageId
            // Without a page id nothing is loaded, and the list gets neither data nor an error.
            if (pageId != null) loadPage(pageId)
        }
    }

    private fun itemRegister(adapter: ItemAdapter) {
        // Each registration overwrites the shared view model's config with a fresh BCPageConfig
        // carrying this dialog's listener.
        viewModel.config = bcPageConfig
        // The hooks are passed as function references, so subclass overrides are the ones used.
        BCPageCommonHelper.registerBCPageCommonViewBinder(activity, adapter, viewModel.config, ::moreViewDelegate, ::moreClassLinker)
    }

    // Open
    open fun moreViewDelegate(activity: FragmentActivity, list: List<ItemViewDelegate<AdBlockModel, *>>) = Unit

    // Open
    open fun moreClassLinker(item: AdBlockModel): KClass<out ItemViewDelegate<AdBlockModel, *>> = LinearVerticalAdBlockViewBinder::class

    internal fun loadPage(pageId: String) {
        // The token provider is called on every request; with no provider the token is null.
        AdDataApi.getBCData(BCPageConfig.IS_TEST, pageId, config.accessToken?.invoke(), useCache = config.isCache, cacheMode = config.cacheMode) {
            if (it != null) {
                val data = it.data
                val data2 = mutableListOf<AdBlockModel>()
                // Blocks failing isEnableType are dropped; for example, 5 blocks with 2 disabled
                // leave 3 in the list.
                data.forEach { blockModel -> if (blockModel.isEnableType()) data2.add(blockModel) }
                listView?.handleData(data2, Int.MAX_VALUE)
            } else {
                // A null response puts the list into its error state instead of showing data.
                listView?.handleError()
            }

        }
    }

    private val bcPageConfig
        get() = BCPageConfig().apply {
            listener = config.bcPageListener
        }

    /**
     * Returns whatever config the shared view model last received, which may have been set by
     * another dialog in the same activity.
     */
    val currentBcPageConfig
        get() = viewModel.config

    override fun getImplLayoutId() = R.layout.dialog_background_control_list
    override fun onCreate() {
        super.onCreate()
        listView = findViewById(R.id.vDialogListView)
        listView?.let {
            // This writes into the view's existing layout params, so the layout must give the list
            // view params.
            it.layoutParams.width = widthDP
            it.layoutParams.height = heightDP
        }
        setupFastList()
    }
}
