/*
 * Loads the user's paged record list of number changes and their current count, and exposes both
 * as LiveData for the UI. requestData moves the page, fetches on the IO side, and lets
 * RefreshStateHelper settle the page number. It then rebuilds the whole display list, appending to
 * what is already shown on load-more, and finally calls back. requestFDNum fetches the count on
 * its own.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import androidx.lifecycle.MutableLiveData
import java.util.Date
import app.login.MsgHandler
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaNumRecordAdapter
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaNumRecordItem

class BuddhaNumRecordVM : BaseSuperXViewModel() {

    /**
     * One-based page shared across calls; set to 1 on refresh, bumped before a load-more, then
     * replaced by the page that refreshPageConvert reports.
     */
    private var page = 1
    private val pageSize = 15

    val mItemList = MutableLiveData<List<BuddhaNumRecordAdapter.NumRecord>>()
    val mFDNum = MutableLiveData<Int>(0)

    fun requestData(
        isRefresh: Boolean,
        callback: ((total: Int, items: List<BuddhaNumRecordItem>?, msg: String?) -> Unit)? = null
    ) {
        doUILaunchX {
            if (isRefresh) {
                page = 1
            } else {
                page++
            }
            val bean = doIOAsyncAndAwaitX {
                PlusNetManager.requestQFTUserFDRecord(page, pageSize)
            }
            RefreshStateHelper.refreshPageConvert(
                isRefresh,
                page,
                pageSize,
                bean.bean?.items,
                bean.msg
            ) { total, nPage, list, errorMsg ->
                page = nPage
                val l = mutableListOf<BuddhaNumRecordAdapter.NumRecord>()
                // On load-more, the items already shown are copied first so the new page is
                // appended; on refresh the list starts empty and is replaced.
                if (!isRefresh) {
                    mItemList.value?.also {
                        l.addAll(it)
                    }
                }
                list?.also {
                    for (b in it) {
                        // created_at is a Unix timestamp in seconds
                        val createdSeconds = b.created_at?.toLongOrNull()
                        // Seconds are scaled to milliseconds for Date; a null or non-numeric
                        // created_at yields an empty time string.
                        val time = createdSeconds?.let { DateUtil.getFormatString("yyyy-MM-dd", Date(it * 1000)) }.orEmpty()
                        l.add(
                            BuddhaNumRecordAdapter.NumRecord(
                                time,
                                b.content,
                                "${if (b.action == "add") "+" else "- "}${b.nums}"
                            )
                        )
                    }
                }
                mItemList.value = l
                callback?.invoke(total, list, errorMsg)
            }
        }
    }

    fun requestFDNum() {
        doUILaunchX {
            val bean = doIOAsyncAndAwaitX {
                PlusNetManager.requestFDNumber(MsgHandler.getMsgHandler().userId)
            }
            // A missing or non-numeric count falls back to 0.
            mFDNum.value = bean.bean?.data?.fude?.toIntOrNull() ?: 0
        }
    }
}
