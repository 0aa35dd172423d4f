package oms.mmc.bcpage.viewmodel

import app.multitype.ItemAdapter
import androidx.fragment.app.FragmentActivity
import ads.net.AdDataApi
import model.AdEmptyModel as EmptyViewItem
import com.drakeet.multitype.ItemViewDelegate
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.util.BCPageCommonHelper
import oms.mmc.bcpage.viewbinder.LinearVerticalAdBlockViewBinder
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.fastlist.viewmodel.FastListViewModel as ViewModelBase
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshRecyclerView
import kotlin.reflect.KClass

open class BaseBCPageViewModel : ViewModelBase() {
    
    /**
     * Must be assigned before onItemRegister or onLoadData run, since both read it and an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var config: BCPageConfig
    
    /**
     * Suspends until the getBCData callback fires and then resumes with the block list, or with an
     * empty list when the callback delivers null.
     */
    private suspend fun loadBCData(model: BaseBCPageViewModel): List<Any> =
        suspendCancellableCoroutine { continuation ->
            val config = model.config
            // The access token lambda, when present, is invoked at every load, so each request
            // gets a fresh value.
            AdDataApi.getBCData(BCPageConfig.IS_TEST, config.pageId, config.accessToken?.invoke(), config.isCache, config.cacheMode) { adDataModel ->
                if (adDataModel != null) {
                    val list = ArrayList<Any>()
                    // Index counts disabled blocks too: if the first raw block is disabled and the
                    // second has layout type 3, no empty view is added.
                    adDataModel.data
                        .forEachIndexed { index, adBlockModel ->
                            if (!adBlockModel.isEnableType()) return@forEachIndexed
                            // A leading block of layout type 3 gets an empty view in front of it
                            if (adBlockModel.layoutType == 3 && index == 0 && config.enableEmptyView) {
                                list.add(EmptyViewItem())
                            }
                            list.add(adBlockModel)
                        }
                    continuation.resume(list)
                } else {
                    continuation.resume(emptyList())
                }
                
            }
        }
    
    /**
     * Same callback-to-suspend bridge as loadBCData, but the returned items are copied as they
     * are, without filtering.
     */
    private suspend fun loadPrivacyLikeData(model: BaseBCPageViewModel): List<Any> =
        suspendCancellableCoroutine { continuation ->
            // Reading the lateinit config fails early when it has not been set
            val config = model.config
            AdDataApi.getPrivacyLikeData { adDataModel ->
                if (adDataModel != null) {
                    val list = ArrayList<Any>()
                    list.addAll(adDataModel.data)
                    continuation.resume(list)
                } else {
                    continuation.resume(emptyList())
                }
            }
        }
    
    /**
     * Open so subclasses can replace the data source while onLoadData keeps its merge logic.
     */
    open suspend fun loadBCDataList(): List<Any> = loadBCData(this)
    open suspend fun loadPrivacyLikeDataList(): List<Any> = loadPrivacyLikeData(this)
    
    /**
     * Default routes every block to the linear vertical binder; overrides can pick a binder per
     * item.
     */
    open fun moreClassLinker(item: AdBlockModel): KClass<out ItemViewDelegate<AdBlockModel, *>> =
        LinearVerticalAdBlockViewBinder::class
    
    /**
     * No-op hook that subclasses override to add their own delegates.
     */
    open fun moreViewDelegate(
        activity: FragmentActivity,
        list: List<ItemViewDelegate<AdBlockModel, *>>
    ) {
    }
    
    /**
     * Passing the hooks as function references lets subclass overrides reach the shared
     * registration helper.
     */
    fun onItemRegister(activity: FragmentActivity, adapter: ItemAdapter) {
        BCPageCommonHelper.registerBCPageCommonViewBinder(
            activity, adapter, config, ::moreViewDelegate, ::moreClassLinker
        )
    }
    
    /**
     * currentPage is not read, so every call reloads and hands over the full list.
     */
    override fun onLoadData(recyclerView: RefreshRecyclerView, currentPage: Int) {
        doUILaunch {
            val model = this@BaseBCPageViewModel
            var dataList = loadBCDataList()
            // Privacy data is fetched only after the BC data has arrived, one request after the
            // other.
            if (config.isNeedPrivacyData()) {
                val privacyDataList = loadPrivacyLikeDataList()
                if (privacyDataList.isNotEmpty()) {
                    // The merged list is a fresh copy, so the list returned by loadBCDataList is
                    // never modified; a privacyDataIndex() beyond its size appends at the end.
                    dataList = ArrayList(dataList).apply {
                        // Only the first privacy item is inserted, as one entry: index 2 into [a,
                        // b, c] gives [a, b, p, c].
                        add(config.privacyDataIndex().coerceAtMost(size), privacyDataList.getOrNull(0) ?: emptyList<Any>())
                    }
                }
            }
            model.handleData(dataList, Int.MAX_VALUE)
        }
    }
}
