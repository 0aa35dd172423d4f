/*
 * Loads a category's teacher recommendations page by page and publishes the accumulated list
 * through liveItemList. requestData picks the page, fetches it inside doAsync, and hands the rows
 * to RefreshStateHelper.refreshPageConvert. That helper's callback then sets pageNum, merges the
 * rows and reports the outcome. pageNum is the only state kept between calls.
 */
package oms.mmc.lib_im.vm

import androidx.lifecycle.MutableLiveData
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.TellIndexRecommend

class UserTeacherListVM: BaseSuperXViewModel() {

    /**
     * 1-based page counter, overwritten by the page number refreshPageConvert returns.
     */
    private var pageNum = 1
    private var pageSize = 20
    val liveItemList = MutableLiveData<List<TellIndexRecommend>>()

    fun requestData(cateId: String, isRefresh: Boolean, callback: ((code: Int, errorMsg: String?) -> Unit)? = null) {
        // Without an activity nothing is requested and the callback never fires.
        getActivity()?.let {
            doUILaunchX({
                if (isRefresh) {
                    pageNum = 1
                } else {
                    pageNum++
                }
                val response = doAsync {
                    PlusNetManager.requestUserTeacherList(cateId, pageNum, pageSize)
                }.await()

                RefreshStateHelper.refreshPageConvert(
                    isRefresh = isRefresh,
                    page = pageNum,
                    limit = pageSize,
                    rows = response?.data?.data?.list,
                    errorMessage = response?.data?.msg
                ) { code, newPageNum, list, errorMsg ->
                    pageNum = newPageNum
                    // A fresh list is assigned instead of mutating the old one. For example, 20
                    // shown items plus 20 loaded give 40.
                    val dataList = arrayListOf<TellIndexRecommend>()
                    // Loading more appends to the current items; a refresh starts over
                    if (!isRefresh) {
                        liveItemList.value?.let {
                            dataList.addAll(it)
                        }
                    }
                    list?.let {
                        dataList.addAll(list)
                    }
                    liveItemList.value = dataList
                    callback?.invoke(code, errorMsg)
                }
            })
        }
    }

}
