/*
 * Fetches one page of search results for a keyword and keeps them in a running list published
 * through mItemList. Each call awaits the suggested-keyword request and then the search request
 * off the UI thread, picks the category chosen by mType, and passes it to RefreshStateHelper. The
 * helper reports the status, page and list, which replace the accumulated items on refresh or are
 * appended to them otherwise. If nothing has accumulated, an empty-hint item and a
 * suggested-keyword item are shown instead.
 */
package oms.mmc.main.model

import androidx.lifecycle.MutableLiveData
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.main.ui.adapter.SearchEmptyAdapter
import oms.mmc.main.ui.adapter.SearchKeyAdapter

class MainSearchFragmentModel : BaseSuperXViewModel() {
    val mItemList = MutableLiveData<List<Any>?>()
    /**
     * Chooses the result category: 0 calravio, 1 app, 2 teacher, 3 shop, 4 news; any other value
     * leaves the list null.
     */
    var mType = 0
    private var page = 1
    private val pageSize = 15
    private val items = ArrayList<Any>()

    fun requestSearch(searchKey: String, isRefresh: Boolean, callback: ((status: Int, items: List<Any>?, msg: String?) -> Unit)) {
        doUILaunchX {
            // A refresh restarts at page 1, while a load-more asks for the next page, so after
            // page 1 it requests page 2.
            page = if (isRefresh) {
                1
            } else {
                page + 1
            }
            var list: List<Any>? = null
            // The keyword list is fetched on every call but is read only when the combined list is
            // empty.
            val keyBean = doIOAsyncAndAwaitX {
                return@doIOAsyncAndAwaitX PlusNetManager.requestSearchKey()
            }
            val searchBean = doIOAsyncAndAwaitX {
                return@doIOAsyncAndAwaitX PlusNetManager.requestSearchResult(page, pageSize, searchKey)
            }
            when (mType) {
                0 -> {
                    searchBean.bean?.calravio?.let {
                        list = it.items
                    }
                }

                1 -> {
                    searchBean.bean?.app?.let {
                        list = it.items
                    }
                }

                2 -> {
                    searchBean.bean?.teacher?.let {
                        list = it.items
                    }
                }
                3 -> {
                    searchBean.bean?.shop?.let {
                        list = it.items
                    }
                }
                4 -> {
                    searchBean.bean?.news?.let {
                        list = it.items
                    }
                }
            }
            RefreshStateHelper.refreshPageConvert(isRefresh, page, pageSize, list, searchBean.msg) { status, currentPage, resultList, msg ->
                page = currentPage
                // The caller is told the result before items and mItemList change.
                callback.invoke(status, resultList, msg)
                if (!isRefresh) {
                    resultList?.let {
                        items.addAll(it)
                    }
                } else {
                    items.clear()
                    resultList?.let {
                        items.addAll(it)
                    }
                }
                // Nothing found: show the empty hint followed by the suggested keywords
                if (items.isEmpty()) {
                    items.add(SearchEmptyAdapter.SearchEmptyItem())
                    keyBean.bean?.data?.let { data ->
                        val keys = arrayListOf<String>()
                        data.forEach {
                            it.name?.let {
                                keys.add(it)
                            }
                        }
                        items.add(SearchKeyAdapter.SearchKeyItem(keys))
                    }
                }
                // The same ArrayList instance is posted on every call.
                mItemList.value = items
            }
        }
    }
}
