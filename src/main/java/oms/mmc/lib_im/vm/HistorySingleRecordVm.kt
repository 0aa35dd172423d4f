/*
 * Loads a user's chat history records page by page and opens a report for a chosen record.
 * initParams should run before loadData so that user_center_id is filled in. loadData fetches a
 * page on the IO side, then either replaces or extends itemListData and tells the base class
 * whether more pages may follow. openRecordReport encrypts the record's birth data, posts it, and
 * navigates to the action the server returns.
 */
package oms.mmc.lib_im.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.endpoints2.ApiConfig
import app.login.MsgHandler
import com.lzy.okgo.model.HttpParams
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fast.ext.getHttpModel
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.coroutine.httpCheckConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.responseConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.lib_im.bean.HistorySingleRecord
import oms.mmc.lib_im.bean.IMCustomReportBean

class HistorySingleRecordVm : BaseLoadingVm() {
    /**
     * Sent as user_center_id on every page request.
     */
    var userCenterId: String? = null

    /**
     * Holds every page loaded so far; the same list is mutated and then reassigned, so observers
     * are notified.
     */
    val itemListData = MutableLiveData<MutableList<HistorySingleRecord>>()

    fun initParams(userCenterId: String?) {
        this.userCenterId = userCenterId
    }

    fun loadData(isRefresh: Boolean, isPull: Boolean) {
        doUILaunch {
            loading(isRefresh, isPull)
            withIOResult {
                getUserHistoryRecord(isRefresh)
            }.onCheckSuccess(httpCheckConsumer {
                val listData = itemListData
                // On refresh the old rows are dropped so the first page replaces them rather than
                // being appended.
                if (isRefresh) {
                    listData.value?.clear()
                }
                // Before the first load the value is null, so a fresh list is started.
                val newList = listData.value ?: mutableListOf()
                it?.run {
                    newList.addAll(it)
                }
                listData.value = newList
                // A full page means more records may follow
                this@HistorySingleRecordVm.pullSuccess(isRefresh, isPull, it != null && it.size == this@HistorySingleRecordVm.defaultPageSize)
            })?.onCheckError(this@HistorySingleRecordVm.pullErrorConsumer(isRefresh, isPull))
        }
    }

    private suspend fun getUserHistoryRecord(isRefresh: Boolean): BaseDataBean<List<HistorySingleRecord>> {
        // The base class chooses the page number depending on whether this is a refresh.
        val page = getLoadPage(isRefresh)
        PlusNetManager.run {
            val headers = addCommonParams()
            headers.put("access-token", MsgHandler.getMsgHandler().getToken());
            val params = HttpParams()
            params.put("type", "1")
            params.put("user_center_id", userCenterId)
            params.put("page", page)
            // Page size matches the check in loadData: with a defaultPageSize of 20, 20 rows mean
            // more may follow, while 12 rows end paging.
            params.put("size", defaultPageSize)
            return SuperHttpExt.doBadGet(ApiConfig.BASE_URL_PLATFORM + "/live/talvavan/user/record", params, headers)
        }
    }

    fun openRecordReport(context: Context?, record: HistorySingleRecord) {
        // With no context the method returns and no request is made.
        val context = context ?: return
        // The dialog is dismissed on success before navigating; failures are passed to
        // errorConsumer.
        showLoadingDialog(doUILaunchX {
            withIOResult {
                requestUserChatReport(record)
            }.onCheckSuccess(responseConsumer {
                dismissLoadingDialog()
                SuperIntentManage.openToAction(context, it.action)
            }).onCheckError(errorConsumer())
        })
    }

    private suspend fun requestUserChatReport(record: HistorySingleRecord): Response<BaseDataBean<IMCustomReportBean>> {
        // A missing name, birthday or gender is sent as an empty string.
        val bean = RecordDetailBean(record.name ?: "", record.birthday ?: "", record.gender ?: "", record.isDefaultHour())
        // The encrypted birth data is sent as the "extends" parameter.
        val ciphertext = PlusNetManager.getBaZiPaiPanCipherText(bean)
        return PlusNetManager.run {
            val headers = addCommonParams()
            headers.put(addTokenParams())
            val params = HttpParams()
            params.put("module", "zhuanyepaipan")
            params.put("extends", ciphertext)
            params.put("code", 0)
            getHttpModel<BaseDataBean<IMCustomReportBean>>(ApiConfig.BASE_URL_PLATFORM + "/live/connect/chat/report", params, headers)
        }
    }
}
