/*
 * Shows search results of several kinds in one grid list for the current keyword, loaded page by
 * page through a fragment-scoped view model. createPageConfig registers one binder per result item
 * class. initView copies the "type" argument into the view model, wires pull-to-refresh and
 * load-more to loadSearchResults, and gives each item class its own share of a four-column grid.
 * refreshSearch stores the keyword and also pushes it into the app-detail binder. If the fragment
 * is not resumed when the keyword arrives, the refresh waits in pendingRefresh until onResume
 * runs.
 */
package oms.mmc.main.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ItemConfig
import app.databinding.SearchFragmentBinding
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.multitype.ItemAdapter
import oms.mmc.bean.MainSearchResultAppDetail
import oms.mmc.bean.MainSearchResultCeDetail
import oms.mmc.bean.MainSearchResultNewsDetail
import oms.mmc.bean.MainSearchResultShopDetail
import oms.mmc.bean.MainSearchResultTeacherDetail
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.main.model.MainSearchFragmentModel
import oms.mmc.main.ui.activity.MainSearchActivity
import oms.mmc.main.ui.adapter.MainSearchArticleBinder
import oms.mmc.main.ui.adapter.MainSearchBzBinder
import oms.mmc.main.ui.adapter.MainSearchCeBinder
import oms.mmc.main.ui.adapter.MainSearchShopBinder
import oms.mmc.main.ui.adapter.MainSearchTeacherBinder
import oms.mmc.main.ui.adapter.SearchEmptyAdapter
import oms.mmc.main.ui.adapter.SearchHotAdapter
import oms.mmc.main.ui.adapter.SearchKeyAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MainSearchFragment : BaseSuperFastFragment<SearchFragmentBinding>(){

    /**
     * viewModels scopes this model to the fragment, so each instance built by newInstance keeps
     * its own type and item list.
     */
    val mViewModel by viewModels<MainSearchFragmentModel>()

    /**
     * Stays at its initial value until refreshSearch sets it; requestSearch is sent whatever it
     * holds at the time of the call.
     */
    private var searchKey = ""
    /**
     * Set when a keyword arrives while the fragment is not resumed, and cleared in onResume once
     * the deferred refresh has started.
     */
    private var pendingRefresh = false
    /**
     * Kept as a field so refreshSearch can update the keyword on the same binder instance the
     * adapter holds.
     */
    private var bzBinder: MainSearchBzBinder? = null

    companion object{
        /**
         * The type is read back in initView into mViewModel.mType, and a missing argument becomes
         * 0.
         */
        fun newInstance(type: Int): MainSearchFragment {
            val fragment = MainSearchFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createPageConfig(): ItemConfig {
        mViewModel.activity = activity
        val mAdapter = ItemAdapter().apply {
            // Creates the binder only once, so a second createPageConfig call reuses the instance
            // that refreshSearch updates.
            if (bzBinder == null){
                bzBinder = MainSearchBzBinder(searchKey)
            }
            bzBinder?.let {
                register(MainSearchResultAppDetail::class.java, it)
            }
            register(MainSearchResultCeDetail::class.java, MainSearchCeBinder())
            register(MainSearchResultTeacherDetail::class.java, MainSearchTeacherBinder())
            register(MainSearchResultShopDetail::class.java, MainSearchShopBinder())
            register(MainSearchResultNewsDetail::class.java, MainSearchArticleBinder())
            // A tapped keyword is passed to the host's searchKey only when the host is a
            // MainSearchActivity; with any other host the tap is ignored.
            register(SearchKeyAdapter.SearchKeyItem::class.java, SearchKeyAdapter { key ->
                (activity as? MainSearchActivity)?.searchKey(key)
            })
            register(SearchHotAdapter.SearchHotItem::class.java, SearchHotAdapter())
            register(SearchEmptyAdapter.SearchEmptyItem::class.java, SearchEmptyAdapter())
        }
        return ItemConfig(mViewModel, mAdapter)
    }

    override fun onPageReady() {

    }

    override fun initView() {
        mViewModel.mType = arguments?.getInt("type", 0) ?: 0

        viewBinding.vSmartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh and load-more both skip the loading overlay and differ only in
                // the isRefresh flag.
                loadSearchResults(isRefresh = true, isNeedLoad = false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadSearchResults(isRefresh = false, isNeedLoad = false)
            }
        })
        // Four spans per row: a Ce item takes 1, so four fit in a row, and a Shop item takes 2, so
        // two fit; any other item fills the whole row.
        val layoutManager = GridLayoutManager(context, 4)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = getListItemExt(mViewModel.mItemList.value, position)
                return when (item) {
                    is MainSearchResultCeDetail -> 1
                    is MainSearchResultShopDetail -> 2
                    else -> 4
                }
            }
        }
        viewBinding.vRvSearch.layoutManager = layoutManager
    }

    /**
     * 发起搜索请求并处理刷新状态
     */
    fun loadSearchResults(isRefresh: Boolean, isNeedLoad: Boolean) {
        // The overlay is shown only when isNeedLoad is true, and the callback hides it under the
        // same condition, so each show is matched by a hide.
        if (isNeedLoad) {
            showLoading()
        }
        // Only refreshStatus is used; it ends the layout's refresh or load-more state, and the two
        // other callback values are ignored.
        mViewModel.requestSearch(searchKey, isRefresh) { refreshStatus, _, _ ->
            RefreshStateHelper.dealRefreshStatus(viewBinding.vSmartRefresh, refreshStatus)
            if (isNeedLoad) {
                hideLoading()
            }
        }
    }

    override fun setupViewBinding(): SearchFragmentBinding {
        return SearchFragmentBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Starts the refresh that refreshSearch deferred while the fragment was not resumed.
        if (pendingRefresh) {
            viewBinding.vSmartRefresh.autoRefresh()
            pendingRefresh = false
        }
    }

    /**
     * 刷新搜索
     * @param searchKey 搜索关键字
     */
    fun refreshSearch(searchKey: String) {
        this.searchKey = searchKey
        // The safe call skips the update when createPageConfig has not yet created the binder;
        // that later creation then reads the stored keyword.
        bzBinder?.searchKey = searchKey
        if (isResumed) {
            // autoRefresh fires the onRefresh listener set in initView, which reloads with the new
            // keyword.
            viewBinding.vSmartRefresh.autoRefresh()
        } else {
            pendingRefresh = true
        }
    }
}
